/*
 * Holds one house's cost history: the house text plus its bills grouped by ymd into
 * ServiceControlCostInfoTimeList entries.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class ServiceControlCostHouseInfoData {
    public String houseinfo;
    public List<ServiceControlCostInfoTimeList> timeList;
}
