/*
 * Contract for the ticket detail screen: it shows comments, errors and the submitted state, and it
 * supplies the selected attachment file paths.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.helpcenter.Comment;

import java.util.List;
import java.util.Map;

public interface TicketDetailView extends MvpView {
    void showSubmitted();

    void showError(String message);

    void showComments(List<Comment> comments, Map<String,Object> requestData);

    List<String> getFilePaths();
}
