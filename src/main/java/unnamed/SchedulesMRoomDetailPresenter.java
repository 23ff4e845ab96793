/*
 * Sends a meeting-room booking request through AppRepository and reports the result to the
 * attached SchedulesMRoomDetailView. scheduleRoom requires an attached view, runs the request on
 * an io thread and delivers the outcome on the main thread. detachView then cancels a booking
 * still in flight, so no later callback reaches a detached view.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Books a meeting room for a time range.
 */
public class SchedulesMRoomDetailPresenter extends BasePresenter<SchedulesMRoomDetailView> {

    private final AppRepository meetingApi;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public SchedulesMRoomDetailPresenter(AppRepository meetingApi, AppDependency dependency) {
        this.meetingApi = meetingApi;
    }

    public void scheduleRoom(ObjectBaseData data) {
        checkViewAttached();
        // The subscription goes straight into the composite, so detachView can cancel it; nothing
        // else keeps a reference to it.
        subscriptions.add(meetingApi.scheduleMeetingRoom(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledMRoomResultData, ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures and HTTP error responses get fixed messages; other
                        // exceptions pass on their own message, which may be null.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ScheduledMRoomResultData, ListData> response) {
                        // A reply counts as success only when the head's resultcode is exactly
                        // "0"; comparing from the constant keeps a null code on the error path,
                        // which shows the server's errormsg.
                        if ("0".equals(response.getHead().resultcode)) {
                            getMvpView().showScheduleResult(response.getBody().getData());
                        } else {
                            getMvpView().showError(response.getHead().errormsg);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }
}
