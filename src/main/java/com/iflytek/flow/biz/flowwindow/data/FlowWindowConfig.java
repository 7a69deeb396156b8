/*
 * Mutable holder for what one notification window shows and reports: title and body text, message
 * and trace ids, the source, an icon and the button list. The setters store values as given, with
 * no checks or copies, so a caller that later changes the ArrayList also changes this config.
 * traceId can be set but has no getter here.
 */
package com.iflytek.flow.biz.flowwindow.data;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 弹窗/悬浮窗的内容。图标不随序列化传递，弹窗Activity另从"FLOW_BITMAP"取回
 */
public class FlowWindowConfig implements Serializable {
    private String title;
    private String content;
    private String msgId;
    private String traceId;
    private String notiFrom;
    /**
     * Because it is transient, getIcon returns null on a deserialized copy until setIcon is called
     * again.
     */
    private transient Bitmap icon;
    /**
     * Null until setList is called, so a reader must check it before iterating.
     */
    private ArrayList<FlowWindowControlData> list;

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

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public String getNotiFrom() {
        return notiFrom;
    }

    public void setNotiFrom(String notiFrom) {
        this.notiFrom = notiFrom;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public ArrayList<FlowWindowControlData> getList() {
        return list;
    }

    public void setList(ArrayList<FlowWindowControlData> list) {
        this.list = list;
    }
}
