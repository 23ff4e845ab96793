package com.jalnovia.propertycommunity.data.model.response;

public class InspectionStandardTitleData {
    public String title;
}
