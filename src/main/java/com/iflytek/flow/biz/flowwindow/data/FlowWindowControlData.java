/*
 * Serializable value for one button. No field is checked, so id, action, url and text are exactly
 * what the sender set, with 0 and null as the defaults for unset fields.
 */
package com.iflytek.flow.biz.flowwindow.data;

import java.io.Serializable;

/**
 * 弹窗按钮：id（1001左按钮，1002右按钮，1003仅右按钮）、动作、链接与文字
 */
public class FlowWindowControlData implements Serializable {
    private int id;
    private int action;
    private String url;
    private String text;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
