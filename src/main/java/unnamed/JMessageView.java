/*
 * Callbacks through which JMessagePresenter shows J message pages, load-more and loading state,
 * and read updates.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.JMessageData;

import java.util.List;

public interface JMessageView extends MvpView {
    void hideLoadMore();
    void showLoadMore();
    void showUpdateSuccess();
    void showJMessages(List<JMessageData> jMessageList);

    void hideLoading();
}
