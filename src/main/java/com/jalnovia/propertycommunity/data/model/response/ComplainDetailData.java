/*
 * Full detail of one complaint: house, owner name and phone, date, content and state name.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ComplainDetailData {
    public String complainId;
    public String houseName;
    public String ownerName;
    public String ownerPhone;
    public String complainDate;
    public String content;
    public String stateName;
}
