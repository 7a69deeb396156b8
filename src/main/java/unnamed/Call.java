/*
 * Asynchronous request handle: enqueue passes the outcome to a Callback.
 */
package unnamed;

public interface Call {
    /**
     * 异步
     */
    void enqueue(Callback callback) throws Exception;
}
