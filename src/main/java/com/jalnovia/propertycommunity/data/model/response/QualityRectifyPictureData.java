package com.jalnovia.propertycommunity.data.model.response;

public class QualityRectifyPictureData {
    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }
}
