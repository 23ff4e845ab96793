package com.jalnovia.propertycommunity.data.model.response;

public class InspectionDevicesSubTaskData {
    public String status;
    public String pauseReason;
    public String pauseTime;
    public String pausePicList;
    public String taskId;
    public String timeFlag;
}
