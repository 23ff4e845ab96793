/*
 * Fetches a MeetingRoomType from the repository on an IO thread and shows it, or an error message,
 * in the attached MeetingRoomTypeView on the main thread. That view must be attached before
 * loadMeetingRoomTypes runs.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ScheduledPresenter extends BasePresenter {

    private final AppRepository meetingApi;

    private CompositeSubscription subscriptions = new CompositeSubscription();



    @Inject
    public ScheduledPresenter(AppRepository meetingApi, AppDependency dependency) {
        this.meetingApi = meetingApi;
    }


    public void loadMeetingRoomTypes(ObjectBaseData objectBaseData) {

        checkViewAttached();
        // observeOn runs the callbacks on the main thread so they may update the view; subscribeOn
        // moves the fetch itself to the IO scheduler.
        Subscription subscription = meetingApi.fetchMeetingRoomTypes(objectBaseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<MeetingRoomType, ListData>>() {
                    @Override
                    public void onCompleted() {

                        Logger.log("getMeetingRoomType() onCompleted()");

                    }

                    // An IOException gets the check-your-network-connection message; any other
                    // throwable gets the server-data-error message.
                    @Override
                    public void onError(Throwable e) {
                        ((MeetingRoomTypeView) getMvpView()).showMessage(e instanceof IOException ? "网络错误 请检查网络是否连接" : "服务器数据错误");
                    }

                    @Override
                    public void onNext(BaseData<MeetingRoomType, ListData> response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseData<MeetingRoomType, ListData> response) {

                        // A null body, data or resource list makes this throw before the view is
                        // updated, since the next line logs the list's size.
                        MeetingRoomType meetingRoomType = (MeetingRoomType) response.getBody().getData();
                        Logger.log("mMeetingRoomType.getResourceList().size = " + meetingRoomType.getResourceList().size());
                        ((MeetingRoomTypeView) getMvpView()).showMeetingRoomType(meetingRoomType);

                    }
                });
        subscriptions.add(subscription);

    }

    public void attachScheduledView(MeetingRoomTypeView view) {
        super.attachView(view);
    }


    @Override
    public void attachView(MvpView mvpView) {
        // Every attach goes through attachScheduledView, so a view that is not a
        // MeetingRoomTypeView fails here with ClassCastException.
        attachScheduledView((MeetingRoomTypeView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear rather than unsubscribe keeps the CompositeSubscription usable, so a later attach
        // can load again.
        subscriptions.clear();
    }


}
