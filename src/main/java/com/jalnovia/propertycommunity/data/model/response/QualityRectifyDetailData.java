package com.jalnovia.propertycommunity.data.model.response;

public class QualityRectifyDetailData {
    private String currentFlag;
    private String changeFlag;
    private String commitFlag;
    private String scoreItemName;
    private String currentScore;
    private String reduceReason;
    private String suggest;
    private String pictureList;
    private String fdPicList;
    private String feedBack;

    public String getCurrentFlag() {
        return currentFlag;
    }

    public void setCurrentFlag(String currentFlag) {
        this.currentFlag = currentFlag;
    }

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public String getCommitFlag() {
        return commitFlag;
    }

    public void setCommitFlag(String commitFlag) {
        this.commitFlag = commitFlag;
    }

    public String getScoreItemName() {
        return scoreItemName;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getPictureList() {
        return pictureList;
    }

    public String getFdPicList() {
        return fdPicList;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }
}
