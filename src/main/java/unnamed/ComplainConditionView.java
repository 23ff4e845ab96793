/*
 * Screen side of the condition loader: it takes the loaded conditions or an error message to show.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ComplainConditionListData;

import java.util.List;

public interface ComplainConditionView extends MvpView {

    void showConditions(List<ComplainConditionListData> conditions);

    void showError(String message);
}
