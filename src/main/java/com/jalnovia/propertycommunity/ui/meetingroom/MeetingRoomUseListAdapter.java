/*
 * Reuses the rows of ScheduledMRoomAdapter unchanged and adds only the MeetingRoomUseListBinder
 * interface.
 */
package com.jalnovia.propertycommunity.ui.meetingroom;

import android.content.Context;

import unnamed.MeetingRoomUseListBinder;

/**
 * All rooms of a building with their bookings over one day; the rows are those of
 * ScheduledMRoomAdapter.
 */
public class MeetingRoomUseListAdapter extends ScheduledMRoomAdapter implements MeetingRoomUseListBinder {

    public MeetingRoomUseListAdapter(Context context) {
        super(context);
    }
}
