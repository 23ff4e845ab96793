/*
 * One booking of the user: order id, theme, address, order time, state, the cantCancel text and
 * the auditor. All are strings read through getters with no setters, so a screen that allows or
 * blocks cancelling must interpret the cantCancel text itself.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

public class MyScheduledListSubData {
    private String orderId;
    private String theme;
    private String address;
    private String ordertime;
    private String state;
    private String cantCancel;

    public String getOrderId() {
        return orderId;
    }

    public String getTheme() {
        return theme;
    }

    public String getAddress() {
        return address;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public String getState() {
        return state;
    }

    public String getCantCancel() {
        return cantCancel;
    }

    private String auditor;

    public String getAuditor() {
        return auditor;
    }
}
