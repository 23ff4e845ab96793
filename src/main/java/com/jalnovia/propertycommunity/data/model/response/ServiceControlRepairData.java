/*
 * Repair list reply: two count strings, counta and countb, and the rows themselves as
 * ServiceControlRepairResultListData.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class ServiceControlRepairData {
    public String counta;
    public String countb;
    public List<ServiceControlRepairResultListData> result;
}
