package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlWhiteNodeData {
    public String telName;
    public String telNo;
    public String id;
}
