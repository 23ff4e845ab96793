package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlRepairData {
    public String result;
    public String counta;
    public String countb;
}
