/*
 * Wraps a list of complaint rows in the result field.
 */
package com.jalnovia.propertycommunity.data.model.response;

import java.util.List;

public class ServiceControlComplaintData {
    public List<ServiceControlComplaintResultListData> result;
}
