/*
 * Public mutable step entry: an update time and two free parameter strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class OrderDetailStepData {
    public String updataTime;
    public String firstParam;
    public String secondParam;
}
