package com.jalnovia.propertycommunity.data.model.response;

/** A picture of a rectify item (qualityrectifydetailpicture row). */
public class QualityRectifyPictureData {
    private String type;
    private String pictureId;
    private String pictureUrl;
    private String pictureSmallUrl;

    public String getType() {
        return type;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }
}
