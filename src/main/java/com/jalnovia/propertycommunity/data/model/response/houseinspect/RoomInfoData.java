/*
 * One room: id, name, area and problemNum, all strings, so the count and area need parsing.
 */
package com.jalnovia.propertycommunity.data.model.response.houseinspect;

public class RoomInfoData {
    public String roomId;
    public String roomName;
    public String area;
    public String problemNum;
}
