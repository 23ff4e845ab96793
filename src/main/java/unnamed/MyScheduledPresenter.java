/*
 * Loads and updates the user's meeting room bookings for a MyScheduledView. Each request method
 * checks that a view is attached, starts an AppRepository call on the io scheduler, receives the
 * result on the Android main thread and keeps the subscription in one shared
 * CompositeSubscription. Results go to showScheduledList, showRoomDetail or onScheduleUpdated, and
 * failures go to showError. detachView cancels all pending requests, so attach a view before
 * calling any request method.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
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

public class MyScheduledPresenter extends BasePresenter<MyScheduledView>{

    private final AppRepository api;
    private CompositeSubscription subscriptions;

    @Inject
    public MyScheduledPresenter(AppRepository api,AppDependency localStore) {
        this.api = api;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Calls super.attachView directly. Calling this.attachView would loop back through the
     * override below.
     */
    public void attachMvpView(MyScheduledView view) {
        super.attachView(view);
    }

    @Override
    public void attachView(MyScheduledView view) {
        attachMvpView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes every pending request but leaves the set usable, so the presenter
        // can be attached again and start new requests. unsubscribe() would reject later
        // additions.
        subscriptions.clear();
    }

    public void loadScheduledList(ObjectBaseData data){
        checkViewAttached();

        // subscribeOn runs the request on the io scheduler and observeOn delivers every callback
        // on the main thread, so the view can be updated directly. Their order in the chain does
        // not change this.
        Subscription subscr = api.fetchMyScheduledList(data)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // An IOException (a network failure) and an HttpException (a
                                // non-2xx response) each show a fixed message. Any other error
                                // shows its own message, which may be null.
                                if (e instanceof IOException) {
                                    getMvpView().showError("网络错误 请检查网络是否连接");
                                } else if (e instanceof HttpException) {
                                    getMvpView().showError("服务器数据错误");

                                } else {
                                    getMvpView().showError(e.getMessage());

                                }
                            }

                            @Override
                            public void onNext(Object o) {
                                // The raw Subscriber receives an Object, so the response is cast
                                // to the expected BaseData shape. A response of another type fails
                                // the cast.
                                BaseData<Data, MyScheduledListData> dataBaseData = (BaseData) o;
                                handleList(dataBaseData);

                            }

                            public void handleList(BaseData<Data, MyScheduledListData> data) {

                                // Passes the body's list on unchanged, so an empty list reaches
                                // the view as is.
                                List<MyScheduledListData> allList = data.getBody().getList();
                                getMvpView().showScheduledList(allList);
                            }
                        });

        subscriptions.add(subscr);
    }


        /**
         * Fetches the result for one booking and hands the body's data object to showRoomDetail.
         * Unlike the list load, every error is shown by its raw message.
         */
        public void loadRoomDetail(ObjectBaseData data){
            checkViewAttached();
            Subscription subscr = api.fetchScheduledResultList(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            getMvpView().showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            BaseData<ScheduledMRoomResultData, ListData> dataBaseData = (BaseData)o;
                            handleRoomDetail(dataBaseData);

                        }
                        public void handleRoomDetail(BaseData<ScheduledMRoomResultData, ListData> data) {
                            ScheduledMRoomResultData resultData = data.getBody().getData();
                            MyScheduledView myScheduledView = getMvpView();
                            myScheduledView.showRoomDetail(resultData);
                        }

                    });
            subscriptions.add(subscr);

    }

    /**
     * Passes or rejects a booking; the view reloads its list afterwards, or shows the server's refusal.
     */
    public void updateSchedule(ObjectBaseData data) {
        checkViewAttached();
        // The Subscriber here is typed, so onNext needs no cast, unlike the two loads above.
        Subscription subscr = api.updateSchedule(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> response) {
                        // Only result code "0" counts as success and calls onScheduleUpdated. Any
                        // other code, or a null one, shows the head's errormsg instead.
                        if ("0".equals(response.getHead().resultcode)) {
                            getMvpView().onScheduleUpdated();
                        } else {
                            getMvpView().showError(response.getHead().errormsg);
                        }
                    }
                });
        // Added to the shared set so that a detach cancels the update too.
        subscriptions.add(subscr);
    }
}
