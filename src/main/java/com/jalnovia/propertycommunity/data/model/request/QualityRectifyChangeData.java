/*
 * Holds the task part as a nested Task with its id and a flag, and the changed details as a list
 * of QualityRectifyChangeDetailData. Both data and list are filled through setters before sending.
 */
package com.jalnovia.propertycommunity.data.model.request;

import java.util.List;

/** One rectify task with its changed detail items, as sent to the server. */
public class QualityRectifyChangeData {
    private Task data;
    private List<QualityRectifyChangeDetailData> list;

    public Task getData() {
        return data;
    }

    public void setData(Task data) {
        this.data = data;
    }

    public List<QualityRectifyChangeDetailData> getList() {
        return list;
    }

    public void setList(List<QualityRectifyChangeDetailData> list) {
        this.list = list;
    }

    /**
     * Holds only the task id and its flag; per-item results go in the outer list.
     */
    public static class Task {
        private String taskId;
        private String flag;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }
}
