/*
 * The contract for the grab-list screen: showing rows, the grab result for each repair id, and
 * errors.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.GrabListData;

import java.util.List;

public interface GrabListView extends MvpView {

    void showGrabList(List<GrabListData> items);

    void onGrabSuccess(String repairId);

    void onGrabFailed(String msg);

    void showError(String msg);
}
