/*
 * Reply to a sign-point check: a single flag string, read through getFlag and never set by these
 * methods.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class SignPointCheckData {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
