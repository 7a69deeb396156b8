/*
 * Carries the parsed app configuration reply: the error code and description from RequestError,
 * plus the app id, tag, key and enabled flag that AppInfoManager.parseResult fills in.
 */
package unnamed;

public class AppInfoResult extends RequestError {
	 private String appId;
	 private String appTag;
	 private String appKey;
	 private boolean enabled;

	public String getAppId() {
		return appId;
	}

	public String getAppTag(){
		return appTag;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppId(String appid) {
		this.appId = appid;
	}

	public void setAppTag(String appTag){
		this.appTag = appTag;
	}

	public void setAppKey(String appkey) {
		this.appKey = appkey;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enable) {
		this.enabled = enable;
	}
	
}
