package com.jalnovia.propertycommunity.data.model.request;

public class QualityRectifyChangeDetailData {
    private String pictureDatas;
    private String taskScoreId;

    public String getPictureDatas() {
        return pictureDatas;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }
}
