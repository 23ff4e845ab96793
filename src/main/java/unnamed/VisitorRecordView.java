/*
 * Declares the screen callbacks for the visitor record list: an error message, the records to
 * show, and query parameters.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.VisitorRegistrationRecordData;

import java.util.List;
import java.util.Map;

public interface VisitorRecordView extends MvpView{


    void showError(String message);

    void showRecords(List<VisitorRegistrationRecordData> list);

    Map<String, String> getQueryParams();
}
