/*
 * A meeting room: id and name, private and read-only through getters.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

public class MeetingRoom {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
