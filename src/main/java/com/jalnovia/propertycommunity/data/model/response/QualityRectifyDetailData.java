/*
 * Holds a score item to rectify: its standards, score thresholds, the score and remarks from the
 * check, feedback, flags and two picture lists. Compared with QualityCheckTaskScoreData it adds
 * feedBack and fdPicList. Here the score, reason and suggestion are read-only; only the current
 * flag, the feedback, the change and commit flags and the picture lists can be set. The class and
 * its picture type are Serializable, so an item can be written out whole.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

import java.util.List;

/** A score item to rectify (qualityrectifydetail row). */
public class QualityRectifyDetailData implements Serializable {
    private String scoreItemId;
    private String scoreItemName;
    private String checkStandard;
    private String reduceStandard;
    private String reduceReason;
    private String suggest;
    private String fullScore;
    private String failLine;
    private String goodLine;
    private String currentScore;
    private String currentFlag;
    private String taskScoreId;
    /**
     * Stored apart from reduceReason and suggest, so setting it leaves those unchanged.
     */
    private String feedBack;
    private String changeFlag;
    private String commitFlag;
    private List<QualityRectifyPictureData> pictureList;
    /**
     * Kept in its own list, apart from pictureList, so the two sets of pictures stay separate
     * unless a caller puts entries into the same list.
     */
    private List<QualityRectifyPictureData> fdPicList;

    public String getScoreItemId() {
        return scoreItemId;
    }

    public String getScoreItemName() {
        return scoreItemName;
    }

    public String getCheckStandard() {
        return checkStandard;
    }

    public String getReduceStandard() {
        return reduceStandard;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public String getSuggest() {
        return suggest;
    }

    public String getFullScore() {
        return fullScore;
    }

    public String getFailLine() {
        return failLine;
    }

    public String getGoodLine() {
        return goodLine;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public String getCurrentFlag() {
        return currentFlag;
    }

    public void setCurrentFlag(String currentFlag) {
        this.currentFlag = currentFlag;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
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

    /**
     * Both getters return the stored lists themselves, so changes a caller makes to them show in
     * this item.
     */
    public List<QualityRectifyPictureData> getPictureList() {
        return pictureList;
    }

    public List<QualityRectifyPictureData> getFdPicList() {
        return fdPicList;
    }

    /**
     * Swaps the whole list reference; nothing from the old list is kept.
     */
    public void setPictureList(List<QualityRectifyPictureData> pictureList) {
        this.pictureList = pictureList;
    }

    public void setFdPicList(List<QualityRectifyPictureData> fdPicList) {
        this.fdPicList = fdPicList;
    }
}
