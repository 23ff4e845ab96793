/*
 * Read-only reply for a rectify task: its id, a result flag and the task's time flag, all Strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class QualityRectifyResponseData {
    private String taskId;
    private String flag;
    private String taskTimeFlag;

    public String getTaskId() {
        return taskId;
    }

    public String getFlag() {
        return flag;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }
}
