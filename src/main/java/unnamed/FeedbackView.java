/*
 * FeedbackPresenter reports a submission's response head or an error text through this contract.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;

public interface FeedbackView extends MvpView{

    void onFeedbackSuccess(BaseDataHead baseDataHead);

    void showError(String message);
}
