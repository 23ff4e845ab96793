package com.jalnovia.propertycommunity.data.model.response;

public class InspectionStandardJumpData {
    public String jumpContent;
}
