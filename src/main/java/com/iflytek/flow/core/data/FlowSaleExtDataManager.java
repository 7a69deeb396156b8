/*
 * Lazily loads three serialized objects from a fixed external-storage directory: phone data, a map
 * of longs per function, and a map of daily local-flow peaks. Each getter or setter loads its
 * object into a field on first use. Each setter rewrites the whole object to its file. The caller
 * number is stored DES-encrypted and Base64-encoded. Wi-Fi usage is kept as one Integer file per
 * month with one bit per day. The singleton keeps the first Context it receives.
 */
package com.iflytek.flow.core.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import java.util.Calendar;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.DESEncrypter;
import unnamed.ExternalObjectCache;
import unnamed.LogUtil;
import unnamed.NoticeDataManager;
import unnamed.TimeUtil;

public class FlowSaleExtDataManager {

	private Context mContext;

	public static String REQUEST_CHARSET = "utf-8";
	private static String TAG = "FlowSaleExtDataManager";
	private static String FLOW_SALE_PATH = "/Android/data/com.iflytek.flowsale/files/";
	
	/**
	 * 172,800,000 ms; day keys older than this are pruned from the local-flow map.
	 */
	private static float TWO_DAY = 1000*60*60*24*2;

	/**
	 * Resolved once at class load from the external storage root.
	 */
	private static String OBJECT_SAVE_PATH = Environment
			.getExternalStorageDirectory().getPath() + FLOW_SALE_PATH;
	
	private static String FILE_PHONE_DATA = "phonedata";
	private static String FILE_LAST_REQ_HOUR = "reqhour";
	private static String FILE_LOCAL_FLOW = "localflow";

	private PhoneData mPhoneData;
	private ConcurrentHashMap<String, Long> mReqHourOrTimesMap;
	private ConcurrentHashMap<String, Float> mHourLocalFlowMap;
	/**
	 * volatile is needed for the double-checked locking in getInstance, so other threads never see
	 * a partly built instance.
	 */
	private static volatile FlowSaleExtDataManager mInstance;
	
	private String callerKey = "CHANGEME";
	
	private FlowSaleExtDataManager(Context context) {
		mContext = context;
	}

	public static FlowSaleExtDataManager getInstance(Context context) {
		if (mInstance == null) {
			synchronized (FlowSaleExtDataManager.class) {
				if (mInstance == null) {
					mInstance = new FlowSaleExtDataManager(context);
				}
			}
		}
		return mInstance;
	}

	// 获取保存的用户编号
	public String getUid() {

		String uid = "";

		// load always assigns mPhoneData for this file, so "" is returned only when the stored uid
		// is null.
		if (null == mPhoneData) {
			load(FILE_PHONE_DATA);
		}

		if (null != mPhoneData) {
			uid = mPhoneData.getUid();
			if (null == uid){
				uid = "";
			}
		}

		return uid;
	}
	
	public String getCaller() {

		String caller = "";

		if (null == mPhoneData) {
			load(FILE_PHONE_DATA);
		}

		 if (null != mPhoneData) {
			 String phone_data = mPhoneData.getCaller();
			 if (!TextUtils.isEmpty(phone_data)) {
				 try {
					// Base64 is decoded first, then decrypted with the callerKey bytes; any
					// failure is logged and "" is returned.
					byte[] data = DESEncrypter.decrypt(Base64.decode(phone_data, Base64.DEFAULT), callerKey.getBytes(REQUEST_CHARSET));
					if(data != null){
					   	 caller = new String(data, REQUEST_CHARSET);
					}
				} catch (Exception e) {
					LogUtil.logErrorWithThrowable(TAG, "", e);
				}
			 }
		}
		return caller;
	}

	// 获取保存的IMSI
	public String getIMSI() {

		if (null == mPhoneData) {
			load(FILE_PHONE_DATA);
		}

		// Can return null when an IMSI was never saved.
		return (null == mPhoneData) ? "" : mPhoneData.getImsi();
	}

	public void saveHourOrTimes(String function, long hourOrTimes) {
		if (!TextUtils.isEmpty(function)) {
			if (null == mReqHourOrTimesMap) {
				load(FILE_LAST_REQ_HOUR);
			}

			if (null == mReqHourOrTimesMap) {
				mReqHourOrTimesMap = new ConcurrentHashMap<String, Long>();
			}

			mReqHourOrTimesMap.put(function, hourOrTimes);
			save(FILE_LAST_REQ_HOUR);
		}
	}

