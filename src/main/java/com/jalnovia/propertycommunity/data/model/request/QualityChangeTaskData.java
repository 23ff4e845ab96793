package com.jalnovia.propertycommunity.data.model.request;

public class QualityChangeTaskData {
    private String scoreItemList;
    private String taskId;

    public String getScoreItemList() {
        return scoreItemList;
    }

    public String getTaskId() {
        return taskId;
    }
}
