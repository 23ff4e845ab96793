/*
 * Holds every column of one inspection task as a public string, including times, counts such as
 * devNum, checkNum and badNum, and status flags. Nothing is parsed or checked, so a count arrives
 * as text and callers must convert it. Duty start and end, pause, report and next-task fields sit
 * side by side, with no rule in this class tying them together.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** An inspection task (deviceTask row). */
public class InspectionTaskData implements Serializable {
    public String taskId;
    public String taskName;
    public String startTime;
    public String limit;
    public String dutyStart;
    public String dutyEnd;
    public String typeFlag;
    public String busiType;
    public String busiTypeName;
    public String finishTime;
    public String staffId;
    public String staffName;
    public String staffTel;
    public String checkId;
    public String checkName;
    public String checkIn;
    public String nextId;
    public String nextName;
    public String dept;
    public String planType;
    public String taskType;
    public String status;
    public String result;
    public String devNum;
    public String checkNum;
    public String badNum;
    public String checkStatus;
    public String dutyStatus;
    public String isJump;
    public String jumpReason;
    public String checkTime;
    public String checkText;
    public String postStatus;
    public String nextTaskId;
    public String needPic;
    public String daiban;
    public String needReport;
    public String reportInfo;
    public String pauseReason;
    public String pauseTime;
    public String reportTime;
    public String isReport;
    public String isPause;
    public String timeFlag;
}
