/*
 * One historical record: number, success flag, record type, creation time, duration and url, all
 * strings; Serializable so it can travel in an Intent or Bundle.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class ServiceControlHistoricalListData implements Serializable {
    public String telNo;
    public String successFlag;
    public String recordtype;
    public String createTime;
    public String duration;
    public String url;
}
