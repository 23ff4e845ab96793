package com.jalnovia.propertycommunity.data.model.response.meeting;

public class ScheduledMRoomData {
    private String resourceId;
    private String resourceName;

    public String getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }
}
