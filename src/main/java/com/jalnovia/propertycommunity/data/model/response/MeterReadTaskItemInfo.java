/*
 * Read-only pairing of a task, a meter type and a building, together with the task status and a
 * finish percentage. Each field is a String with a getter and no setter.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A meter type of a building in a reading task (meterreadtaskitem row). */
public class MeterReadTaskItemInfo {
    private String taskId;
    private String taskStatus;
    private String meterType;
    private String meterTypeName;
    private String buildingName;
    private String buildingCode;
    /**
     * Stored as text, so a caller that needs a number must parse it and handle null or non-numeric
     * values.
     */
    private String finishPercent;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getMeterType() {
        return meterType;
    }

    public String getMeterTypeName() {
        return meterTypeName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getFinishPercent() {
        return finishPercent;
    }
}
