package com.jalnovia.propertycommunity.data.model.response;

public class OrderDetailresultData {
    public String assistPersonGroup;
    public String assignUrlList;
    public String pictureUrlList;
    public String repairtel;
    public String repairreason;
    private String companyCode;
    public String presentUrlList;
    public String hangUrlList;
    public String repairUrlList;
    public String satisfaction;
    public String satisfactionmsg;
    public String repairState;
    public String repairperson;
    public String repairTypeName;
    public String repairaddress;
    public String equipmentAddress;
    public String equipmentName;
    private String hasCol;
    private String hasFee;
    public String workHourTitle;
    public String workHourId;
    public String workHour;

    public String getCompanyCode() {
        return companyCode;
    }

    public String getHasCol() {
        return hasCol;
    }

    public String getHasFee() {
        return hasFee;
    }
}
