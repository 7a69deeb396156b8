/*
 * Mutable holder for one request: target URL, payload bytes, a key, an arbitrary extra object, the
 * listener, and flags for encryption, compression and encoding, all starting true.
 * RequestManager.sendRequest overwrites the three flags before sending, and when encrypting it
 * uses the key text with a length appended rather than the key alone.
 */
package unnamed;

/**
 * 请求参数对象封装类
 * 
 */

public class RequestData {

    /** 请求链接 */
    private String url;

    /** 请求参数byte数据 */
    private byte[] data;

    /** 附加数据 */
    private Object extra;

    /** 加密秘钥 */
    private String key;

    /** 是否加密：默认为加密 */
    private boolean encrypt = true;

    /** 是否压缩 */
    private boolean compress = true;

    /** 请求是否要做encode操作 */
    private boolean encode = true;

    /** 请求返回监听 */
    private RequestListener listener;

    public String getUrl() {
        return url;
    }

    public byte[] getData() {
        return data;
    }

    public String getKey() {
        return key;
    }

    public Object getExtra() {
        return extra;
    }

    public RequestListener getListener() {
        return listener;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public boolean isCompress() {
        return compress;
    }

    public boolean isEncode() {
        return encode;
    }

    public void setUrl(String mUrl) {
        this.url = mUrl;
    }

    /**
     * Stores the caller's array itself; with compression off, encodeRequest passes this same array
     * to XorCipher, which overwrites its first bytes.
     */
    public void setData(byte[] mData) {
        this.data = mData;
    }

    public void setExtra(Object mExtra) {
        this.extra = mExtra;
    }

    public void setKey(String mKey) {
        this.key = mKey;
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setEncrypt(boolean mEncryptFlag) {
        this.encrypt = mEncryptFlag;
    }

    public void setCompress(boolean mCompressFlag) {
        this.compress = mCompressFlag;
    }

    public void setEncode(boolean mEncodeFlag) {
        this.encode = mEncodeFlag;
    }

}
