/*
 * Requests the office list with the given request data and hands the body's list to the view. This
 * presenter manages its own CompositeSubscription instead of using RequestPresenter, with the same
 * thread switch and the same error mapping. onNext reads getBody().getList() without checking the
 * result code. detachView cancels a pending request.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the office buildings that have meeting rooms, grouped by city.
 */
public class ScheduledAllOfficePresenter extends BasePresenter<ScheduledAllOfficeView> {

    private final AppRepository meetingApi;
    /**
     * Collects the running requests so that detachView can cancel them all with clear().
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public ScheduledAllOfficePresenter(AppRepository meetingApi, AppDependency dependency) {
        this.meetingApi = meetingApi;
    }

    public void loadOffices(ObjectBaseData data) {
        // Called before subscribing, so no request is started without this check.
        checkViewAttached();
        // observeOn is written before subscribeOn. subscribeOn still moves the request onto io
        // wherever it appears, and observeOn still delivers onNext and onError on the main thread.
        subscriptions.add(meetingApi.fetchScheduledOffices(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ScheduledCurrentCity, ScheduledAllOffices>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException means no response arrived, and HttpException means a non-2xx
                        // status. Other errors show their own message.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ScheduledCurrentCity, ScheduledAllOffices> response) {
                        // Each list entry is one city with its office buildings.
                        getMvpView().showOffices(response.getBody().getList());
                    }
                }));
    }

    @Override
    public void detachView() {
        // The view is detached before the requests are cancelled, matching RequestPresenter.
        super.detachView();
        subscriptions.clear();
    }
}
