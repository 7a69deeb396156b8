/*
 * Base class for request managers. It sends RequestData either as a POST body that is optionally
 * encrypted, gzip-compressed and Base64-encoded, or as a bare GET. It runs the reply back through
 * the same steps in reverse and then through the subclass's parseResult. The codec fields are
 * created on first use and shared by both directions. The outcome reaches the listener in
 * RequestData: onResult with the parsed object, onError "100" for a transport failure, or onError
 * "101" for an unusable reply.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public abstract class BaseReqManager {
	/**
	 * These three fields start null and are set to Base64Codec, DesCipher and GzipCompressHandler
	 * the first time a flag needs them; after that they are reused.
	 */
	protected ByteCodec encoder = null;
	protected KeyedCipher encrypter = null;
	protected ByteTransform compressor = null;
	/**
	 * Charset used to turn the decoded reply bytes into the string passed to parseResult.
	 */
	protected String charset = "utf-8";

	/**
	 * 公开发起请求的方法
	 */
	public void sendRequest(final Context ctx, final RequestData data) {
		
		// 检验合法性
		if (data == null || data.getData() == null || data.getUrl() == null) {
			// 参数或者请求url为空
			LogUtil.logInfo("BaseReqManager", "请求参数OR请求url OR 监听者为空");
			return;
		}

		LogUtil.logInfo("BaseReqManager", "请求包url:" + data.getUrl());

		// 按需加密、压缩、编码请求数据
		byte[] content = encodeRequest(data);
		// Empty or failed encoding ends the request here, and the listener is never told.
		if (content == null || content.length <= 0) {
			return;
		}
		// post请求
		postRequest(ctx, false, data, content);
	}

	/**
	 * Steps run in the order encrypt, compress, Base64, and decodeResponse undoes them in reverse,
	 * so changing one order breaks the round trip. Null is returned for missing data, for
	 * encryption without a key, or when encryption or compression yields nothing.
	 */
	protected byte[] encodeRequest(RequestData data) {

		byte[] content = null;
		// 检查参数合法
		if (data == null || data.getData() == null) {
			// 请求数据为空
			LogUtil.logInfo("BaseReqManager", "请求数据为空,发起请求失败");
			return null;
		} else {
			// 加密
			content = data.getData();
			if (data.isEncrypt()) {
				LogUtil.logInfo("BaseReqManager", "开始加密~~~");
				String key = data.getKey();
				if (key==null || "".equals(key)) {
					// 加密秘钥为空，发起请求失败
					LogUtil.logInfo("BaseReqManager", "加密秘钥为空,发起请求失败");
					return null;
				}

				LogUtil.logInfo("BaseReqManager", "url = " + data.getUrl());
				if (this.encrypter == null) {
					this.encrypter = new DesCipher();
				}
				try {
					// Key bytes are taken as UTF-8 for encryption.
					content = this.encrypter.encrypt(content, data.getKey()
							.getBytes("utf-8"));
				} catch (Exception e) {
					content = null;
					LogUtil.logErrorWithThrowable("BaseReqManager", "", e);
				}
				if (content == null || content.length < 0) {
					// 加密过程可能出错，返回null
					LogUtil.logInfo("BaseReqManager", "加密过程可能出错,发起请求失败");
					return null;
				}
			}

			// 压缩
			if (data.isCompress()) {
				LogUtil.logInfo("BaseReqManager", "开始压缩~~~");
				if (this.compressor == null) {
					this.compressor = new GzipCompressHandler();
				}
				content = this.compressor.encode(content);
				if (content == null || content.length < 0) {
					// 压缩过程可能出错，返回null
					LogUtil.logInfo("BaseReqManager", "压缩过程可能出错,发起请求失败");
					return null;
				}
			}

			// 编码
			if (data.isEncode()) {
				LogUtil.logInfo("BaseReqManager", "开始编码~~~");
				if (this.encoder == null) {
					this.encoder = new Base64Codec();
				}
				content = this.encoder.encode(content);
			}
		}
		return content;
	}

	/**
	 * Reverses encodeRequest: Base64 decode, then gunzip, then decrypt, each only when the
	 * matching flag is set, so a reply must be built with the same flags as the request. Null is
	 * returned for an empty response, for an empty result after any step, or for a missing key.
	 */
	protected byte[] decodeResponse(RequestData data, byte[] response) {
		byte[] content = null;
		if (response != null && response.length > 0) {
			if (data.isEncode()) {
				LogUtil.logInfo("BaseReqManager", "开始解编码~~~");
				if (this.encoder == null) {
					this.encoder = new Base64Codec();
				}
				response = this.encoder.decode(response);
			}
			if (response != null && response.length > 0) {

				if (data.isCompress()) {
					LogUtil.logInfo("BaseReqManager", "开始解压缩~~~");
					if (this.compressor == null) {
						this.compressor = new GzipCompressHandler();
					}
					response = this.compressor.decode(response);
				}
				if (response != null && response.length > 0) {
					if (data.isEncrypt()) {
						String key = data.getKey();
						if (key==null || "".equals(key)) {
							// 解密秘钥为空，解析失败
							LogUtil.logInfo("BaseReqManager", "解密是秘钥为空,解密失败,解析返回结果失败");
							return null;
						}
						if (this.encrypter == null) {
							this.encrypter = new DesCipher();
						}
						try {
							response = this.encrypter.decrypt(response,
									data.getKey().getBytes());
						} catch (Exception e) {
							response = null;
							LogUtil.logErrorWithThrowable("BaseReqManager", "", e);
						}
					}
					// If decryption threw, response is null here, so the method returns null and
					// the caller reports "101".
					content = response;
				} else {
					LogUtil.logInfo("BaseReqManager", "解压缩失败,解析返回结果失败");
				}
			} else {
				LogUtil.logInfo("BaseReqManager", "解编码失败,解析返回结果失败");
			}
		} else {
			LogUtil.logInfo("BaseReqManager", "返回包为空~");
		}
		return content;
	}

	/**
	 * 依据时间戳生成秘钥
	 */
	protected String makeKey(String timeStamp) {
		// Null for an empty timestamp; otherwise the method needs an app key of at least 4
		// characters and a timestamp of at least 4.
		if (TextUtils.isEmpty(timeStamp)) {
			return null;
		}
		String appKey = AppInfoData.getInstance().getAppKey();
		int length = timeStamp.length();
		// Example: an app key starting "abcd" and a timestamp ending "5678" give "abcd5678".
		return appKey.substring(0, 4) + timeStamp.substring(length - 4, length);
	}

	/**
	 * 依据时间戳生成签名
	 */
	protected String makeSign(String timeStamp) {
		if (TextUtils.isEmpty(timeStamp)) {
			return null;
		}
		// The signature is hash(appId + hash(appKey) + timestamp), so the receiving side must hash
		// with the same function and in the same order.
		String raw = AppInfoData.getInstance().getAppId() + HashUtil.hash(AppInfoData.getInstance().getAppKey()) + timeStamp;
		return HashUtil.hash(raw);
	}

	protected abstract RequestError parseResult(String result);


	/**
	 * Checks its inputs again because subclasses can call it directly; isHttps is passed straight
	 * to HttpExecutor.post.
	 */
	protected void postRequest(Context ctx, boolean isHttps,
                               final RequestData data, byte[] content) {
		if (data== null ||TextUtils.isEmpty( data.getUrl())|| content == null || content.length <= 0) {
			LogUtil.logInfo("BaseReqManager", "请求异常,发起请求失败");
			return;
		}
		LogUtil.logInfo("BaseReqManager", "开始真正发起请求");
		HttpExecutor.getInstance().post(isHttps, data.getUrl(), content,
				new Callback() {
					@Override
					public void onFailure(Call call, Exception e) {
						LogUtil.logInfo("BaseReqManager", "请求失败");
						if (data.getListener() != null) {
							data.getListener().onError("100", "未知错误请求失败");
						}
					}

					@Override
					public void onResponse(Call call, Response response) {
						LogUtil.logInfo("BaseReqManager", "收到返回包~");
						// An exception thrown anywhere below is only logged, so in that case the
						// listener receives no callback at all.
						try {
							byte[] returnData = decodeResponse(data,
									response.getContent());
							if (returnData != null && returnData.length > 0) {
								LogUtil.logInfo("BaseReqManager", "加解密等处理数据成功~");
								String returnStr = new String(returnData,
										charset);
								LogUtil.logInfo("BaseReqManager", "realResult = "
										+ returnStr);
								RequestError result = parseResult(returnStr);
								if (result != null) {
									// Attaching the RequestData lets the listener tell which
									// request produced this result.
									result.setRequestData(data);
									if (data.getListener() != null) {
										data.getListener().onResult(
												result.getErrorCode(),
												result.getDesc(), result);
									}
								} else if (data.getListener() != null) {
									data.getListener().onError("101", "解析返回结果错误");
								}
							} else {
								LogUtil.logInfo("BaseReqManager", "解析结果失败~");
								if (data.getListener() != null) {
									data.getListener().onError("101", "解析返回结果错误");
								}
							}
						} catch (Exception e) {
							LogUtil.logErrorWithThrowable("BaseReqManager", "", e);
						}
					}

				});

	}

	/**
	 * Unlike sendRequest, this needs no data bytes and encodes nothing; it goes straight to a GET.
	 * The flags still drive decodeResponse on the reply.
	 */
	public void sendPlain(final Context ctx, final RequestData data) {

		// 检验合法性
		if (data == null  ||  data.getUrl() == null) {
			// 参数或者请求url为空
			LogUtil.logInfo("BaseReqManager", "请求参数OR请求url OR 监听者为空");
			return;
		}

		LogUtil.logInfo("BaseReqManager", "请求包url:" + data.getUrl());
		doRequest(data);
	}
	protected void doRequest(final RequestData data) {
		if (data == null || TextUtils.isEmpty(data.getUrl())) {
			LogUtil.logInfo("BaseReqManager", "请求异常,发起请求失败");
			return;
		}
		LogUtil.logInfo("BaseReqManager", "开始真正发起请求");
		// Reply handling mirrors postRequest's callback line for line, so a change to one should
		// be made in both.
		HttpExecutor.getInstance().get(data.getUrl(), new Callback() {
			@Override
			public void onFailure(Call call, Exception e) {
				LogUtil.logInfo("BaseReqManager", "请求失败");
				if (data.getListener() != null) {
					data.getListener().onError("100", "未知错误请求失败");
				}
			}

			@Override
			public void onResponse(Call call, Response response) {
				LogUtil.logInfo("BaseReqManager", "收到返回包~");
				try {
					byte[] returnData = decodeResponse(data,
							response.getContent());
					if (returnData != null && returnData.length > 0) {
						LogUtil.logInfo("BaseReqManager", "加解密等处理数据成功~");
						String returnStr = new String(returnData,
								charset);
						LogUtil.logInfo("BaseReqManager", "realResult = "
								+ returnStr);
						RequestError result = parseResult(returnStr);
						if (result != null) {
							result.setRequestData(data);
							if (data.getListener() != null) {
								data.getListener().onResult(
										result.getErrorCode(),
										result.getDesc(), result);
							}
						} else if (data.getListener() != null) {
							data.getListener().onError("101", "解析返回结果错误");
						}
					} else {
						LogUtil.logInfo("BaseReqManager", "解析结果失败~");
						if (data.getListener() != null) {
							data.getListener().onError("101", "解析返回结果错误");
						}
					}
				} catch (Exception e) {
					LogUtil.logErrorWithThrowable("BaseReqManager", "", e);
				}
			}

		});
	}

}
