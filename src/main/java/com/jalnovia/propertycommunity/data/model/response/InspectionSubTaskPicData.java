/*
 * Holds both the full and the small picture URLs with a name and type, all public strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** A device picture (devicePic row); smallUrl add marks the add placeholder. */
public class InspectionSubTaskPicData implements Serializable {
    public String picId;
    public String picUrl;
    public String smallUrl;
    public String picName;
    public String type;
}
