/*
 * A one-shot request. enqueue marks the call executed and passes an AsyncCall to the client's
 * dispatcher, which runs it on a pool thread. On that thread the Engine turns the Request into a
 * Response. The callback then receives onResponse or onFailure, never both, and afterwards the
 * dispatcher is told the call has finished so that waiting calls can start.
 */
package unnamed;

import java.io.IOException;

final class RealCall implements Call {

    private final HttpClient client;
    private final Request request;

    private boolean executed;
    private boolean canceled;
    private Engine engine;

    RealCall(HttpClient client, Request request) {
        LogUtil.logInfo(getClass().getSimpleName(), "new RealCall");
        this.client = client;
        this.request = request;
        this.engine = new Engine();
    }

    @Override
    public void enqueue(final Callback callback) {
        // Each instance can be executed only once. A second enqueue throws IllegalStateException.
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already Executed");
            executed = true;
        }
        client.dispatcher().enqueue(new AsyncCall(callback));
    }

    final class AsyncCall extends NamedRunnable {
        private final Callback responseCallback;

        private AsyncCall(Callback responseCallback) {
            // The pool thread carries the request URL as its name while the call runs.
            super("SimpleHttpClient " + request.url());
            this.responseCallback = responseCallback;
        }


        @Override
        protected void execute() {
            LogUtil.logInfo(RealCall.class.getSimpleName(), "AsyncCall execute()");
            // Set before a callback is invoked, so that an exception thrown inside the callback is
            // not reported a second time through onFailure.
            boolean signalledCallback = false;
            try {
                if (canceled) {
                    signalledCallback = true;
                    responseCallback.onFailure(RealCall.this, new IOException("Canceled"));
                } else {
                    //执行
                    Response response = engine.getResponse(request);
                    signalledCallback = true;
                    responseCallback.onResponse(RealCall.this, response);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (!signalledCallback) {
                    responseCallback.onFailure(RealCall.this, e);
                }
            } finally {
                // Runs on every path, including exceptions thrown by callbacks, so the dispatcher
                // frees this call's running slot and can promote a waiting call.
                client.dispatcher().finished(this);
            }
        }

    }

}
