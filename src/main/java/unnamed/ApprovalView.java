package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;

import java.util.List;

/**
 * Callbacks that ApprovalDealListPresenter invokes on the main thread with request results.
 */
public interface ApprovalView extends MvpView {
    
    void showList(List<ApprovalTaskList> list);
    void showError(String message);
    void showSuccess();
}
