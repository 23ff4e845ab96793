/*
 * Result of an assignment call: a flag string, a message and the repair id involved, all
 * read-only.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class AssignResultData {
    private String flag;
    private String msg;
    private String repairid;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getRepairid() {
        return repairid;
    }
}
