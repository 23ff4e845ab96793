/*
 * View callbacks a presenter uses to deliver the report list or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyReportListData;

import java.util.List;

public interface MyReportListView extends MvpView {

    void showError(String error);

    void showReportList(List<MyReportListData> reports);
}
