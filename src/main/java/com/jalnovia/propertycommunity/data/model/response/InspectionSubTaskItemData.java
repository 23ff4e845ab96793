/*
 * Every field is a string except isSubContent, a plain boolean that defaults to false. The class
 * is also a ListItem row.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.ListItem;

/** A check item of a standard (deviceStandardItem row). */
public class InspectionSubTaskItemData implements ListItem {
    public String recId;
    public String itemId;
    public String itemName;
    public String itemClass;
    public String itemDesc;
    public String itemResult;
    public String itemText;
    public boolean isSubContent;
}
