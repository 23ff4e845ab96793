/*
 * Holds one repair order count as text, readable through its getter.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class OrderCountData {
    private String repairOrderCount;

    public String getRepairOrderCount() {
        return repairOrderCount;
    }
}
