/*
 * Contract the report/hang presenter drives: it reads the parameters and photos from the view and
 * reports results back to it.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;

import java.util.List;
import java.util.Map;

/**
 * The report / hang dialog as its presenter sees it. getReportParams holds taskId, type ("7"
 * report, "6" hang) and content.
 */
public interface ReportView extends MvpView {

  void showMessage(String msg);

  Map<String, String> getReportParams();

  /**
   * The photos saved with the report.
   */
  List<InspectionSubTaskPicData> getPicList();

  void onCancel();
}
