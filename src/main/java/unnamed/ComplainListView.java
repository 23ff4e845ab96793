/*
 * Screen callbacks for a complaint list: deliver the loaded complaints, or an error message to
 * show.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ComplainList;

import java.util.List;

public interface ComplainListView extends MvpView {

    void showComplainList(List<ComplainList> complains);

    void showError(String message);
}
