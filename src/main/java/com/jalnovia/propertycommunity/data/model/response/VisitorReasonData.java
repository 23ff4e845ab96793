/*
 * One visitor reason choice: an id and its display name, both public strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class VisitorReasonData {
    public String id;
    public String name;
}
