/*
 * Public mutable contact row, Serializable so it can be written out whole. recordtype is kept as
 * text, and this class gives it no meaning.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** A call record contact (recordContact row). */
public class ServiceControlContactsListData implements Serializable {
    public String id;
    public String telNo;
    public String username;
    public String gender;
    public String address;
    public String createTime;
    public String recordtype;
}
