package com.jalnovia.propertycommunity.data.model.response;

public class InspectionDevicesUploadReportData {
    public String reportPicList;
    public String taskId;
    public String companyCode;
    public String pausePicList;
}
