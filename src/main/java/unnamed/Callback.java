/*
 * Receives the outcome of an enqueued Call, either a Response or an Exception.
 */
package unnamed;

public interface Callback {

    /**
     * 返回
     */
    void onResponse(Call call, Response response);

    /**
     * 异常
     */
    void onFailure(Call call, Exception e);

}
