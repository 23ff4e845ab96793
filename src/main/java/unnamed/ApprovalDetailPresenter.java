/*
 * Fetches an approval's process steps on an io thread and hands the body list to an
 * ApprovalDetailView on the main thread. Every call to loadApprovalProcess adds its subscription
 * to one CompositeSubscription without cancelling earlier ones, so several loads can be in flight
 * at once. detachView clears them all.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ApprovalProcessList;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ApprovalDetailPresenter extends BasePresenter<ApprovalDetailView> {

  private final AppRepository apiService;
  /**
   * clear(), unlike unsubscribe(), leaves the composite reusable, so loads still work after the
   * view is attached again.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();


  @Inject
  public ApprovalDetailPresenter(AppRepository apiService, AppDependency appDependency) {
    this.apiService = apiService;
  }

  @Override public void attachView(ApprovalDetailView approvalDetailView) {
    super.attachView(approvalDetailView);
  }

  public void loadApprovalProcess(ObjectBaseData data) {
    checkViewAttached();
    Subscription approvalSub = apiService.fetchApprovalProcesses(data)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<Data, ApprovalProcessList>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // IOException means the request never got a response, and HttpException means the
            // server answered with a non-2xx status. Each gets its own fixed message, and any
            // other error shows its own message text.
            if (e instanceof IOException) {
              getMvpView().showError("\u7f51\u7edc\u9519\u8bef \u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
            } else if (e instanceof HttpException) {
              getMvpView().showError("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef");
            } else {
              getMvpView().showError(e.getMessage());
            }
          }

          @Override public void onNext(BaseData<Data, ApprovalProcessList> approvalProcessListBaseData) {
            handleProcesses(approvalProcessListBaseData);
          }

          private void handleProcesses(BaseData<Data, ApprovalProcessList> dataApprovalProcessListBaseData) {
            // The body list goes to the view as is; the head of the response is not inspected.
            List<ApprovalProcessList> approvalProcessLists = dataApprovalProcessListBaseData.getBody().getList();

            getMvpView().showProcessList(approvalProcessLists);
          }
        });
    subscriptions.add(approvalSub);
  }

  @Override
  public void detachView() {
    super.detachView();
    subscriptions.clear();
  }
}
