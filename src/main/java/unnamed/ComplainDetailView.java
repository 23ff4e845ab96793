/*
 * Screen side of the detail loader: it takes one complaint's detail or an error message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ComplainDetailData;

public interface ComplainDetailView extends MvpView {

    void showComplainDetail(ComplainDetailData detail);

    void showError(String message);
}
