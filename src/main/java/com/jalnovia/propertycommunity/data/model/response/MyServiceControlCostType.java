/*
 * Serializable, so rows can be written out with Java serialization. Because type is text, the
 * values "1" and "0" must be compared as strings, not numbers.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** A row of the cost list: a house/month header (type 1) or a bill item (type 0). */
public class MyServiceControlCostType implements Serializable {
    public String type;
    public String houseinfo;
    public String ymd;
    public String fee;
    public String item;
    public String payTag;
}
