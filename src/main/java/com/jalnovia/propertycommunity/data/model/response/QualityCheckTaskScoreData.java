package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class QualityCheckTaskScoreData {
    private String currentFlag;
    private String changeFlag;
    private String commitFlag;
    private String scoreItemId;
    private String scoreItemName;
    private String currentScore;
    private String fullScore;
    private List<QualityCheckScorePictureData> pictureList;
    private String suggest;
    private String reduceReason;
    private List<QualityCheckScorePictureData> standardPicList;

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

    public String getScoreItemId() {
        return scoreItemId;
    }

    public String getScoreItemName() {
        return scoreItemName;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getFullScore() {
        return fullScore;
    }

    public List<QualityCheckScorePictureData> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<QualityCheckScorePictureData> pictureList) {
        this.pictureList = pictureList;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public List<QualityCheckScorePictureData> getStandardPicList() {
        return standardPicList;
    }

    public void setStandardPicList(List<QualityCheckScorePictureData> standardPicList) {
        this.standardPicList = standardPicList;
    }
}
