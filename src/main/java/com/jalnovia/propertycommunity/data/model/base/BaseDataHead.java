/*
 * Both fields are plain public strings set from the reply, and no parsing happens here.
 */
package com.jalnovia.propertycommunity.data.model.base;

import java.io.Serializable;

/** Reply head; resultcode "0" means success. */
public class BaseDataHead implements Serializable {
    public String resultcode;
    public String errormsg;
}
