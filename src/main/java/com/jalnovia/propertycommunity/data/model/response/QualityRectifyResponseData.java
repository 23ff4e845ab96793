package com.jalnovia.propertycommunity.data.model.response;

public class QualityRectifyResponseData {
    private String flag;
    private String taskTimeFlag;
    private String taskId;

    public String getFlag() {
        return flag;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    public String getTaskId() {
        return taskId;
    }
}
