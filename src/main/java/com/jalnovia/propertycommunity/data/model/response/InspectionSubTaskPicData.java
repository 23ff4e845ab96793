package com.jalnovia.propertycommunity.data.model.response;

public class InspectionSubTaskPicData {
    public String type;
    public String picUrl;
    public String picId;
    public String picName;
    public String smallUrl;
}
