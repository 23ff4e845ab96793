package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlCostInfoTimeList {
    public String ymd;
    public String billList;
}
