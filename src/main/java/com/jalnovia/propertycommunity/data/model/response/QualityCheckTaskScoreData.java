/*
 * Describes one score item: its check and reduce standards, the full score, the fail and good
 * lines it is judged against, the score and remarks given, flags and two picture lists. The score,
 * reason, suggestion, flags and both picture lists can be set, so a caller can fill them in. The
 * item's id, standards and thresholds stay as received. All scores and lines are Strings, so
 * comparing a score with failLine or goodLine needs numeric parsing first.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

/** A score item of a quality-check task (qualitytaskdetail row). */
public class QualityCheckTaskScoreData {
    private String scoreItemId;
    private String scoreItemName;
    private String checkStandard;
    private String reduceStandard;
    private String reduceReason;
    private String suggest;
    private String fullScore;
    private String failLine;
    private String goodLine;
    /**
     * Stored as text, so comparing "9" with "60" as strings puts "9" after "60". Parse both values
     * before testing them against failLine or goodLine.
     */
    private String currentScore;
    private String currentFlag;
    private String taskScoreId;
    /**
     * changeFlag, commitFlag and currentFlag are separate strings. Setting one never updates
     * another, so the caller must set each.
     */
    private String changeFlag;
    private String commitFlag;
    private List<QualityCheckScorePictureData> pictureList;
    private List<QualityCheckScorePictureData> standardPicList;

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

    public void setReduceReason(String reduceReason) {
        this.reduceReason = reduceReason;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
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

    public void setCurrentScore(String currentScore) {
        this.currentScore = currentScore;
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
     * Returns the stored list itself, so adding to it changes this item. It stays null unless
     * filled or set.
     */
    public List<QualityCheckScorePictureData> getPictureList() {
        return pictureList;
    }

    /**
     * Replaces the list reference; the previous list is not merged in.
     */
    public void setPictureList(List<QualityCheckScorePictureData> pictureList) {
        this.pictureList = pictureList;
    }

    public List<QualityCheckScorePictureData> getStandardPicList() {
        return standardPicList;
    }

    public void setStandardPicList(List<QualityCheckScorePictureData> standardPicList) {
        this.standardPicList = standardPicList;
    }
}
