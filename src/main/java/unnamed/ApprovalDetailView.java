/*
 * Callbacks that ApprovalDetailPresenter invokes on the main thread with an error text or the
 * process steps.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.ApprovalProcessList;

import java.util.List;

public interface ApprovalDetailView extends MvpView {
  void showError(String msg);

  void showProcessList(List<ApprovalProcessList> approvalProcessLists);
}
