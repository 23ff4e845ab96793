/*
 * Fetches equipment data through AppRepository for an attached EquipmentView and reports the
 * outcome back to it. loadEquipmentList and loadEquipmentDetail each build a request from the
 * view's getRequestParams, run the call on the io scheduler and deliver the result on the Android
 * main thread. There, a head resultcode of "0" shows the body and any other code shows the head's
 * errormsg. The view must be attached before either load, and detachView unsubscribes the
 * subscription stored by the latest load.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.EquipmentInfo;
import com.jalnovia.propertycommunity.data.model.response.EquipmentListInfo;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class EquipmentPresenter extends BasePresenter<EquipmentView> {

  private AppRepository service;
  /**
   * Starts as an empty subscription so detachView has something to unsubscribe even when no load
   * has run.
   */
  private Subscription subscription = Subscriptions.empty();

  @Inject public EquipmentPresenter(AppRepository apiService) {
    this.service = apiService;
  }

  public void attachEquipmentView(EquipmentView mvpView) {
    super.attachView(mvpView);
  }

  /**
   * Routes to attachEquipmentView, which calls the base attachView directly, so this override does
   * not call itself again.
   */
  @Override public void attachView(EquipmentView mvpView) {
    attachEquipmentView(mvpView);
  }

  public void loadEquipmentList() {
    checkViewAttached();
    // Parameters are read from the view when the load starts, so the view must have filled them by
    // then.
    ObjectBaseData param = RequestBuilder.build(getMvpView().getRequestParams());
    subscription = service.fetchEquipmentList(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseData<Data, EquipmentListInfo>>() {
          @Override public void onCompleted() {

          }

          // Network-level IOExceptions and HTTP error responses get fixed messages; any other
          // throwable passes its own message, which may be null.
          @Override public void onError(Throwable e) {
            if (e instanceof IOException) {
              getMvpView().showError("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              //其他错误
              getMvpView().showError("服务器数据错误");
            }else {
              getMvpView().showError(e.getMessage());
            }
          }

          @Override public void onNext(BaseData<Data, EquipmentListInfo> data) {
            handleListResult(data);
          }
        });
  }

  private void handleListResult(BaseData<Data, EquipmentListInfo> data) {
    // Comparing with "0".equals keeps a null resultcode on the error branch instead of throwing.
    if ("0".equals(data.getHead().resultcode)) {
      List<EquipmentListInfo> equipmentList = data.getBody().getList();
      getMvpView().showEquipmentList(equipmentList);
    } else {
      getMvpView().showError(data.getHead().errormsg);
    }
  }

  public void loadEquipmentDetail() {
    checkViewAttached();
    ObjectBaseData params = RequestBuilder.build(getMvpView().getRequestParams());
    subscription = service.fetchEquipmentInfo(params)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseData<EquipmentInfo, ListData>>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            if (e instanceof IOException) {
              getMvpView().showError("连接超时，请检查网络是否连接");
            } else if (e instanceof HttpException) {
              //其他错误
              getMvpView().showError("服务器数据错误");
            }else {
              getMvpView().showError(e.getMessage());
            }
          }

          @Override public void onNext(BaseData<EquipmentInfo, ListData> data) {
            handleDetailResult(data);
          }
        });
  }

  private void handleDetailResult(BaseData<EquipmentInfo, ListData> data) {
    if ("0".equals(data.getHead().resultcode)) {
      // Detail responses carry one record in getData, while list responses in handleListResult
      // carry their rows in getList.
      EquipmentInfo equipmentInfo = data.getBody().getData();

      getMvpView().showEquipment(equipmentInfo);
    } else {
      getMvpView().showError(data.getHead().errormsg);
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    // The field is nulled after unsubscribing, so a second detachView skips this block.
    if (subscription != null) {
      subscription.unsubscribe();
      subscription = null;
    }
  }

}
