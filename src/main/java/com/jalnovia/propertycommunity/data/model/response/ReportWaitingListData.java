/*
 * Public mutable row of a waiting report: staff, type, star, address, date and fromName.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ReportWaitingListData {
    public String postId;
    public String staffName;
    public String typeName;
    public String star;
    public String address;
    public String date;
    public String fromName;
}
