/*
 * Getter-only holder of three strings: a month, a task count and a finish count; nothing here sets
 * them.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class QualityCheckTaskMonthData {

    private String month;

    public String getMonth() {
        return month;
    }

    private String taskCount;

    public String getTaskCount() {
        return taskCount;
    }

    private String finishCount;

    public String getFinishCount() {
        return finishCount;
    }
}
