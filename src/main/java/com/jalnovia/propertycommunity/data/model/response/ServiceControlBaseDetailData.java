/*
 * Public mutable detail record: user name, phone, address, a success flag with reason, a duration,
 * counta to countc, arrearage, complaint and repair counts, and a URL. All are Strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlBaseDetailData {
    public String username;
    public String telNo;
    public String address;
    public String successFlag;
    public String reason;
    public String duration;
    public String counta;
    public String countb;
    public String countc;
    public String arrearage;
    public String complainCount;
    public String repairCount;
    public String url;
}
