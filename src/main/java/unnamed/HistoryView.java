/*
 * View contract for history, which receives either a list of history entries or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ServiceControlHistoricalListData;

import java.util.List;

public interface HistoryView extends MvpView {
    /**
     * 显示历史清单信息
     * @param history
     */
    void showHistory(List<ServiceControlHistoricalListData> history);

    void showError(String error);
}
