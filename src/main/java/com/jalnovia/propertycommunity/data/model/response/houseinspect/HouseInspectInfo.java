/*
 * One house in an inspection list: id, name and its state name as text.
 */
package com.jalnovia.propertycommunity.data.model.response.houseinspect;

public class HouseInspectInfo {
    public String houseId;
    public String houseName;
    public String stateName;
}
