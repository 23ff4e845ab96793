/*
 * Implementing ListItem lets this row share one list with the other detail rows; its three public
 * fields are set once in the constructor but stay writable by callers afterwards.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.ListItem;

/** The free-text remark row at the end of the inspection detail list. */
public class UnknownReptile implements ListItem {
    public String itemDes;
    public String devicesId;
    public String subTaskId;

    /**
     * Stores the arguments exactly as given, nulls included.
     */
    public UnknownReptile(String itemDes, String devicesId, String subTaskId) {
        this.itemDes = itemDes;
        this.devicesId = devicesId;
        this.subTaskId = subTaskId;
    }
}
