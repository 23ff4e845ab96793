/*
 * The contract a feedback screen implements for picture paths and submit results.
 */
package unnamed;

import java.util.List;

public interface FeedBackView extends MvpView {
    List<String> getPicturePaths();

    void onSubmitSuccess();

    void showMessage(String message);
}
