/*
 * Carries one scored item of a changed quality-check task: the item and task-score ids, flag
 * values, the current score, the reason for a reduction, a suggestion and the attached pictures.
 * All values are strings, so numbers such as currentScore travel as text and no range is checked
 * here. Instances sit in QualityChangeTaskData.scoreItemList and are filled through setters.
 */
package com.jalnovia.propertycommunity.data.model.request;

import java.util.List;

public class QualityChangeScoreData {
    private String scoreItemId;
    private String taskScoreId;
    /**
     * flag and currentFlag are separate fields, and this class sets no relation between them.
     */
    private String flag;
    private String currentFlag;
    private String currentScore;
    private String reduceReason;
    private String suggest;
    /**
     * Stays null when no picture was set, because nothing here creates an empty list.
     */
    private List<QualityChangePictureData> pictureList;

    public String getScoreItemId() {
        return scoreItemId;
    }

    public void setScoreItemId(String scoreItemId) {
        this.scoreItemId = scoreItemId;
    }

    public String getTaskScoreId() {
        return taskScoreId;
    }

    public void setTaskScoreId(String taskScoreId) {
        this.taskScoreId = taskScoreId;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCurrentFlag() {
        return currentFlag;
    }

    public void setCurrentFlag(String currentFlag) {
        this.currentFlag = currentFlag;
    }

    public String getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
    }

    public String getReduceReason() {
        return reduceReason;
    }

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public List<QualityChangePictureData> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<QualityChangePictureData> pictureList) {
        this.pictureList = pictureList;
    }
}
