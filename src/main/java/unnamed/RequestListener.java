package unnamed;

/**
 * 这是请求网络之后返回的回调
 * 
 */
public interface RequestListener {
    /**
     * 成功回调
     * 
     * @param result
     */
    void onSuccess(String url, String result);

    /**
     * 错误回调
     * 
     * @param error
     */
    void onError(String url, String errorCode, RequestError error);
}
