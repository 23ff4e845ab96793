/*
 * Read-only link between a task, a building code and one unit's name and code. All four are
 * Strings with getters only.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A unit of a building in a reading task (meterreadtaskunit row). */
public class MeterReadUnitInfo {
    private String taskId;
    private String buildingCode;
    private String unitName;
    private String unitCode;

    public String getTaskId() {
        return taskId;
    }

    public String getBuildingCode() {
        return buildingCode;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitCode() {
        return unitCode;
    }
}
