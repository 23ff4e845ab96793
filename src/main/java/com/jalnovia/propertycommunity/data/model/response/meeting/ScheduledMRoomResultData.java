/*
 * Reply type with no fields; nothing from the response body is kept in it.
 */
package com.jalnovia.propertycommunity.data.model.response.meeting;

public class ScheduledMRoomResultData {
}
