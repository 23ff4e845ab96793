/*
 * A room a visitor can be registered to, with cell, house and owner fields read-only. checkFlag is
 * the only mutable state: a primitive boolean that starts false and is changed through
 * setCheckFlag, so marking a row checked never touches the other fields.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class VisitorRoomData {
    private String cellId;
    private String houseCode;
    private String houseinfo;
    private String userId;
    private String userName;
    private boolean checkFlag;

    public String getCellId() {
        return cellId;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getHouseinfo() {
        return houseinfo;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isCheckFlag() {
        return checkFlag;
    }

    public void setCheckFlag(boolean checkFlag) {
        this.checkFlag = checkFlag;
    }
}
