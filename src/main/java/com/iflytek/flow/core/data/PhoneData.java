/*
 * Serializable holder for stored identity fields that FlowSaleExtDataManager writes and reads as a
 * whole object. No serialVersionUID is declared, so changing the fields changes the default serial
 * UID. Files written before such a change then fail to deserialize, which load treats as empty
 * data.
 */
package com.iflytek.flow.core.data;

import java.io.Serializable;

public class PhoneData implements Serializable{
	
	/**
	 * Holds the Base64 text of the encrypted number as set by FlowSaleExtDataManager, not the
	 * plain number.
	 */
	private String mCaller;
	private String mImsi;
    private String mUid;
    
    private String mAnotherCaller;
    private String mAnotherImsi;

    private String mExtension;
	
    public PhoneData(){
    }
    
	public String getCaller() {
		return mCaller;
	}

	public void setCaller(String caller) {
		mCaller = caller;
	}
	
	public String getUid() {
		return mUid;
	}
	
	public void setUid(String Uid) {
		mUid = Uid;
	}
	
	public String getImsi() {
		return mImsi;
	}
	
	public void setImsi(String Imsi) {
		mImsi = Imsi;
	}
	
	public void setAnotherCaller(String AnotherCaller) {
		mAnotherCaller = AnotherCaller;
	}
	
	public void setAnotherImsi(String AnotherImsi) {
		mAnotherImsi = AnotherImsi;
	}
	
	public void setExtension(String Extension) {
		mExtension = Extension;
	}
	
	public String getAnotherCaller() {
		return mAnotherCaller;
	}
	
	public String getAnotherImsi() {
		return mAnotherImsi;
	}
	
	public String getExtension() {
		return mExtension;
	}
	
}
