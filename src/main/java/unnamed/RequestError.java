/*
 * Plain holder for a failure: an error code and a description as strings, together with the
 * RequestData that was being sent, so the failing request travels with its error.
 */
package unnamed;

/**
 * 网络请求错误对象封装类
 * 
 */

public class RequestError {
    /** 错误码 */
    private String mErrorCode;
    /** 错误描述 */
    private String mDesc;
    /** 请求包内容 */
    private RequestData mRequestData;

    public String getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(String mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    public RequestData getRequestData() {
        return mRequestData;
    }

    public void setRequestData(RequestData mRequestData) {
        this.mRequestData = mRequestData;
    }

}
