/*
 * Reply holding one flag string; same shape as SignPointCheckData but kept as a separate type.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class SignPointData {
    private String flag;

    public String getFlag() {
        return flag;
    }
}
