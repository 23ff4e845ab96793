/*
 * Sends two requests for an attached view: obtainCheckOrders loads the order list and
 * checkOrderModify submits a change. Each takes its parameter map from the view, adds staffId and
 * companyCode from the repository and builds the request with RequestBuilder. Each runs on the io
 * scheduler and delivers on the main thread. Result code "0" counts as success; any other code
 * shows the server's errormsg, and transport failures become fixed messages. Subscriptions collect
 * in mSubscription until detachView clears them.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import unnamed.AppRepository;
import unnamed.RequestBuilder;

public class CheckOrderTimeListPresenterImpl extends BasePresenter<CheckOrderTimeListPresenter> {
    private final AppRepository mDataManager;
    /**
     * Holds every request subscription so detachView can cancel them together; clear leaves it
     * usable for a later attach.
     */
    private CompositeSubscription mSubscription = new CompositeSubscription();

    @Inject
    public CheckOrderTimeListPresenterImpl(AppRepository dataManager) {
        super();
        mDataManager = dataManager;
    }

    @Override
    public void attachView(CheckOrderTimeListPresenter mvpView) {
        super.attachView(mvpView);
    }

    public void checkOrderModify() {

        // Comes first because every later step goes through getMvpView.
        checkViewAttached();

        // The view's map is changed in place: both ids are written into the object the view
        // returned, replacing any keys of the same name.
        ArrayMap<String, String> map = getMvpView().getSubmitOrderParameter();
        map.put("staffId", mDataManager.getStaffId());
        map.put("companyCode", mDataManager.getCompanyCode());

        ObjectBaseData ob = RequestBuilder.build(map);
        Subscription subscription = mDataManager.fetchEquipmentObject(ob).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Observer<ObjectBaseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures, timeouts included, get the connection message; an
                        // HttpException from a non-2xx reply gets the server error message;
                        // anything else shows its own message.
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {// 包装http请求错误的异常，可以处理自己请求的接口错误的响应体等。。。

                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseData data) {
                        // Only the head's result code is checked, since success() carries no data.
                        if ("0".equals(data.getHead().resultcode)) {
                            getMvpView().success();
                        } else {
                            getMvpView().showError(data.getHead().errormsg);
                        }
                    }
                });
        mSubscription.add(subscription);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing after super.detachView unsubscribes pending requests, so their callbacks do not
        // reach the detached view.
        if (mSubscription != null) mSubscription.clear();
    }

    void obtainCheckOrders() {
        checkViewAttached();

        ArrayMap<String, String> map = getMvpView().getMapParameter();
        map.put("staffId", mDataManager.getStaffId());
        map.put("companyCode", mDataManager.getCompanyCode());

        ObjectBaseData ob = RequestBuilder.build(map);
        Subscription subscription = mDataManager.fetchCheckTaskTimes(ob).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<Data, CheckTaskTimeListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {// 包装http请求错误的异常，可以处理自己请求的接口错误的响应体等。。。

                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, CheckTaskTimeListData> data) {
                        if ("0".equals(data.getHead().resultcode)) {
                            List<CheckTaskTimeListData> results = data.getBody().getList();
                            // A missing or empty list goes on as a new empty ArrayList, so on
                            // success the view is never handed null.
                            if (results == null || results.isEmpty()) {
                                getMvpView().success(new ArrayList<CheckTaskTimeListData>());
                            } else {
                                getMvpView().success(results);
                            }
                        } else {
                            getMvpView().showError(data.getHead().errormsg);
                        }
                    }
                });
        mSubscription.add(subscription);
    }
}
