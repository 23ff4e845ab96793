/*
 * Groups the changed score items of one quality-check task under its taskId. It is the element
 * type of QualityChangeData.list and holds QualityChangeScoreData entries.
 */
package com.jalnovia.propertycommunity.data.model.request;

import java.util.List;

public class QualityChangeTaskData {
    private String taskId;
    private List<QualityChangeScoreData> scoreItemList;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<QualityChangeScoreData> getScoreItemList() {
        return scoreItemList;
    }

    public void setScoreItemList(List<QualityChangeScoreData> scoreItemList) {
        this.scoreItemList = scoreItemList;
    }
}
