package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlCostInfoData {
    public String result;
    public String arrearage;
}
