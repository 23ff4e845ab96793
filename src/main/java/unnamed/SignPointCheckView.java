/*
 * Callbacks the sign point presenters invoke on the main thread: an error text, a fetched point
 * list, or one check result.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.data.model.response.SignPointListData;

import java.util.List;

public interface SignPointCheckView extends MvpView {


    void showError(String cause);
    void showSignPointList(List<SignPointListData> data);
    void showCheckResult(SignPointData data,final String tag, final int row);
}
