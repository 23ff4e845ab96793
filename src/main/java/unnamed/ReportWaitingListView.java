/*
 * Receives either the waiting reports from ReportWaitingListPresenter or an error text to display.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ReportWaitingListData;

import java.util.List;

public interface ReportWaitingListView extends MvpView{

    void showReportList(List<ReportWaitingListData> reportList);

    void showError(String message);
}
