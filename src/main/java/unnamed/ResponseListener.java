/*
 * Every callback gets the finished request back, so one listener can tell apart the requests it
 * serves.
 */
package unnamed;

/**
 * Hears how a RequestTask ended; at most one of these is called.
 */
public interface ResponseListener {

    void onSuccess(BaseRequest request, BaseResponse response);

    /**
     * code is an HttpException's own code, 6 for any other failure, 7 for an interruption.
     */
    void onFailed(BaseRequest request, int code, String msg);

    void onCancelled(BaseRequest request);
}
