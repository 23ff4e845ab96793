package com.jalnovia.propertycommunity.data.model.response;

public class GdHourListData {
    public String id;
    public String name;
    public String workHour;
    public String subList;
    public String workHourList;
}
