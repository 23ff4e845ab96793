/*
 * Read-only pair of a repair id and its state, both Strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class OrderStateData {
    private String repairId;
    private String repairState;

    public String getRepairId() {
        return repairId;
    }

    public String getRepairState() {
        return repairState;
    }
}
