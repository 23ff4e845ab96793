/*
 * Holds a check task's identity, type, state, time flag, execution time, checker and its list of
 * score items. Only two values can change after creation: the time flag and the count of finished
 * items. The total count and the item list stay as received.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/** A quality-check task (qualitytask row) with its score items. */
public class QualityCheckTaskData {
    private String taskId;
    private String taskName;
    private String taskType;
    private String taskState;
    private String taskTimeFlag;
    private String executeTime;
    private String scoreItemCount;
    /**
     * Both counts are Strings, so progress needs parsing. For example, "3" of "10" becomes 3 /
     * 10.0 = 0.3 only after Integer.parseInt on each.
     */
    private String finshScoreItemCount;
    private String checkStaffName;
    private String checkStaffCode;
    /**
     * Returns the stored list itself, so changes made to its items show in this task.
     */
    private List<QualityCheckTaskScoreData> scoreItemList;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskState() {
        return taskState;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public String getScoreItemCount() {
        return scoreItemCount;
    }

    public String getFinshScoreItemCount() {
        return finshScoreItemCount;
    }

    /**
     * Nothing ties this count to scoreItemList. It changes only when a caller sets it, not when an
     * item's flags change.
     */
    public void setFinshScoreItemCount(String finshScoreItemCount) {
        this.finshScoreItemCount = finshScoreItemCount;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public String getCheckStaffCode() {
        return checkStaffCode;
    }

    public List<QualityCheckTaskScoreData> getScoreItemList() {
        return scoreItemList;
    }
}
