/*
 * Public mutable detail of one report: id, type, content, staff, address, date and state name.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ReportDetailData {
    public String postId;
    public String typeName;
    public String content;
    public String staffName;
    public String address;
    public String date;
    public String stateName;
}
