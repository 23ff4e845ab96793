/*
 * Fetches property notices over the network, and reads and writes stored notices through the
 * repository, reporting results to a PropertyNoticeView. The view must be bound with bindView
 * before either loadNotices, because both start with checkViewAttached. The two-argument form
 * shows the stored list and then chains into the one-argument network load. Every request runs on
 * the io scheduler, and its Subscription goes into one shared CompositeSubscription that
 * detachView clears. The mark and save methods write to the store without touching the view.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the notices of one type from the server and keeps their read state in the local store.
 */
public class PropertyNoticePresenter extends BasePresenter<PropertyNoticeView> {
    private final AppRepository repository;
    /**
     * Shared by all five request methods, so the single clear in detachView stops every pending
     * request.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public PropertyNoticePresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void bindView(PropertyNoticeView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, unlike unsubscribe, leaves the composite open, so requests added after a view is
        // bound again still run.
        subscriptions.clear();
    }

    public void loadNotices(ObjectBaseData objectBaseData) {
        checkViewAttached();
        // subscribeOn puts the fetch on the io scheduler wherever it sits in the chain. observeOn
        // delivers the callbacks on the main thread, where the view may be touched.
        Subscription s = repository.fetchPropertyNoticeData(objectBaseData).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            getMvpView().showEmpty();
                        }
                    }

                    @Override
                    public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> baseData) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getMvpView().hideLoading();
                        // Notices are shown only when the head's resultcode is the string "0" and
                        // the body has data. For example, resultcode "0" with null data, or any
                        // other code, gives showEmpty. The announcement URL is set before the list
                        // is shown.
                        if ("0".equals(baseData.getHead().resultcode) && baseData.getBody().getData() != null) {
                            getMvpView().setAnnouncementUrl(baseData.getBody().getData().getAnnouncementUrl());
                            getMvpView().showNotices(baseData.getBody().getList());
                        } else {
                            getMvpView().showEmpty();
                        }
                    }
                });
        subscriptions.add(s);
    }

    /**
     * The stored notices of one type go to the view first, as the list the server's are merged
     * with; then the server's are loaded.
     */
    public void loadNotices(final ObjectBaseData objectBaseData, String userId, String buildingId, String noticeType) {
        checkViewAttached();
        // Each emission of the stored list starts its own network load. A failed read still goes
        // on to the network load, so the server fetch happens whether or not the store answered.
        subscriptions.add(repository.fetchPropertyNoticeList(userId, buildingId, noticeType).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<PropertyNoticeListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        if (isViewAttached()) {
                            loadNotices(objectBaseData);
                        }
                    }

                    @Override
                    public void onNext(List<PropertyNoticeListData> stored) {
                        if (isViewAttached()) {
                            // setStoredNotices runs before the network request is subscribed, so
                            // the stored list is in the view before any showNotices can arrive.
                            getMvpView().setStoredNotices(stored);
                            loadNotices(objectBaseData);
                        }
                    }
                }));
    }

    public void markNoticeRead(PropertyNoticeListData notice) {
        // The state is changed on the passed object at once, on the caller's thread. The in-memory
        // notice therefore reads "1" even if the save below fails.
        notice.setState("1");
        // There is no observeOn here, because the result is only logged on failure and nothing
        // touches the view.
        subscriptions.add(repository.savePropertyNotice(notice).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        }));
    }

    /**
     * Marks every stored notice of this staff member and type as read.
     */
    public void markAllRead(String noticeType) {
        // getStaffCode is read on the calling thread when this method runs, not on the io thread.
        subscriptions.add(repository.updateNoticeState(repository.getStaffCode(), noticeType).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        }));
    }

    public void saveNotices(List<PropertyNoticeListData> notices, String userId, String buildingId, String announcementUrl, String noticeType) {
        // The list and its user, building, URL and type are handed on unchanged. A failure is only
        // logged.
        subscriptions.add(repository.savePropertyNotices(notices, userId, buildingId, announcementUrl, noticeType).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
            }
        }));
    }

    /**
     * Nothing to show for this type.
     */
    public void handleEmpty(String noticeType) {
        // Unlike loadNotices, this does not call checkViewAttached. With no view bound it does
        // nothing instead of throwing.
        if (isViewAttached()) {
            getMvpView().hideLoading();
            getMvpView().showEmpty();
        }
    }
}
