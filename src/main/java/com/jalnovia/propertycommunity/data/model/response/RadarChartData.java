package com.jalnovia.propertycommunity.data.model.response;

public class RadarChartData {
    private String radaDataMaps;
    private String radaNames;

    public String getRadaDataMaps() {
        return radaDataMaps;
    }

    public String getRadaNames() {
        return radaNames;
    }
}
