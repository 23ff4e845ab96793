/*
 * Public mutable repair type: a code, a name and a description.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class RepairTypeInfo {
    public String repairCode;
    public String repairName;
    public String repairDescription;
}
