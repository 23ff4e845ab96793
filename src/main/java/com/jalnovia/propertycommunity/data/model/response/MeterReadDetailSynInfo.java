/*
 * Carries a reading ready to send: the task, meter and house it belongs to, plus the reading and
 * its date. All are read-only Strings holding the same five values as MeterReadCommitInfo, but
 * behind getters.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A read meter value waiting to be sent. */
public class MeterReadDetailSynInfo {
    private String taskId;
    private String meterId;
    private String houseCode;
    private String currenteRecordData;
    private String currenteRecordDate;

    public String getTaskId() {
        return taskId;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getCurrenteRecordData() {
        return currenteRecordData;
    }

    public String getCurrenteRecordDate() {
        return currenteRecordDate;
    }
}
