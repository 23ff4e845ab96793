/*
 * Public mutable pair of a report type id and its name.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class MyReportTypeData {
    public String typeId;
    public String typeName;
}
