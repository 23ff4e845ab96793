/*
 * One repair entry with its id, type name, reason and address.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class GrabListData implements Serializable {
    public String repairid;
    public String repairTypeName;
    public String repairreason;
    public String repairaddress;
}
