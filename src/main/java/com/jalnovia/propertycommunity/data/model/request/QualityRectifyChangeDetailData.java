/*
 * Describes one rectified score item: the task-score id it answers, its current flag, written
 * feedback and pictures. The pictures reuse the response type QualityRectifyPictureData rather
 * than a request type.
 */
package com.jalnovia.propertycommunity.data.model.request;

import com.jalnovia.propertycommunity.data.model.response.QualityRectifyPictureData;

import java.util.List;

public class QualityRectifyChangeDetailData {
    private String taskScoreId;
    private String currentFlag;
    private String feedBack;
    /**
     * Null unless set, since no empty list is created here, so readers must check before
     * iterating.
     */
    private List<QualityRectifyPictureData> pictureDatas;

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public void setTaskScoreId(String taskScoreId) {
        this.taskScoreId = taskScoreId;
    }

    public String getCurrentFlag() {
        return currentFlag;
    }

    public void setCurrentFlag(String currentFlag) {
        this.currentFlag = currentFlag;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public List<QualityRectifyPictureData> getPictureDatas() {
        return pictureDatas;
    }

    public void setPictureDatas(List<QualityRectifyPictureData> pictureDatas) {
        this.pictureDatas = pictureDatas;
    }
}
