/*
 * Implements ListItem, so the pictures can sit as one row among other ListItem types.
 */
package com.jalnovia.propertycommunity.data.model.response;

import unnamed.ListItem;

import java.util.List;

/** Picture row of the inspection detail list; the last entry is the add placeholder. */
public class InspectionAdvertisementData implements ListItem {
    public List<InspectionSubTaskPicData> picData;
}
