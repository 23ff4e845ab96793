package com.jalnovia.propertycommunity.data.model.request;

public class QualityChangePictureData {
    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }
}
