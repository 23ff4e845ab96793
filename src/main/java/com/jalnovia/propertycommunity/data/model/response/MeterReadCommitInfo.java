/*
 * Carries one reading in public mutable fields. Its five fields have the same names as the private
 * fields of MeterReadDetailSynInfo.
 */
package com.jalnovia.propertycommunity.data.model.response;

/**
 * One stored reading of a meter, as committed to the server.
 */
public class MeterReadCommitInfo {
    public String taskId;
    public String meterId;
    public String houseCode;
    public String currenteRecordData;
    public String currenteRecordDate;
}
