/*
 * Holds the needUpdate value and an update time, both as plain strings.
 */
package com.jalnovia.propertycommunity.data.model.response;

public class MenuData {
    private String needUpdate;
    private String updateTime;

    public String getNeedUpdate() {
        return needUpdate;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
