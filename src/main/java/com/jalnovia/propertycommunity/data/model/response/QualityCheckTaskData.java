package com.jalnovia.propertycommunity.data.model.response;

public class QualityCheckTaskData {
    private String taskTimeFlag;
    private String taskId;
    private String scoreItemList;

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getScoreItemList() {
        return scoreItemList;
    }
}
