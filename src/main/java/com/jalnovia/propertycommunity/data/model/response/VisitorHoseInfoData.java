package com.jalnovia.propertycommunity.data.model.response;

public class VisitorHoseInfoData {
    private String houseInfo;
    private String userName;
    private String phone;
    private String cellId;
    private String houseCode;
    private String userId;
    private String houseName;

    public String getHouseInfo() {
        return houseInfo;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCellId() {
        return cellId;
    }

    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getHouseName() {
        return houseName;
    }
}
