/*
 * One inspection batch: its id and its display name, as strings.
 */
package com.jalnovia.propertycommunity.data.model.response.houseinspect;

public class BatchInfoData {
    public String batchId;
    public String batchName;
}
