package com.jalnovia.propertycommunity.data.model.response;

public class QualityRectifyData {
    private String taskTimeFlag;
    private String planName;
    private String taskTime;
    private String taskId;

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public String getTaskId() {
        return taskId;
    }
}
