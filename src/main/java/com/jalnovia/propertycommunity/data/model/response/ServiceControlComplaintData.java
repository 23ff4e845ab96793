package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlComplaintData {
    public String result;
}
