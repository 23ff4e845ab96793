/*
 * One approval step with its time and info text, both read-only strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class ApprovalProcessList {
    private String time;
    private String approve_info;

    public String getTime() {
        return time;
    }

    public String getApprove_info() {
        return approve_info;
    }
}
