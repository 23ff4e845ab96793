/*
 * One record time with its records, each a free string-to-string map rather than a typed class.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;
import java.util.Map;

public class EquipmentListInfo {
    private String recordTime;
    private List<Map<String, String>> recordList;

    public String getRecordTime() {
        return recordTime;
    }

    public List<Map<String, String>> getRecordList() {
        return recordList;
    }
}
