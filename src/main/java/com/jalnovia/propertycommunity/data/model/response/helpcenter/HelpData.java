package com.jalnovia.propertycommunity.data.model.response.helpcenter;

public class HelpData {
    public String posts;
}
