/*
 * One step in a visitor registration's history: type, time and refuseReason strings; Serializable
 * so it can be passed in an Intent.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

public class VisitorRegistrationRecordData implements Serializable {
    public String type;
    public String time;
    public String refuseReason;
}
