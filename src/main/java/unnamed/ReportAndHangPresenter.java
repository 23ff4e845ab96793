/*
 * Saves a task's report or hang through the repository and tells a ReportView the outcome.
 * submitReport reads the parameters and photo list from the attached view, runs the save on the IO
 * scheduler and handles the Boolean result on the main thread. detachView cancels the save if the
 * view goes away first.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Stores a task's report ("7") or hang ("6") with its reason and photos in the local store. The
 * photos are uploaded later with the other pending data.
 */
public class ReportAndHangPresenter extends BasePresenter<ReportView> {

  private final AppRepository repository;
  /**
   * Starts as an empty subscription, so detachView can unsubscribe without a null check even when
   * nothing was submitted.
   */
  private Subscription subscription = Subscriptions.empty();

  @Inject public ReportAndHangPresenter(AppRepository repository) {
    this.repository = repository;
  }

  public void submitReport() {
    checkViewAttached();
    Map<String, String> params = getMvpView().getReportParams();
    List<InspectionSubTaskPicData> pics = getMvpView().getPicList();
    // A key missing from the params map passes null to saveTaskReport.
    subscription = repository.saveTaskReport(params.get("type"), params.get("taskId"), params.get("content"), pics)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Boolean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // The raw error message is shown, and it may be null.
            getMvpView().showMessage(e.getMessage());
          }

          @Override public void onNext(Boolean saved) {
            // onCancel tells the dialog's listener and closes the dialog.
            if (saved != null && saved) {
              getMvpView().onCancel();
            } else {
              getMvpView().showMessage("保存失败，请重试");
            }
          }
        });
  }

  @Override public void detachView() {
    super.detachView();
    subscription.unsubscribe();
  }
}
