/*
 * Read-only reply for a check task: its id, a result flag, the time flag and the finished item
 * count. The last two match the fields that QualityCheckTaskData lets a caller set.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class QualityResponseTaskData {
    private String taskId;
    private String flag;
    private String taskTimeFlag;
    private String finshScoreItemCount;

    public String getTaskId() {
        return taskId;
    }

    public String getFlag() {
        return flag;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public String getFinshScoreItemCount() {
        return finshScoreItemCount;
    }
}
