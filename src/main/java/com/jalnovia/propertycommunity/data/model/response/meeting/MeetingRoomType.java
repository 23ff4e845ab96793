package com.jalnovia.propertycommunity.data.model.response.meeting;

public class MeetingRoomType {
    private String resourceList;
    private String buildingName;
    private String buildingId;

    public String getResourceList() {
        return resourceList;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getBuildingId() {
        return buildingId;
    }
}
