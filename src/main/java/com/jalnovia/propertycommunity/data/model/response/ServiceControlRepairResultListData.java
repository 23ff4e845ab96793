package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlRepairResultListData {
    public String repairName;
    public String repairAddress;
    public String satisfaction;
    public String repairState;
    public String ymd;
    public String stateCode;
    public String id;
    public String state;
}
