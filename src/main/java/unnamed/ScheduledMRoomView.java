/*
 * Display callbacks for loading, an error message and a list of scheduled room data.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;

import java.util.List;

public interface ScheduledMRoomView extends MvpView {

    void showLoading();

    void showError(String message);

    void showScheduledMRooms(List<ScheduledMRoomData> scheduledMRooms);
}
