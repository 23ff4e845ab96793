package com.jalnovia.propertycommunity.data.model.response;

public class CheckTaskTimeListData {
    public String businessType;
    public String checkId;
    public String businessId;
    public String title;
    public String mainTitle;
    public String applyName;
    public String applyTime;
    public String repairState;
}
