package com.jalnovia.propertycommunity.data.model.response;

public class InspectionSubTaskStandardData {
    public String standardName;
    public String itemList;
}