	public void saveCaller(String Caller) {
		LogUtil.logInfo(TAG, "saveCaller：" + Caller);

		// An empty string passes this check, so clearCallerTimeNotice's saveCaller("") still
		// overwrites the stored value. If encryption throws, "" is stored and any earlier caller
		// is lost.
		if (Caller != null) {
			String phone_data = "";

			if (null == mPhoneData) {
				load(FILE_PHONE_DATA);
			}

			if (null == mPhoneData) {
				mPhoneData = new PhoneData();
			}
			
			 try {
				 byte[] data = DESEncrypter.encrypt(Caller.getBytes(REQUEST_CHARSET), callerKey.getBytes(REQUEST_CHARSET));
				 if(data != null){
					 phone_data = Base64.encodeToString(data, Base64.DEFAULT);
				 }
		      } catch (Exception e) { 
		    	  LogUtil.logErrorWithThrowable(TAG, "", e);
		      }
		      LogUtil.logError(TAG, "result = " + phone_data);
		     
			mPhoneData.setCaller(phone_data);
			save(FILE_PHONE_DATA);
		}
	}

	// 保存IMSI
	public void saveIMSI(String imsi) {
		LogUtil.logInfo(TAG, "saveIMSI:" + imsi);
		if (!TextUtils.isEmpty(imsi)) {
			if (null == mPhoneData) {
				load(FILE_PHONE_DATA);
			}

			if (null == mPhoneData) {
				mPhoneData = new PhoneData();
			}

			mPhoneData.setImsi(imsi);

			save(FILE_PHONE_DATA);
		}
	}

	// 保存用户编号
	public void saveUid(String Uid) {
		LogUtil.logInfo(TAG, "saveUid=" + Uid);
		if (!TextUtils.isEmpty(Uid)) {
			if (null == mPhoneData) {
				load(FILE_PHONE_DATA);
			}

			// Safe to dereference because load never leaves mPhoneData null for the phone-data
			// file.
			mPhoneData.setUid(Uid);
			save(FILE_PHONE_DATA);
		}
	}

	public long getHourOrTimes(String function) {

		long value = 0;
		if (!TextUtils.isEmpty(function)) {
			if (null == mReqHourOrTimesMap) {
				load(FILE_LAST_REQ_HOUR);
			}

			// A function with no entry yields 0.
			if (null != mReqHourOrTimesMap.get(function)) {
				value = mReqHourOrTimesMap.get(function);
			}
		}
		return value;
	}

	/**
	 * A file is read only while its field is null, so the in-memory copy always wins. A missing or
	 * wrong-typed file gives an empty object, so callers never see null, and unknown names are
	 * ignored.
	 */
	private void load(String fileName) {
		if (!TextUtils.isEmpty(fileName)) {
			LogUtil.logInfo(TAG, "load " + fileName);

			if (FILE_PHONE_DATA.equals(fileName)) {
				if (null == mPhoneData) {
					Object obj = ExternalObjectCache.readObj(OBJECT_SAVE_PATH,
							fileName);
					if ((null != obj) && (obj instanceof PhoneData)) {
						mPhoneData = (PhoneData) obj;
					} else {
						mPhoneData = new PhoneData();
						LogUtil.logInfo(TAG, "FILE_PHONE_DATA null");
					}
				}
			} else if (FILE_LAST_REQ_HOUR.equals(fileName)) {
				if (null == mReqHourOrTimesMap) {
					Object obj = ExternalObjectCache.readObj(OBJECT_SAVE_PATH,
							fileName);
					if ((null != obj) && (obj instanceof ConcurrentHashMap)) {
						mReqHourOrTimesMap = (ConcurrentHashMap<String, Long>) obj;
					} else {
						LogUtil.logInfo(TAG, "FILE_LAST_REQ_HOUR null");
						mReqHourOrTimesMap = new ConcurrentHashMap<String, Long>();
					}
				}
			} else if (FILE_LOCAL_FLOW.equals(fileName)){
				if (null == mHourLocalFlowMap){
					Object obj = ExternalObjectCache.readObj(OBJECT_SAVE_PATH,
							fileName);
					if ((null != obj) && (obj instanceof ConcurrentHashMap)) {
						mHourLocalFlowMap = (ConcurrentHashMap<String, Float>) obj;
					} else {
						LogUtil.logInfo(TAG, "FILE_LOCAL_FLOW null");
						mHourLocalFlowMap = new ConcurrentHashMap<String, Float>();
					}
				}
			}
		}
	}

