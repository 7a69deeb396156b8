package unnamed;

/**
 * 这是请求网络之后返回的回调
 * 
 */
public interface RequestListener {
    /**
     * 错误回调
     * 
     * @param desc
     */
    void onError(String errorCode, String desc);

    /**
     * 成功回调
     * 
     * @param result
     */
    void onResult(String errorCode, String desc, RequestError result);
}
