/*
 * Top level of the cost reply: an arrearage string next to a list of per-house entries, each
 * carrying its own bills grouped by time.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class ServiceControlCostInfoData {
    public String arrearage;
    public List<ServiceControlCostHouseInfoData> result;
}
