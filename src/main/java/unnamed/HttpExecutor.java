/*
 * Holds one lazily created, process-wide HttpClient and queues asynchronous POST and GET calls on
 * it, passing each outcome to the caller's Callback. The JSON POST variants tag the request with
 * the current time in milliseconds and return that tag to the caller. Any exception thrown while
 * queuing is logged and swallowed, and the JSON variants still return their tag in that case.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class HttpExecutor {

	private HttpClient httpClient;

	private static volatile HttpExecutor instance;

	/**
	 * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
	 * built instance, and the lock ensures only one instance is ever created.
	 */
	public static HttpExecutor getInstance() {
		if (instance == null) {
			synchronized (HttpExecutor.class) {
				if (instance == null) {
					instance = new HttpExecutor();
				}
			}
		}
		return instance;
	}

	private HttpExecutor() {
		httpClient = new HttpClient();
	}

	public long post(boolean isHttps, String url, byte[] content, Callback callback) {
		// isHttps selects the builder's httpPost variant, otherwise its plain post; both send the
		// same JSON content type and return the tag.
		return isHttps ? postJsonRaw(url, content, callback) : postJson(url, content, callback);
	}

	public long postJson(String url, byte[] content, Callback callback) {
		// Two requests started within the same millisecond get equal tags.
		long tag = System.currentTimeMillis();
		Map<String, String> header = new HashMap<>();
		header.put("Content-Type", "application/json");
		Request request = new Request.Builder().url(url).tag(tag).headers(header).post(content).build();
		try {
			httpClient.newCall(request).enqueue(callback);
		} catch (Exception e) {
			LogUtil.logErrorWithThrowable("SimpleHttpExecutor", "post request exception", e);
		}
		return tag;
	}

	public long postJsonRaw(String url, byte[] content, Callback callback) {
		long tag = System.currentTimeMillis();
		Map<String, String> header = new HashMap<>();
		header.put("Content-Type", "application/json");
		Request request = new Request.Builder().url(url).tag(tag).headers(header).httpPost(content).build();
		try {
			httpClient.newCall(request).enqueue(callback);
		} catch (Exception e) {
			LogUtil.logErrorWithThrowable("SimpleHttpExecutor", "post request exception", e);
		}
		return tag;
	}

	/**
	 * Unlike the JSON variants this sets no tag and returns nothing; RequestManager sends its
	 * encoded payloads through here.
	 */
	public void postProtobuf(String url, byte[] content, Callback callback) {
		Map<String, String> header = new HashMap<>();
		header.put("Content-Type", "application/pb");
		Request request = new Request.Builder().url(url).headers(header).post(content).build();
		try {
			httpClient.newCall(request).enqueue(callback);
		} catch (Exception e) {
			LogUtil.logErrorWithThrowable("SimpleHttpExecutor", "post request exception", e);
		}
	}

	public void get(String url, Callback callback) {
		Request request = new Request.Builder().url(url).build();
		try {
			httpClient.newCall(request).enqueue(callback);
		} catch (Exception e) {
			LogUtil.logErrorWithThrowable("SimpleHttpExecutor", "get request exception", e);
		}
	}
}
