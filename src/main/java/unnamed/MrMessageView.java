/*
 * Receives repair message rows and the load-more string from MrMessagePresenter.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MRMessageList;

import java.util.List;

public interface MrMessageView extends MvpView {
    void showMrMessages(List<MRMessageList> mrMessageLists, String  isFirstLoadMore);
}
