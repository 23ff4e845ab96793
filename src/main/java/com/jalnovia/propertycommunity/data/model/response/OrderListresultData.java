/*
 * List row of a repair order with public fields. Its getter and setter give the same access as the
 * public fields.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class OrderListresultData {
    public String repairid;
    public String repairState;
    public String repairTypeName;
    public String assistFlag;
    public String checkId;
    public String isComplaint;
    public String isShowButton;
    public String repairreason;
    public String repairaddress;

    public String getRepairid() {
        return repairid;
    }

    /**
     * Has the same effect as assigning the public field, and it does not check the value.
     */
    public void setRepairState(String repairState) {
        this.repairState = repairState;
    }
}
