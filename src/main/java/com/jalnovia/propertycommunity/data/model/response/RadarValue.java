package com.jalnovia.propertycommunity.data.model.response;

public class RadarValue {
    private String preRadaValue;
    private String curRadaValue;

    public String getPreRadaValue() {
        return preRadaValue;
    }

    public String getCurRadaValue() {
        return curRadaValue;
    }
}
