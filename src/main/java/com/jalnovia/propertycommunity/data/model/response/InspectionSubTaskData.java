/*
 * Nests the device's standards, each with its items, and its pictures under one sub task. Every
 * value, including latitude, longitude and distance, is kept as a string, so callers must parse
 * them before doing arithmetic.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

/** A device sub task (deviceSubTask row). */
public class InspectionSubTaskData implements Serializable {
    public String subTaskId;
    public String taskId;
    public String devId;
    public String devName;
    public String devAddr;
    public String devPic;
    public String checkIn;
    public String distance;
    public String recTime;
    public String latitude;
    public String longitude;
    public String subStatus;
    public String subResult;
    public String subDesc;
    public String isScan;
    public String uploadPic;
    public String needScan;
    public String scanTime;
    public String isJump;
    public String jumpReason;
    public String taskType;
    public List<InspectionSubTaskStandardData> standardList;
    public List<InspectionSubTaskPicData> picList;
}
