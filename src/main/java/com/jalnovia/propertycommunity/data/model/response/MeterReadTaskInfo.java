/*
 * Read-only description of one reading task: its id, name, cell id, status and a selection flag,
 * all Strings with getters only.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A meter reading task (meterreadtask row). */
public class MeterReadTaskInfo {
    private String taskId;
    private String taskName;
    private String cellId;
    private String taskStatus;
    /**
     * Kept as a String; this class gives it no boolean meaning.
     */
    private String selectFlag;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getCellId() {
        return cellId;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getSelectFlag() {
        return selectFlag;
    }
}
