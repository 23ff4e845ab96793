package com.jalnovia.propertycommunity.data.model.response;

public class MyServiceControlCostType {
    public String type;
    public String houseinfo;
    public String ymd;
    public String fee;
    public String item;
    public String payTag;
}
