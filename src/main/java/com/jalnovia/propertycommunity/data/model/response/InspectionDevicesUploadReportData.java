/*
 * Each row carries its own companyCode and staffId besides the task id and its two picture lists.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/** A ReportAndHangWait row: report and pause pictures still to upload. */
public class InspectionDevicesUploadReportData {
    public String taskId;
    public String companyCode;
    public String staffId;
    public List<InspectionSubTaskPicData> reportPicList;
    public List<InspectionSubTaskPicData> pausePicList;
}
