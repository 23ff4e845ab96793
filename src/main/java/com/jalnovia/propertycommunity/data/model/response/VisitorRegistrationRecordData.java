package com.jalnovia.propertycommunity.data.model.response;

public class VisitorRegistrationRecordData {
    public String type;
    public String time;
    public String refuseReason;
}
