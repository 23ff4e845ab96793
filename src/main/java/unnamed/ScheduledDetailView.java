/*
 * Receives one of three outcomes: a loaded ScheduledDetailData, notice that a cancellation
 * finished, or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledDetailData;

/**
 * Callbacks of ScheduledDetailPresenter.
 */
public interface ScheduledDetailView extends MvpView {

    void showDetail(ScheduledDetailData detail);

    void onCancelled();

    void showError(String message);
}
