package com.jalnovia.propertycommunity.data.model.response;

public class MRMessageList {
    private String url;
    private String createTime;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
