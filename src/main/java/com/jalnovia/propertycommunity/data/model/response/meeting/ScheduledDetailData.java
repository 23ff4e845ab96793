/*
 * Details of one booking: theme, address, order time, state, auditor and reason. Each private
 * field sits next to its getter and there are no setters, so the values come only from whatever
 * fills the object.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

public class ScheduledDetailData {

    private String theme;

    public String getTheme() {
        return theme;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    private String ordertime;

    public String getOrdertime() {
        return ordertime;
    }

    private String state;

    public String getState() {
        return state;
    }

    private String auditor;

    public String getAuditor() {
        return auditor;
    }

    private String reason;

    public String getReason() {
        return reason;
    }
}
