/*
 * Describes one picture attached to a quality-check score item: a type string and the URLs of the
 * full picture and its small version. It is filled through setters and nested under
 * QualityChangeScoreData.pictureList.
 */
package com.jalnovia.propertycommunity.data.model.request;

public class QualityChangePictureData {
    private String type;
    private String pictureUrl;
    private String pictureSmallUrl;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }

    public void setPictureSmallUrl(String pictureSmallUrl) {
        this.pictureSmallUrl = pictureSmallUrl;
    }
}
