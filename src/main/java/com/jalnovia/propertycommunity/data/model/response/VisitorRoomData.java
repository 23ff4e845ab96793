package com.jalnovia.propertycommunity.data.model.response;

public class VisitorRoomData {
    private String cellId;
    private String houseCode;
    private String userId;
    private String userName;
    private String houseinfo;
    private boolean checkFlag;

    public String getCellId() {
        return cellId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHouseinfo() {
        return houseinfo;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
