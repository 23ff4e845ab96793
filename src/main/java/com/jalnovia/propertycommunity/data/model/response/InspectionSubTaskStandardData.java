/*
 * A standard with its id, name and the check items listed under it.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

public class InspectionSubTaskStandardData implements Serializable {
    public String standardId;
    public String standardName;
    public List<InspectionSubTaskItemData> itemList;
}
