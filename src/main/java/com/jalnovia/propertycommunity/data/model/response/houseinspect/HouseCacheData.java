/*
 * Public fields with no logic; roomList holds RoomInfoData entries and may be null.
 */
package com.jalnovia.propertycommunity.data.model.response.houseinspect;

import java.util.List;

/**
 * A house with its rooms.
 */
public class HouseCacheData {
    public String houseId;
    public String houseName;
    public List<RoomInfoData> roomList;
}
