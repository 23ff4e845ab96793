/*
 * One search hit with its work-hour id, title and hours.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class GdHourSearchListData {
    public String workHourId;
    public String title;
    public String workHour;
}
