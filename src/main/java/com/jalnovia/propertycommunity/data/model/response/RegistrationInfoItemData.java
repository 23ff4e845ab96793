package com.jalnovia.propertycommunity.data.model.response;

public class RegistrationInfoItemData {
    public String visitorName;
    public String gender;
    public String visitorPhone;
    public String reason;
    public String date;
    public String overtime;
    public String carNo;
    public String username;
    public String housename;
    public String cellId;
    public String code;
    public String id;
    public String phone;
    public String inoutCount;
}
