/*
 * Receives one room's data, which is null when the response had no body.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.houseinspect.RoomInfoData;

public interface RoomInfoView extends RequestView {

    void showRoomInfo(RoomInfoData room);
}
