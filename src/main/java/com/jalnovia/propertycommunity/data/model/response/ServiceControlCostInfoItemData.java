/*
 * One bill row with house, ymd, fee, item and payTag, all kept as strings, so any arithmetic on
 * fee needs parsing first.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ServiceControlCostInfoItemData {
    public String houseinfo;
    public String ymd;
    public String fee;
    public String item;
    public String payTag;
}
