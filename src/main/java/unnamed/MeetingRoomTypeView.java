/*
 * Display callbacks for one meeting room type and for a text message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.meeting.MeetingRoomType;

public interface MeetingRoomTypeView extends MvpView {

    void showMeetingRoomType(MeetingRoomType model);

    void showMessage(String message);
}
