package com.jalnovia.propertycommunity.data.model.response;

public class UnknownReptile {
    public String itemDes;
    public String devicesId;
    public String subTaskId;
}
