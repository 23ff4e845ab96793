/*
 * View callbacks for receiving the available report types or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;

import java.util.List;

public interface MyReportTypeView extends MvpView {

    void showError(String error);

    void showReportTypes(List<MyReportTypeData> types);
}
