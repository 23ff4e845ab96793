package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlHistoricalListData {
    public String telNo;
    public String successFlag;
    public String recordtype;
    public String createTime;
    public String duration;
    public String url;
}
