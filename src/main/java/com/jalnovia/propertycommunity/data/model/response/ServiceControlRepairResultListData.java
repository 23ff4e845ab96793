/*
 * One repair row; extending ListData lets it go wherever the base list type is expected, and it
 * keeps name, address, satisfaction, both state fields, the state code and ymd as plain strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

import com.jalnovia.propertycommunity.data.model.base.ListData;

public class ServiceControlRepairResultListData extends ListData {
    public String id;
    public String repairName;
    public String repairAddress;
    public String satisfaction;
    public String repairState;
    public String state;
    public String stateCode;
    public String ymd;
}
