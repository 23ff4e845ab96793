/*
 * Groups meeting rooms under a building: buildingId, buildingName and the MeetingRoom list. The
 * getter returns the list itself, so a caller that changes it changes this object.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

import java.util.List;

public class MeetingRoomType {
    private String buildingId;
    private String buildingName;
    private List<MeetingRoom> resourceList;

    public String getBuildingId() {
        return buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public List<MeetingRoom> getResourceList() {
        return resourceList;
    }
}
