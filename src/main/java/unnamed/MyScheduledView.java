/*
 * Callbacks that MyScheduledPresenter uses to deliver the booking list, one booking's detail, a
 * confirmed update or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;

import java.util.List;

public interface MyScheduledView extends MvpView {
    void showScheduledList(List<MyScheduledListData> myScheduledList);

    void showError(String message);

    void showRoomDetail(ScheduledMRoomResultData data);

    void onScheduleUpdated();
}
