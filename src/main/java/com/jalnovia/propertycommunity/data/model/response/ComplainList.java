/*
 * One row of the complaint list, with state and stateName kept side by side.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ComplainList {
    public String complainId;
    public String houseName;
    public String content;
    public String complainDate;
    public String state;
    public String stateName;
    public String flag;
}
