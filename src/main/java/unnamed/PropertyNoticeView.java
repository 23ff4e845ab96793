/*
 * Lists what PropertyNoticePresenter may do to its screen: fill or empty the notice list, end
 * loading, and take the announcement URL and stored notices.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;

import java.util.List;

/**
 * Callbacks PropertyNoticePresenter invokes on the main thread.
 */
public interface PropertyNoticeView extends MvpView {
    void showNotices(List<PropertyNoticeListData> notices);

    void hideLoading();

    void showEmpty();

    void setAnnouncementUrl(String announcementUrl);

    void setStoredNotices(List<PropertyNoticeListData> notices);
}