	private void save(String fileName) {
		if (FILE_PHONE_DATA.equals(fileName)) {
			ExternalObjectCache.saveObj(OBJECT_SAVE_PATH, fileName, mPhoneData);
		} else if(FILE_LAST_REQ_HOUR.equals(fileName)) {
			ExternalObjectCache.saveObj(OBJECT_SAVE_PATH, fileName,
					mReqHourOrTimesMap);
		} else if(FILE_LOCAL_FLOW.equals(fileName)){
			ExternalObjectCache.saveObj(OBJECT_SAVE_PATH, fileName,
					mHourLocalFlowMap);
		}
		
	}

	public void clearCallerTimeNotice() {

		saveCaller("");

		if (null == mReqHourOrTimesMap) {
			load(FILE_LAST_REQ_HOUR);
		}
		// The order is: caller cleared, then the request map emptied and persisted, then notices
		// cleared through NoticeDataManager.
		mReqHourOrTimesMap.clear();

		save(FILE_LAST_REQ_HOUR);

		NoticeDataManager.getInstance(mContext).clearCtrNotices();
	}

	public void clearAllCache() {
		// mHourLocalFlowMap is not reset, so it stays cached while the other two reload from file
		// on next access.
		mPhoneData = null;
		mReqHourOrTimesMap = null;
	}

	/**
	 * 读取对应月份的wifi状态，每天占一位
	 * 
	 * @param dateStr
	 *            月份 (yyyy-MM)
	 * @return WIFI状态
	 **/
	public int getWifiStates(String dateStr) {
		String objName = "wifi" + dateStr;

		int wifiNum = 0;

		// Each month is its own file, for example "wifi" plus the month string; a missing file
		// yields 0.
		Object obj = ExternalObjectCache.readObj(OBJECT_SAVE_PATH, objName);

		if ((null != obj) && (obj instanceof Integer)) {

			try {
				wifiNum = (Integer) obj;
			} catch (NumberFormatException e) {
				LogUtil.logError(TAG, e.toString());
			}

		}

		return wifiNum;
	}

	/**
	 * 在当月的wifi状态中记下今天
	 */
	public void updateWifiState() {
		String dateStr = TimeUtil.formatToday("%d-%02d");
		String objName = "wifi" + dateStr;
		Calendar calendar = Calendar.getInstance();

		int wifiNum = getWifiStates(TimeUtil.formatToday("%d-%02d"));

		int day = calendar.get(Calendar.DAY_OF_MONTH);

		// Bit day-1 is set; shift binds tighter than OR. Example: stored 1 (day 1) and day 3 gives
		// 1 | 4 = 5.
		wifiNum = wifiNum | 0x01 << (day - 1);

		ExternalObjectCache.saveObj(OBJECT_SAVE_PATH, objName, wifiNum);
	}

	public void saveHourLocalFlow(String hourOrDay, float localFlow) {
		if (!TextUtils.isEmpty(hourOrDay)) {
			if (null == mHourLocalFlowMap) {
				load(FILE_LOCAL_FLOW);
			}

			if (null == mHourLocalFlowMap) {
				mHourLocalFlowMap = new ConcurrentHashMap<String, Float>();
			}

			// Put happens before pruning, so a key more than two days old is removed again before
			// the save.
			mHourLocalFlowMap.put(hourOrDay, localFlow);
			removeOldHourLocalFlow();
			save(FILE_LOCAL_FLOW);
		}
	}

	public float getHourLocalFlow(String hourOrDay) {
		float localFlow = 0;

		if(!TextUtils.isEmpty(hourOrDay)) {
			if(null == mHourLocalFlowMap){
				load(FILE_LOCAL_FLOW);
			}

			if(null != mHourLocalFlowMap.get(hourOrDay)) {
				localFlow = mHourLocalFlowMap.get(hourOrDay);
			}
		}

		return localFlow;
	}

	private void removeOldHourLocalFlow() {

		if (null == mHourLocalFlowMap) {
			load(FILE_LOCAL_FLOW);
		}
		
		for(Iterator<String> it = mHourLocalFlowMap.keySet().iterator(); it.hasNext();){
			String time = it.next();
			if(!TextUtils.isEmpty(time)){
				// Key dates are parsed as yyyy-MM-dd; an entry stays while now minus that time is
				// at most TWO_DAY. Removing through the key-set iterator removes the entry from
				// the map.
				if(System.currentTimeMillis() - TimeUtil.parseTimeToMillis(time, "yyyy-MM-dd") > TWO_DAY){
					it.remove();
				}
			}
		}
	}



}
