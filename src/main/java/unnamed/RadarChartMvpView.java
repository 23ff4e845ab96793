/*
 * Three display callbacks that the radar presenter drives: one for chart data, one for the company
 * list, and one for an error text shown in place of either.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.CompanyListData;
import com.jalnovia.propertycommunity.data.model.response.RadarChartData;

import java.util.List;

/**
 * The radar start page as its presenter sees it.
 */
public interface RadarChartMvpView extends MvpView {
  void showRadarData(RadarChartData radarChartData);

  void showCompanyList(List<CompanyListData> companyData);

  void showError(String msg);
}
