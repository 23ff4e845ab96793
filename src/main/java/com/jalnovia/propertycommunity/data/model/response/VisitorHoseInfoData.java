/*
 * House and owner details for visitor registration: name, info text, code, cell, user id, user
 * name and phone, all strings. Only cellId has a setter, so it is the one field callers can
 * replace after the object is built; everything else stays as it was filled. Serializable lets it
 * travel between screens in an Intent.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class VisitorHoseInfoData implements Serializable {
    private String houseName;
    private String houseInfo;
    private String houseCode;
    private String cellId;
    private String userId;
    private String userName;
    private String phone;

    public String getHouseName() {
        return houseName;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public String getCellId() {
        return cellId;
    }

    /**
     * Overwrites the cell id in place, so every holder of this same instance sees the new value.
     */
    public void setCellId(String cellId) {
        this.cellId = cellId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }
}
