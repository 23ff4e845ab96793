/*
 * Read-only plan record: id, name, cycle type with its description, the assigned person, a finish
 * value and a history count. Every field is a String with a getter and no setter.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A quality-check plan (qualityplan row). */
public class QualityCheckPlanData {
    private String planId;
    private String planName;
    private String cycleType;
    /**
     * This is a separate stored field; this class does not derive it from cycleType.
     */
    private String cycleTypeDes;
    private String planHandPerson;
    private String planFinish;
    private String historyCount;

    public String getPlanId() {
        return planId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getCycleType() {
        return cycleType;
    }

    public String getCycleTypeDes() {
        return cycleTypeDes;
    }

    public String getPlanHandPerson() {
        return planHandPerson;
    }

    public String getPlanFinish() {
        return planFinish;
    }

    public String getHistoryCount() {
        return historyCount;
    }
}
