/*
 * Fetches the collection fee data and passes it to the attached view. loadHourList must be called
 * while a view is attached. The request runs on the io scheduler and results arrive on the main
 * thread. There, errors become messages, and the body is shown only when the head's resultcode is
 * "0".
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Loads the work-hour tree (the collections of the hour and fee lists) for the hour picker.
 */
public class GdHourPresenter extends BasePresenter<GdHourView> {

  private final AppRepository repository;
  /**
   * Starts as an empty subscription so that detachView can unsubscribe even if no load ever ran.
   */
  private Subscription subscription = Subscriptions.empty();

  /**
   * appDependency is accepted for injection but not kept.
   */
  @Inject
  public GdHourPresenter(AppRepository repository, AppDependency appDependency) {
    this.repository = repository;
  }

  public void loadHourList(ObjectBaseData requestData) {
    checkViewAttached();
    subscription = repository.fetchGdCollectionFees(requestData)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseData<GdCollectionFeeData, ListData>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable e) {
            // IOException covers network failures such as timeouts; HttpException stands for a
            // non-success HTTP status reported through Retrofit.
            if (e instanceof IOException) {
              getMvpView().showError("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              getMvpView().showError("服务器数据错误");
            } else {
              getMvpView().showError(e.getMessage());
            }
          }

          @Override public void onNext(BaseData<GdCollectionFeeData, ListData> data) {
            // The null checks come before the resultcode check, so a missing body reports the
            // generic data error even when the head carries its own error message.
            if (data == null || data.getBody() == null || data.getBody().getData() == null) {
              getMvpView().showError("数据错误");
            } else if ("0".equals(data.getHead().resultcode)) {
              getMvpView().showCollectionFee(data.getBody().getData());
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
