/*
 * Four access point kinds; toString lowercases the constant name, so NET gives "net" and UNKNOWN
 * gives "unknown".
 */
package com.iflytek.blc.system;

/**
 * 接入点类型：wifi，或数据网络的net/wap接入点；toString给出请求中的apn值
 */
public enum ApnAccessorType {
    WIFI, NET, WAP, UNKNOWN;

    @Override
    public String toString() {
        return name().toLowerCase();
    }
}
