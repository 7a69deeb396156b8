package unnamed;

/**
 * 返回的结果回调
 */

public interface ResultCallback {

    /**
     * 结果回调
     * @param msg 返回的信息字符串
     */
    void onResult(final String msg);

}
