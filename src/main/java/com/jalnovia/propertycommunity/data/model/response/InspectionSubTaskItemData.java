package com.jalnovia.propertycommunity.data.model.response;

public class InspectionSubTaskItemData {
    public String itemResult;
    public String itemText;
    public String recId;
    public String itemClass;
    public String isSubContent;
    public String itemName;
    public String itemDesc;
    public String itemId;
}
