/*
 * Public mutable list row of a report: id, type, content, date and state name.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class MyReportListData {
    public String postId;
    public String typeName;
    public String content;
    public String date;
    public String stateName;
}
