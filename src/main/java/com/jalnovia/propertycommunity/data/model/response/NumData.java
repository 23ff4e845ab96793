package com.jalnovia.propertycommunity.data.model.response;

public class NumData {
    private String daiban;

    public String getDaiban() {
        return daiban;
    }
}
