/*
 * The listener and the cancelled flag are the only state. cancel only sets the flag, and nothing
 * here clears it again. The flag is volatile, so a thread reading isCancelled sees a cancel made
 * on another thread.
 */
package unnamed;

/**
 * A request that carries the listener its RequestTask reports to, and a cancelled flag.
 */
public abstract class BaseRequest {

    private ResponseListener responseListener;
    private volatile boolean cancelled;

    public ResponseListener getResponseListener() {
        return responseListener;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }
}
