/*
 * showOffices receives the response body's list as given, with one entry per city. showError
 * receives either fixed network and HTTP messages or an exception's own message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;

import java.util.List;

/**
 * Callbacks of ScheduledAllOfficePresenter: the cities with their office buildings, or an error.
 */
public interface ScheduledAllOfficeView extends MvpView {

    void showOffices(List<ScheduledAllOffices> cities);

    void showError(String message);
}
