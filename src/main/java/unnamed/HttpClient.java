/*
 * Each client owns one CallDispatcher, and every Call created by newCall shares it.
 */
package unnamed;

public class HttpClient {
    private CallDispatcher dispatcher;

    public HttpClient() {
        dispatcher = new CallDispatcher();
    }

    CallDispatcher dispatcher() {
        return dispatcher;
    }

    public Call newCall(Request request) {
        return new RealCall(this, request);
    }

}
