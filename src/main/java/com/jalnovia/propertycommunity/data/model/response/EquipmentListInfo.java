package com.jalnovia.propertycommunity.data.model.response;

public class EquipmentListInfo {
    private String recordTime;
    private String recordList;

    public String getRecordTime() {
        return recordTime;
    }

    public String getRecordList() {
        return recordList;
    }
}
