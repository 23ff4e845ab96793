package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlCostHouseInfoData {
    public String timeList;
    public String houseinfo;
}
