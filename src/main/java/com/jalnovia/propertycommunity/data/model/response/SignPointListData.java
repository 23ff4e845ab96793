package com.jalnovia.propertycommunity.data.model.response;

public class SignPointListData {
    private String id;
    private String name;
    private String valid;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValid() {
        return valid;
    }
}
