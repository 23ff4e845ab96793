package com.jalnovia.propertycommunity.data.model.response;

public class InspectionStandardSubTitleData {
    public String title;
}
