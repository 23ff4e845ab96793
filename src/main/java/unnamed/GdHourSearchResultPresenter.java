/*
 * Runs a work-hour search for the attached view. searchHours cancels any earlier search before
 * starting a new one, fetches on the io scheduler and delivers on the main thread, so only the
 * latest query can reach the view. A result code of "0" passes the list, or an empty list when the
 * body has none; other codes pass the server's message to showError.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Searches work hours by keyword.
 */
public class GdHourSearchResultPresenter extends BasePresenter<GdHourSearchResultView> {

  /**
   * Filled by the members injector after construction, so it is still null while the constructor
   * runs.
   */
  @Inject
  public AppPreferences preferences;

  private final AppRepository repository;
  private Subscription subscription = Subscriptions.empty();

  @Inject
  public GdHourSearchResultPresenter(AppRepository repository) {
    this.repository = repository;
  }

  public void searchHours(ObjectBaseData requestData) {
    checkViewAttached();
    // Cancelling first means a slow earlier search cannot overwrite the results of a newer
    // keyword.
    subscription.unsubscribe();
    subscription = repository.fetchGdHourList(requestData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseData<Data, GdHourSearchListData>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            if (e instanceof IOException) {
              getMvpView().showError("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              getMvpView().showError("服务器数据错误");
            } else {
              getMvpView().showError(e.getMessage());
            }
          }

          @Override public void onNext(BaseData<Data, GdHourSearchListData> data) {
            if (data == null) {
              getMvpView().showError("数据错误");
            } else if ("0".equals(data.getHead().resultcode)) {
              List<GdHourSearchListData> list = data.getBody().getList();
              // An empty list is passed instead of null, so the view always receives a list, even
              // when there are no rows to show.
              getMvpView().showResults(list != null ? list : new ArrayList<GdHourSearchListData>());
            } else {
              getMvpView().showError(data.getHead().errormsg);
            }
          }
        });
  }

  @Override
  public void detachView() {
    super.detachView();
    subscription.unsubscribe();
  }
}
