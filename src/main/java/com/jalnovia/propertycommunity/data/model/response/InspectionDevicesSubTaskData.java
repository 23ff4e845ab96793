/*
 * Status, pause reason and time of one task, with its pause pictures, as plain public fields.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class InspectionDevicesSubTaskData {
    public String taskId;
    public String timeFlag;
    public String status;
    public String pauseReason;
    public String pauseTime;
    public List<InspectionSubTaskPicData> pausePicList;
}
