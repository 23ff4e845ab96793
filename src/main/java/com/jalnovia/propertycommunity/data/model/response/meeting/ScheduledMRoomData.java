/*
 * A bookable room with id, name and description, plus usedTimes, a list of strings. The getter
 * returns that list itself, not a copy, and it may be null.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

import java.util.List;

public class ScheduledMRoomData {
    private String resourceId;
    private String resourceName;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    private String resourceDes;

    public String getResourceDes() {
        return resourceDes;
    }

    private List<String> usedTimes;

    public List<String> getUsedTimes() {
        return usedTimes;
    }
}
