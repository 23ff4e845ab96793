package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlContactsListData {
    public String id;
    public String telNo;
    public String username;
    public String address;
    public String gender;
    public String createTime;
    public String recordtype;
}
