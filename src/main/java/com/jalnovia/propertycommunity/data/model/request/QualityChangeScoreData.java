package com.jalnovia.propertycommunity.data.model.request;

public class QualityChangeScoreData {
    private String pictureList;
    private String taskScoreId;
    private String scoreItemId;
    private String flag;

    public String getPictureList() {
        return pictureList;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public String getScoreItemId() {
        return scoreItemId;
    }

    public String getFlag() {
        return flag;
    }
}
