/*
 * A work-hour node that nests itself twice, through subList and workHourList, with every value a
 * public string.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;
import java.util.List;

public class GdHourListData implements Serializable {
    public String id;
    public String name;
    public String workHour;
    public List<GdHourListData> subList;
    public List<GdHourListData> workHourList;
}
