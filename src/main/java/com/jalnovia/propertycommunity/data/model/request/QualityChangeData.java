/*
 * Plain holder with setters, so the plan and its changed tasks can be filled before sending. Each
 * task in list carries its own score items and pictures.
 */
package com.jalnovia.propertycommunity.data.model.request;

import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;

import java.util.List;

/** One plan's changed quality-check tasks, as sent to the server. */
public class QualityChangeData {
    private QualityCheckPlanData data;
    private List<QualityChangeTaskData> list;

    public QualityCheckPlanData getData() {
        return data;
    }

    public void setData(QualityCheckPlanData data) {
        this.data = data;
    }

    public List<QualityChangeTaskData> getList() {
        return list;
    }

    public void setList(List<QualityChangeTaskData> list) {
        this.list = list;
    }
}
