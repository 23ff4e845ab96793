package com.jalnovia.propertycommunity.data.model.response;

public class VisitorReasonData {
    public String name;
    public String id;
}
