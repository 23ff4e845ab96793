/*
 * Each load first checks that a view is attached. It then runs its repository request on an io
 * thread and delivers on the main thread, where the response head decides between the view's data
 * method and its showError. Both requests go into one CompositeSubscription, so detachView cancels
 * every pending load at once. Throwables are turned into texts by the private showError, and the
 * two loads are independent and may run together.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.response.CompanyListData;
import com.jalnovia.propertycommunity.data.model.response.RadarChartData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the company list and the radar chart data for the radar start page.
 */
public class RadarChartPresenter extends BasePresenter<RadarChartMvpView> {
  private final AppRepository repository;
  /**
   * Shared by both loads; clear in detachView cancels them and leaves the composite usable for the
   * next attach.
   */
  private CompositeSubscription subscriptions = new CompositeSubscription();

  @Inject public RadarChartPresenter(AppRepository repository) {
    this.repository = repository;
  }

  /**
   * The radar data is keyed by company code; this is the signed-in staff's company.
   */
  public String getCompanyId() {
    return repository.getCompanyCode();
  }

  public void loadCompanyList() {
    checkViewAttached();
    subscriptions.add(repository.fetchCompanyList()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseData<Data, CompanyListData>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            showError(e);
          }

          @Override public void onNext(BaseData<Data, CompanyListData> data) {
            // A null response shows a fixed error text. Otherwise resultcode "0" means success and
            // any other code shows the server's errormsg.
            if (data == null) {
              getMvpView().showError("数据错误");
            } else if ("0".equals(data.getHead().resultcode)) {
              getMvpView().showCompanyList(data.getBody().getList());
            } else {
              getMvpView().showError(data.getHead().errormsg);
            }
          }
        }));
  }

  public void loadRadarData() {
    checkViewAttached();
    subscriptions.add(repository.fetchRadarChart()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseData<RadarChartData, ListData>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            showError(e);
          }

          @Override public void onNext(BaseData<RadarChartData, ListData> data) {
            if (data == null) {
              getMvpView().showError("数据错误");
            } else if ("0".equals(data.getHead().resultcode)) {
              getMvpView().showRadarData(data.getBody().getData());
            } else {
              getMvpView().showError(data.getHead().errormsg);
            }
          }
        }));
  }

  /**
   * IOException (no network or a timeout) gives a connection hint, HttpException (a non-2xx reply)
   * gives a server-error text, and anything else shows its own message, which may be null.
   */
  private void showError(Throwable e) {
    if (e instanceof IOException) {
      getMvpView().showError("连接超时，请检查网络是否连接");
    } else if (e instanceof HttpException) {
      getMvpView().showError("服务器数据错误");
    } else {
      getMvpView().showError(e.getMessage());
    }
  }

  @Override public void detachView() {
    super.detachView();
    // Clearing unsubscribes both loads, so their callbacks no longer reach the detached view.
    subscriptions.clear();
  }
}
