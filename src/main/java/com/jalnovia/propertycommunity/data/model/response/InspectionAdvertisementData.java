package com.jalnovia.propertycommunity.data.model.response;

public class InspectionAdvertisementData {
    public String picData;
}
