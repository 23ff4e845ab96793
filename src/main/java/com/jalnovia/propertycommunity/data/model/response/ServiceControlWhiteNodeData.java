/*
 * Public id, telNo and telName strings; Serializable so a row can be passed between screens in an
 * Intent.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.io.Serializable;

/** A white-list number (whiteNode row). */
public class ServiceControlWhiteNodeData implements Serializable {
    public String id;
    public String telNo;
    public String telName;
}
