package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlComplaintResultListData {
    public String complainName;
    public String content;
    public String ymd;
    public String state;
    public String score;
}
