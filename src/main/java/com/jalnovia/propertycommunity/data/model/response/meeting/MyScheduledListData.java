/*
 * One date of the user's bookings, with the bookings for that date as MyScheduledListSubData
 * entries.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

import java.util.List;

public class MyScheduledListData {

    private String date;

    public String getDate() {
        return date;
    }

    private List<MyScheduledListSubData> list;

    public List<MyScheduledListSubData> getList() {
        return list;
    }
}
