/*
 * Holds one picture's type, id and two URLs, full and small. The type and both URLs can be set but
 * pictureId cannot, so an entry a caller builds keeps whatever id it already had.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** A picture of a rectify item (qualityrectifydetailpicture row). */
public class QualityRectifyPictureData implements Serializable {
    /**
     * Accepts any string; this class gives it no meaning.
     */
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
