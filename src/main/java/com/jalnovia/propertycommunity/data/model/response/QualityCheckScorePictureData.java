/*
 * Holds one picture's type and two URLs, full and small. All three can be set, so callers can
 * build or change entries, not only read them.
 */
package com.jalnovia.propertycommunity.data.model.response;

/** A picture of a score item (qualitytaskdetailpicture row). */
public class QualityCheckScorePictureData {
    /**
     * Kept as text; this class gives its values no meaning.
     */
    private String type;
    private String pictureUrl;
    private String pictureSmallUrl;

    public String getType() {
        return type;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getPictureSmallUrl() {
        return pictureSmallUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setPictureSmallUrl(String pictureSmallUrl) {
        this.pictureSmallUrl = pictureSmallUrl;
    }
}
