/*
 * Holds one meter row of a reading task: where the meter sits (build, unit, house), the previous
 * and current readings, task dates and state flags. Only four values can change after creation:
 * the check state, the current reading, its date and the synchronization flag. The identifying
 * fields stay as received. Every value, readings and dates included, is a String, so this class
 * checks no number or date.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A meter of a house in a reading task (meterreadtaskdetail row). */
public class MeterReadDetailInfo {
    private String taskId;
    private String buildCode;
    private String unitName;
    private String unitCode;
    private String houseName;
    private String houseCode;
    private String checkState;
    /**
     * Both readings stay as text, so comparing them directly as strings puts "9" after "10". Parse
     * them before any numeric comparison.
     */
    private String beforeRecordData;
    private String currenteRecordData;
    private String currenteRecordDate;
    private String meterId;
    private String meterSerial;
    private String taskDate;
    private String lastTaskDate;
    private String synchronization;

    public String getTaskId() {
        return taskId;
    }

    public String getBuildCode() {
        return buildCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getCheckState() {
        return checkState;
    }

    public String getBeforeRecordData() {
        return beforeRecordData;
    }

    public String getCurrenteRecordData() {
        return currenteRecordData;
    }

    public String getCurrenteRecordDate() {
        return currenteRecordDate;
    }

    public String getMeterId() {
        return meterId;
    }

    public String getMeterSerial() {
        return meterSerial;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public String getLastTaskDate() {
        return lastTaskDate;
    }

    public String getSynchronization() {
        return synchronization;
    }

    /**
     * Any string, null included, replaces the state without a check.
     */
    public void setCheckState(String checkState) {
        this.checkState = checkState;
    }

    public void setCurrenteRecordData(String currenteRecordData) {
        this.currenteRecordData = currenteRecordData;
    }

    public void setCurrenteRecordDate(String currenteRecordDate) {
        this.currenteRecordDate = currenteRecordDate;
    }

    /**
     * Setting the reading or its date does not touch this flag, and this setter does not touch
     * them, so a caller must set each value itself.
     */
    public void setSynchronization(String synchronization) {
        this.synchronization = synchronization;
    }
}
