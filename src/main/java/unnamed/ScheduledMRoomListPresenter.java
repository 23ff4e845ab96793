/*
 * Requests the scheduled-room list from AppRepository and pushes the body list to the attached
 * ScheduledMRoomView. A view must be attached before loadMeetingRoomTypes is called; the request
 * runs on an io thread and reports on the main thread. Each request's subscription joins one
 * composite, which detachView clears so pending results stop reaching the view.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads one page of the rooms of a room type (or the rooms of a building on a day) and hands it to
 * the attached ScheduledMRoomView.
 */
public class ScheduledMRoomListPresenter extends BasePresenter<ScheduledMRoomView> {

    private final AppRepository meetingApi;

    /**
     * detachView only clears this composite, so it keeps accepting new subscriptions after the
     * view is attached again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ScheduledMRoomListPresenter(AppRepository meetingApi, AppDependency dependency) {
        this.meetingApi = meetingApi;
    }

    public void attachMeetingRoomTypeView(ScheduledMRoomView view) {
        super.attachView(view);
    }

    public void loadMeetingRoomTypes(ObjectBaseData objectBaseData) {
        checkViewAttached();
        // subscribeOn moves the fetch to the io scheduler, and observeOn delivers onNext and
        // onError on the Android main thread, where the view can be touched.
        Subscription subscription = meetingApi.fetchScheduledRooms(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ScheduledMRoomData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException and HttpException get fixed messages for network and server
                        // failures; any other error shows its own message, which may be null.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ScheduledMRoomData> response) {
                        getMvpView().showScheduledMRooms(response.getBody().getList());
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }
}
