/*
 * Groups the bills sharing one ymd value; it sits inside ServiceControlCostHouseInfoData and holds
 * ServiceControlCostInfoItemData rows.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class ServiceControlCostInfoTimeList {
    public String ymd;
    public List<ServiceControlCostInfoItemData> billList;
}
