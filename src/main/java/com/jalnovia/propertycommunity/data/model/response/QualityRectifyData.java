/*
 * Holds a rectify task with its plan name, time, time flag and finish flag, plus the score items
 * to rectify and a log of state changes. Its item and log types are also Serializable, as Java
 * serialization of the whole task requires.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

import java.io.Serializable;

/** A rectify task (qualityrectify row). */
public class QualityRectifyData implements Serializable {
    private String taskId;
    private String planName;
    private String taskTime;
    private String taskTimeFlag;
    private String finishFlag;

    public String getTaskId() {
        return taskId;
    }

    public String getPlanName() {
        return planName;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public String getTaskTimeFlag() {
        return taskTimeFlag;
    }

    /**
     * Only the time flag can change after creation. The finish flag and both lists stay as
     * received.
     */
    public void setTaskTimeFlag(String taskTimeFlag) {
        this.taskTimeFlag = taskTimeFlag;
    }

    public String getFinishFlag() {
        return finishFlag;
    }

    private List<QualityRectifyDetailData> scoreItemList;

    public List<QualityRectifyDetailData> getScoreItemList() {
        return scoreItemList;
    }

    private List<QualityRectifyLogData> logList;

    public List<QualityRectifyLogData> getLogList() {
        return logList;
    }
}
