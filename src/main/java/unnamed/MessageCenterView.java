/*
 * Screen callbacks that MessageCenterPresenter drives, one per kind of load result: counts, the
 * latest J message, notice lists, the latest notice, the announcement URL and repair messages.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;

import java.util.List;

public interface MessageCenterView extends MvpView{
    void showJMessageCount(int count);

    void showJMessageLast(JMessageData jMessageData);

    void showNotice(PropertyNoticeListData item);

    void showAnnouncementUrl(String announcementUrl);
    /**
     * isReadFlag receives the type string given to loadNoticeList.
     */
    void showNoticeList(List<PropertyNoticeListData> dateList, String isReadFlag);
    void showUnreadNoticeCount(int count);
    void showLatestNotice(PropertyNoticeListData latestPropertyNoticeListData);
    void appendNoticeList(List<PropertyNoticeListData> dateList, String isReadFlag);
    void showReadNoticeCount(int count);

    /**
     * isFirstLoadMore receives the isLoadMore string from loadMrMessages unchanged.
     */
    void showMrMessages(List<MRMessageList> mrListList, String  isFirstLoadMore);
}
