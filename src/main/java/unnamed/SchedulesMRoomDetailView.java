/*
 * The presenter calls showScheduleResult only for result code "0"; transport failures and other
 * codes arrive as showError text.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;

/**
 * Callbacks of SchedulesMRoomDetailPresenter: the booking went through, or an error text.
 */
public interface SchedulesMRoomDetailView extends MvpView {

    void showScheduleResult(ScheduledMRoomResultData result);

    void showError(String message);
}
