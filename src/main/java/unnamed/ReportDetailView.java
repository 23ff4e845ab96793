/*
 * View contract for a report detail screen: it receives the report with its pictures, a picture
 * list alone, a delete confirmation or an error text.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.data.model.response.ReportDetailData;

import java.util.List;

/**
 * Callbacks are delivered on the main thread by ReportWaitingDetailPresenter.
 */
public interface ReportDetailView extends MvpView {

    void showReportDetail(ReportDetailData reportDetail, List<MyReportCommitPictureData> pictures);

    void showPictures(List<MyReportCommitPictureData> pictures);

    void onDeleteSuccess();

    void showError(String message);
}
