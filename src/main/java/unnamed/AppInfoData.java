/*
 * Holds the app identifiers and enabled flag in one process-wide instance, created lazily with
 * double-checked locking; isValid reports whether all four strings have been set.
 */
package unnamed;

import android.text.TextUtils;

public class AppInfoData {

    private static AppInfoData instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static AppInfoData getInstance() {
        if (instance == null) {
            synchronized (AppInfoData.class) {
                if (instance == null) {
                    instance = new AppInfoData();
                }
            }
        }
        return instance;
    }

	private String appId;
	private String appTag;
	private String appKey;
    /**
     * apiKey has a setter but no getter; only isValid and toString read it.
     */
    private String apiKey;
	private boolean enabled;
	
	public String getAppId() {
		return this.appId;
	}

	public String getAppTag(){
		return this.appTag;
	}

	public String getAppKey() {
		return appKey;
	}

	public boolean isEnabled() {
		return enabled;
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

    public void setApiKey(String apikey) {
        this.apiKey = apikey;
    }

    /**
     * True only when apiKey, appId, appKey and appTag are all non-null and non-empty; the enabled
     * flag is not checked.
     */
    public boolean isValid(){
	    if(TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appTag)){
	        return false;
        }else{
	    	return true;
		}
    }

	public void setEnabled(boolean enable) {
		enabled = enable;
	}
	
	@Override
	public String toString() {
		return "AppInfoData{" +
				"mAppid='" + appId + '\'' +
				", mAppTag='" + appTag + '\'' +
				", mAppkey='" + appKey + '\'' +
				", mApiKey='" + apiKey + '\'' +
				", enable=" + enabled +
				'}';
	}
}
