/*
 * Bundles a list of CTRNotice items with four float settings into one serializable result object
 * that also inherits whatever RequestError carries. Every accessor is a plain getter or setter
 * with no checks, so the floats read 0 and the list reads null until they are set.
 */
package com.iflytek.flow.biz.localflow;

import com.iflytek.flow.biz.notice.entity.CTRNotice;

import java.io.Serializable;
import java.util.List;

import unnamed.RequestError;

/**
 * 获取通知栏数据列表的Bean
 *
 */

public class LocalNoticeData extends RequestError implements Serializable {

    /**
     * Null until setNoticeList is called; the setter stores the given list reference as is.
     */
    private List<CTRNotice> noticeList;
    // 基础流量使用量 (日)
    private float usedDayStd;
    // 基础流量使用量 (小时)
    private float usedHourStd;
    // 通知间隔时间
    private float notiInterval;
    // 通知最大频次
    private float frequence;

    public float getNotiInterval() {
        return notiInterval;
    }

    public void setNotiInterval(float notiInterval) {
        this.notiInterval = notiInterval;
    }

    public float getFrequence() {
        return frequence;
    }

    public void setFrequence(float frequence) {
        this.frequence = frequence;
    }

    public List<CTRNotice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<CTRNotice> noticeList) {
        this.noticeList = noticeList;
    }

    public float getUsedDayStd() {
        return usedDayStd;
    }

    public void setUsedDayStd(float usedDayStd) {
        this.usedDayStd = usedDayStd;
    }

    public float getUsedHourStd() {
        return usedHourStd;
    }

    public void setUsedHourStd(float usedHourStd) {
        this.usedHourStd = usedHourStd;
    }

    @Override
    public String toString() {
        // Prints only this class's own fields, not inherited RequestError state, and each notice
        // appears through CTRNotice.toString.
        return "LocalNoticeData{" +
                "noticeList=" + noticeList +
                ", usedDayStd=" + usedDayStd +
                ", usedHourStd=" + usedHourStd +
                ", notiInterval=" + notiInterval +
                ", frequence=" + frequence +
                '}';
    }
}
