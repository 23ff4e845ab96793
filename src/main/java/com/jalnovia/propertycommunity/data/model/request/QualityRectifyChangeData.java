package com.jalnovia.propertycommunity.data.model.request;

public class QualityRectifyChangeData {
    private String list;
    private String data;

    public String getList() {
        return list;
    }

    public String getData() {
        return data;
    }
}
