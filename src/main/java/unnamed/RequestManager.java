/*
 * Turns a RequestData payload into a compressed, XOR-keyed POST with the application/pb content
 * type, and reverses those steps on the reply before handing a typed result to subclasses.
 * Outgoing data is compressed and then encrypted, while the reply is decrypted and then
 * decompressed. The compressor and encrypter fields come from the base class and are created on
 * first use by whichever direction needs them. Subclasses supply parseResult for the decoded bytes
 * and onResult, which both callback paths call, passing null for a failed request.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * 发起压缩、加密等http请求的框架
 */
public abstract class RequestManager<T> extends BaseReqManager {

    /**
     * 解析返回结果
     */
    protected abstract T parseResult(byte[] buff);

    /**
     * 请求返回之后
     */
    protected abstract void onResult(Context context, RequestData data, T t);

    /** 检查错误 */
    @Override
    protected RequestError parseResult(String body) {
        // Reports no error for any text body; this class detects failures through null or empty
        // byte results instead.
        return null;
    }

    @Override
    public void sendRequest(Context context, RequestData data) {
        if (data != null) {
            // Overrides whatever flags the caller set, so every request from this manager is
            // compressed and encrypted and not encoded; a null data is silently ignored.
            data.setEncrypt(true);
            data.setCompress(true);
            data.setEncode(false);
            super.sendRequest(context, data);
        }
    }

    @Override
    protected byte[] encodeRequest(RequestData data) {
        byte[] buff = null;
        if (data == null || data.getData() == null) {
            LogUtil.logInfo("BlcBaseReqManager", "请求数据为空,发起请求失败");
            return buff;
        }
        buff = data.getData();
        // 是否开始压缩
        if (data.isCompress()) {
            LogUtil.logInfo("BlcBaseReqManager", "开始压缩~~~");
            if (compressor == null) {
                compressor = new GzipCompressHandler();
            }
            buff = compressor.encode(buff);

        }
        // An empty compressed buffer counts as failure just like null, since there is nothing to
        // send.
        if (buff == null || buff.length <= 0) {
            LogUtil.logInfo("BlcBaseReqManager", "压缩过程可能出错,发起请求失败");
            return null;
        }

        // The cipher key is the request key text followed by the decimal length of the compressed
        // buffer: key "abc" with 120 bytes gives "abc120". decodeResponse builds its key the same
        // way from the reply's length, so each direction keys a message by that message's own
        // length.
        String encryptKey = data.getKey() + buff.length;

        // 是否开始加密
        if (data.isEncrypt()) {
            LogUtil.logInfo("BlcBaseReqManager", "开始加密~~~");
            // The key is checked only when encryption is on; without encryption an empty key is
            // accepted.
            if (TextUtils.isEmpty(data.getKey())) {
                LogUtil.logInfo("BlcBaseReqManager", "加密秘钥为空,发起请求失败");
                return null;
            } else {
                LogUtil.logInfo("BlcBaseReqManager", "url = " + data.getUrl());
            }
            if (encrypter == null) {
                encrypter = new XorCipher();
            }
            try {
                // XorCipher returns an empty array when the buffer is shorter than the key bytes,
                // which the check below turns into a failed request.
                buff = encrypter.encrypt(buff, encryptKey.getBytes());
            } catch (Exception e) {
                buff = null;
                LogUtil.logErrorWithThrowable("BlcBaseReqManager", "", e);
            }
        }
        if (buff == null || buff.length <= 0) {
            LogUtil.logInfo("BlcBaseReqManager", "加密过程可能出错,发起请求失败");
            buff = null;
        }
        return buff;
    }

    @Override
    protected byte[] decodeResponse(RequestData reqData, byte[] response) {
        byte[] pbBytes = null;
        if (response == null || response.length <= 0) {
            LogUtil.logInfo("BlcBaseReqManager", "返回包为空~");
            return pbBytes;
        }

        // A 64-byte reply to a request keyed "abc" is decrypted with "abc64".
        String decryptKey = reqData.getKey() + response.length;

        // 是否开始解密
        if (reqData.isEncrypt()) {
            LogUtil.logInfo("BlcBaseReqManager", "开始解密");
            if (TextUtils.isEmpty(reqData.getKey())) {
                LogUtil.logInfo("BlcBaseReqManager", "解密是秘钥为空,解密失败,解析返回结果失败");
                return pbBytes;
            }
            if (encrypter == null) {
                encrypter = new XorCipher();
            }
            try {
                // XorCipher changes the passed-in array in place and returns it.
                response = encrypter.decrypt(response, decryptKey.getBytes());
            } catch (Exception e) {
                response = null;
                LogUtil.logErrorWithThrowable("BlcBaseReqManager", "解密过程出错", e);
            }
            if (response == null || response.length <= 0) {
                LogUtil.logInfo("BlcBaseReqManager", "解密失败,解析返回结果失败");
                return pbBytes;
            }
        }

        // 是否解压缩
        if (reqData.isCompress()) {
            LogUtil.logInfo("BlcBaseReqManager", "开始解压缩~~~");
            if (compressor == null) {
                compressor = new GzipCompressHandler();
            }
            // Runs only after decryption, mirroring encodeRequest, which compresses before
            // encrypting.
            response = compressor.decode(response);
            if (response == null || response.length <= 0) {
                LogUtil.logInfo("BlcBaseReqManager", "解压缩失败,解析返回结果失败");
                return pbBytes;
            }
        }

        pbBytes = response;
        return pbBytes;

    }

    @Override
    protected void postRequest(final Context context, boolean isHttps,
            final RequestData data, byte[] content) {

        if (data == null || TextUtils.isEmpty(data.getUrl()) || content == null
                || content.length <= 0) {
            LogUtil.logInfo("BlcBaseReqManager", "请求异常,发起请求失败");
            return;
        }

        LogUtil.logInfo("BlcBaseReqManager", "开始真正发起请求");
        // isHttps is not consulted: every request goes through postProtobuf.
        HttpExecutor.getInstance().postProtobuf(data.getUrl(), content,
                new Callback() {

                    @Override
                    public void onResponse(Call call, Response response) {
                        LogUtil.logInfo("BlcBaseReqManager", "收到返回包~");
                        T result = null;
                        try {
                            if (response != null) {
                                byte[] byteBuffer = null;
                                byteBuffer = decodeResponse(data,
                                        response.getContent());
                                if (byteBuffer != null && byteBuffer.length > 0) {
                                    LogUtil.logInfo("BlcBaseReqManager",
                                            "加解密等处理数据成功~");
                                    // parseResult runs only on non-empty decoded bytes; any
                                    // exception it throws is logged and leaves result null.
                                    result = parseResult(byteBuffer);
                                } else {
                                    LogUtil.logInfo("BlcBaseReqManager", "解析结果失败~");
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.logErrorWithThrowable("BlcBaseReqManager", "", e);
                        } finally {
                            // The finally block makes onResult fire even when decoding or parsing
                            // throws, delivering null in that case.
                            onResult(context, data, result);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        LogUtil.logErrorWithThrowable("BlcBaseReqManager", "http层请求失败:", e);
                        // Transport failures also reach onResult with null, so subclasses handle
                        // every outcome in one method.
                        onResult(context, data, null);

                    }
                });
    }
}
