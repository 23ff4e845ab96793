/*
 * Talks to AppRepository for the grab-order screens and reports to a GrabListView. loadGrabList
 * and loadGrabListFiltered fetch the same list and share loadSubscription. They differ in the
 * action argument and in how a non-zero result code is handled. checkGrabState asks for one
 * order's grab result and stores flagSubscription. Every request needs a view attached first
 * because callbacks cast getMvpView() to GrabListView, and detachView cancels both stored
 * subscriptions after releasing the view.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the grab list and checks whether a grab succeeded. Work runs on the io scheduler, and
 * every view callback runs on the Android main thread.
 */
public class GrabRepairPresenter extends BasePresenter {
    private final AppRepository repository;

    /**
     * One field per kind of request. Starting a new list load or grab check replaces the stored
     * subscription, and an earlier request still running is not cancelled.
     */
    private Subscription loadSubscription, flagSubscription;

    @Inject
    public GrabRepairPresenter(final AppRepository repository) {
        this.repository = repository;
    }

    public void loadGrabList(int operationType) {
        // The view check runs before the request starts, and every callback below casts
        // getMvpView() to GrabListView.
        checkViewAttached();

        // An empty action string loads the unfiltered list.
        loadSubscription = repository.fetchGrabList(operationType, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, GrabListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException gets the network timeout message and HttpException gets the
                        // server error message. Anything else shows the exception's own message.
                        if (e instanceof IOException) {
                            ((GrabListView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((GrabListView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((GrabListView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, GrabListData> listBaseData) {
                        handleData(listBaseData);
                    }

                    void handleData(BaseData<Data, GrabListData> data) {
                        // resultcode "0" means success. Any other code shows the head's errormsg.
                        if ("0".equals(data.getHead().resultcode)) {
                            // getBody() is read only on resultcode "0", so an error response does
                            // not need a body.
                            List<GrabListData> itemList = data.getBody().getList();
                            // A null list is replaced by an empty list, so showGrabList never
                            // receives null.
                            if (itemList == null || itemList.isEmpty()) {
                                ((GrabListView) getMvpView()).showGrabList(new ArrayList<GrabListData>());
                            } else {
                                ((GrabListView) getMvpView()).showGrabList(itemList);
                            }
                        } else {
                            ((GrabListView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }
                });
    }

    /**
     * Shares loadSubscription with loadGrabList, so whichever load started last is the one
     * detachView cancels. Unlike loadGrabList, a non-zero result code reaches no view method.
     */
    public void loadGrabListFiltered(int operationType, String action) {
        checkViewAttached();

        // Same as loadGrabList but passes the action through to filter the list.
        loadSubscription = repository.fetchGrabList(operationType, action)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, GrabListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as loadGrabList, reported through showError.
                        if (e instanceof IOException) {
                            ((GrabListView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((GrabListView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((GrabListView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, GrabListData> listBaseData) {
                        handleData(listBaseData);
                    }

                    void handleData(BaseData<Data, GrabListData> data) {
                        // Only resultcode "0" updates the view. Other codes produce no callback.
                        if ("0".equals(data.getHead().resultcode)) {
                            List<GrabListData> itemList = data.getBody().getList();
                            // Null and empty lists both become a new empty ArrayList, as in
                            // loadGrabList.
                            if (itemList == null || itemList.isEmpty()) {
                                ((GrabListView) getMvpView()).showGrabList(new ArrayList<GrabListData>());
                            } else {
                                ((GrabListView) getMvpView()).showGrabList(itemList);
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server for the grab result of one repair order and reports it through onGrabSuccess
     * or onGrabFailed.
     */
    public void checkGrabState(final String repairId) {
        checkViewAttached();

        // The grab result comes from fetchFileInfo for this repairId, and its body data is read as
        // a Map below.
        flagSubscription = repository.fetchFileInfo(repairId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ObjectBaseData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to onGrabFailed, not showError, so the grab flow handles them.
                        if (e instanceof IOException) {
                            ((GrabListView) getMvpView()).onGrabFailed("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((GrabListView) getMvpView()).onGrabFailed("服务器数据错误");
                        } else {
                            ((GrabListView) getMvpView()).onGrabFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseData objectBaseData) {
                        handleCheckData(objectBaseData);
                    }

                    void handleCheckData(ObjectBaseData data) {
                        // A resultcode other than "0" reports errormsg through onGrabFailed,
                        // unlike the missing-map case below, which reports nothing.
                        if ("0".equals(data.getHead().resultcode)) {
                            // The body data is cast unchecked to a raw Map, so a value of any
                            // other type throws ClassCastException here.
                            Map itemData = (Map) data.getBody().getData();
                            // A missing or empty body map ends the check with no callback.
                            if (itemData == null || itemData.isEmpty()) {
                                return;
                            }
                            // Both values are cast to String. id is passed to onGrabSuccess as
                            // read, even if the map has no repairid.
                            String id = (String) itemData.get("repairid");
                            String flag = (String) itemData.get("flag");
                            // flag "1" means this user got the order, and "0" means it was already
                            // taken. Any other non-empty flag is treated as timed out. An empty
                            // flag reports nothing.
                            if (!TextUtils.isEmpty(flag)) {
                                // Example: a map with repairid "12" and flag "1" calls
                                // onGrabSuccess("12"). The same map with flag "0" calls
                                // onGrabFailed with the already-taken text, and flag "2" falls
                                // through to the timed-out text.
                                if ("1".equals(flag)) {
                                    ((GrabListView) getMvpView()).onGrabSuccess(id);
                                } else if ("0".equals(flag)) {
                                    ((GrabListView) getMvpView()).onGrabFailed("工单已被抢");
                                } else {
                                    ((GrabListView) getMvpView()).onGrabFailed("该工单已超时");
                                }
                            }
                        } else {
                            ((GrabListView) getMvpView()).onGrabFailed(data.getHead().errormsg);
                        }
                    }
                });
    }

    /**
     * Goes straight to BasePresenter.attachView, so it does not loop back through the override
     * below.
     */
    public void attachGrabListView(GrabListView view) {
        super.attachView(view);
    }

    /**
     * The cast means any MvpView passed here must be a GrabListView.
     */
    @Override
    public void attachView(MvpView mvpView) {
        attachGrabListView((GrabListView) mvpView);
    }

    @Override
    public void detachView() {
        // The view is released first, then whatever the two fields still hold is cancelled. A
        // request already replaced in its field is not reached here.
        super.detachView();
        // Either subscription may be null if its request never started.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (flagSubscription != null) {
            flagSubscription.unsubscribe();
        }
    }
}
