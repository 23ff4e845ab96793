package com.jalnovia.propertycommunity.data.model.response;

public class InspectionSubTaskData {
    public String devId;
    public String jumpReason;
    public String devName;
    public String subDesc;
    public String subTaskId;
    public String distance;
    public String needScan;
    public String isScan;
    public String latitude;
    public String longitude;
    public String taskType;
    public String checkIn;
    public String isJump;
    public String uploadPic;
    public String subResult;
    public String devPic;
    public String devAddr;
    public String subStatus;
}
