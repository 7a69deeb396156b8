/*
 * Serializable result of a CTR notice request that carries a notice list, a frequence string, a
 * traceid and a noticeTime value. It extends RequestError, so the fields inherited from that class
 * travel with these four. It has only plain accessors, and toString prints all four of its own
 * fields.
 */
package com.iflytek.flow.biz.ctr;

import com.iflytek.flow.biz.notice.entity.CTRNotice;

import java.io.Serializable;
import java.util.List;

import unnamed.RequestError;

public class CTRNoticeData extends RequestError implements Serializable {

	/**
	 * Null until setCTRNoticeList is called; toString then prints null.
	 */
	private List<CTRNotice> mCTRNoticeList;
	private String frequence;
	private String traceid;
	private long noticeTime;

	public List<CTRNotice> getCTRNoticeList() {
		return mCTRNoticeList;
	}

	public void setCTRNoticeList(List<CTRNotice> CTRNoticeList) {
		mCTRNoticeList = CTRNoticeList;
	}

	public String getFrequence() {
		return frequence;
	}

	public String getTraceid() {
		return traceid;
	}

	public void setFrequence(String frequence) {
		this.frequence = frequence;
	}

	public void setTraceid(String traceid) {
		this.traceid = traceid;
	}

	public long getNoticeTime() {
		return noticeTime;
	}

	public void setNoticeTime(long noticeTime) {
		this.noticeTime = noticeTime;
	}

	@Override
	public String toString() {
		return "CTRNoticeData{" +
				"mCTRNoticeList=" + mCTRNoticeList +
				", frequence='" + frequence + '\'' +
				", traceid='" + traceid + '\'' +
				", noticeTime=" + noticeTime +
				'}';
	}
}
