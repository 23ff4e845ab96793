package com.jalnovia.propertycommunity.data.model.response;

public class InspectionTaskData {
    public String taskName;
    public String result;
    public String isJump;
    public String planType;
    public String checkTime;
    public String checkName;
    public String nextName;
    public String checkText;
    public String taskId;
    public String typeFlag;
    public String jumpReason;
    public String taskType;
    public String postStatus;
    public String daiban;
    public String status;
    public String startTime;
    public String needPic;
    public String needReport;
    public String reportInfo;
    public String checkNum;
    public String devNum;
    public String busiTypeName;
    public String dutyEnd;
    public String limit;
    public String dutyStatus;
    public String checkStatus;
    public String finishTime;
    public String badNum;
    public String dutyStart;
    public String staffTel;
    public String staffName;
}
