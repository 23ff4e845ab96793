package com.jalnovia.propertycommunity.data.model.response.helpcenter;

public class CommonProblemData {
    public String error;
    public String data;
    public String message;
}
