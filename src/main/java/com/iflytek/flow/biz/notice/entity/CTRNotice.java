/*
 * Holds one notice's ten string fields as a serializable bean, and sameAs decides whether two
 * notices carry the same content. Every field is null until set, and the setters store values
 * unchanged.
 */
package com.iflytek.flow.biz.notice.entity;

import android.text.TextUtils;

import java.io.Serializable;

import unnamed.LogUtil;

/**
 * 消息数据的数据Bean
 */
public class CTRNotice implements Serializable {


    private String traceId, msgId, frequence, showId, title, content, iconurl, action, extra, notiFrom;

    /**
     * notiFrom is the one field that sameAs does not compare and toString does not print.
     */
    public String getNotiFrom() {
        return notiFrom;
    }

    public void setNotiFrom(String notiFrom) {
        this.notiFrom = notiFrom;
    }


    public String getTraceId() {
        return traceId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * Kept as a String with no parsing here, unlike the float frequence in LocalNoticeData.
     */
    public void setFrequence(String frequence) {
        this.frequence = frequence;
    }

    public String getFrequence() {
        return this.frequence;
    }

    public String getShowId() {
        return showId;
    }

    public void setShowId(String showId) {
        this.showId = showId;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String toString() {
        // notiFrom is left out of this text, so two notices that differ only there print
        // identically.
        return "CTRNotice{" +
                "traceId='" + traceId + '\'' +
                ", msgId='" + msgId + '\'' +
                ", frequence='" + frequence + '\'' +
                ", showId='" + showId + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", iconurl='" + iconurl + '\'' +
                ", action='" + action + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }

    /**
     * Compares six fields: msgId, showId, title, content, iconurl and extra. traceId, frequence,
     * action and notiFrom are ignored, so notices from different traces can still count as the
     * same. equals is not overridden, so list lookups use identity rather than this check.
     */
    public boolean sameAs(CTRNotice other) {
        boolean result = false;
        // Two null fields match; a null argument throws inside the try and yields false.
        try {
            if (TextUtils.equals(this.getMsgId(), other.getMsgId())
                    && TextUtils.equals(this.getShowId(), other.getShowId())
                    && TextUtils.equals(this.getTitle(), other.getTitle())
                    && TextUtils.equals(this.getContent(), other.getContent())
                    && TextUtils.equals(this.getIconurl(), other.getIconurl())
                    && TextUtils.equals(this.getExtra(), other.getExtra())
                    ) {
                result = true;
            }
        } catch (Exception e) {
            // Only a fixed tag and text are logged; the exception itself is dropped and result
            // stays false.
            LogUtil.logInfo("CTRNotice","exception");
        }

        return result;
    }
}
