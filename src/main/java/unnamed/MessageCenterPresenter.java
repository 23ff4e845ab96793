/*
 * Feeds a MessageCenterView with several independent loads: the J message unread count and latest
 * message, property notice counts, lists and latest entry, repair messages, and a save of notice
 * rows. Each method calls checkViewAttached, subscribes to one repository call on the io scheduler
 * with callbacks on the main thread, and adds the subscription to a shared CompositeSubscription.
 * Nothing orders the loads against each other, so results reach the view in whatever order the
 * calls finish. Several loads pass an isRead or type string straight through to the view, and two
 * of them use the string "1" to choose which view method runs.
 */
package unnamed;

import android.util.Log;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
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
 * Presenter behind the message center screen. It loads counts, latest items, notice lists and
 * repair messages, and sends them to a MessageCenterView. Every load is kept in subscriptions.
 */
public class MessageCenterPresenter extends BasePresenter {

    private final AppRepository repository;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final AppDependency secondaryRepository;

    @Inject
    public MessageCenterPresenter(AppRepository repository, AppDependency secondaryRepository) {
        this.repository = repository;
        this.secondaryRepository = secondaryRepository;
    }

    /**
     * 加载物业公告列表及公告地址
     * @param protocol
     * @param type
     */
    public void loadNoticeList(ObjectBaseData protocol,final String type){
        checkViewAttached();
        // The request is passed as one prebuilt object, and a single response carries both the
        // notice rows and the announcement URL.
        Subscription subscription = repository.fetchPropertyNoticeDetail(protocol)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<PropertyNoticeData, PropertyNoticeListData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BaseData<PropertyNoticeData, PropertyNoticeListData> propertyNoticeListBaseData) {
                AppLogger
                        .log("Message===   loadList= onNext（）");
                // getList() gives the notice rows, and getData() gives the page-level item holding
                // the announcement URL, which is cast to PropertyNoticeData.
                List<PropertyNoticeListData> propertyNoticeDatas = propertyNoticeListBaseData.getBody().getList();
                // The URL is shown before the list. A null body or data throws inside onNext,
                // which RxJava routes to the empty onError, so the view gets neither call.
                PropertyNoticeData announcementUrl = (PropertyNoticeData) propertyNoticeListBaseData.getBody().getData();
                ((MessageCenterView) getMvpView()).showAnnouncementUrl(announcementUrl.getAnnouncementUrl());
                ((MessageCenterView) getMvpView()).showNoticeList(propertyNoticeDatas , type);
            }
        });
        subscriptions.add(subscription);
    }
    /**
     * Fetches the J message unread count for userId and passes it to showJMessageCount; an error
     * is only logged, and the view gets no call.
     */
    public void loadJMessageCount(String userId) {
        checkViewAttached();
        Subscription subscription = repository.fetchUnreadCount(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Log.i("mPresenter", "getJMessageCount onError e=" + e);
            }

            @Override
            public void onNext(Integer integer) {
                Log.i("mPresenter", "getJMessageCount onNext integer=" + integer);
                ((MessageCenterView) getMvpView()).showJMessageCount(integer.intValue());
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * 统计公告数量
     * @param companyCode
     * @param isReadFlag 为 "1" 时显示未读数量，否则显示已读数量
     */
    public void loadNoticeCount(String companyCode,final String isReadFlag){
        checkViewAttached();
        Subscription subscription = repository.countUnread(companyCode,isReadFlag).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("mPresenter", "getNoticeCount onError e=" + e);
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.i("mPresenter", "getNoticeCount onNext integer=" + integer);
                        // Putting the constant first keeps a null flag from throwing: "1" goes to
                        // the unread count, while "0", null or any other value goes to the read
                        // count.
                        if ("1".equals(isReadFlag)) {
                            ((MessageCenterView) getMvpView()).showUnreadNoticeCount(integer.intValue());
                        } else {
                            ((MessageCenterView) getMvpView()).showReadNoticeCount(integer.intValue());
                        }

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 加载物业公告
     * @param companyCode
     * @param receiverId
     * @param isRead
     */
    public void loadNotices(String companyCode,String receiverId,final String isRead){
        checkViewAttached();
        Subscription subscription = repository.fetchPropertyNoticeList(companyCode,receiverId,isRead)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<PropertyNoticeListData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Rows are handed to appendNoticeList rather than showNoticeList, with isRead passed
            // through unchanged.
            @Override
            public void onNext(final List<PropertyNoticeListData> propertyNoticeDatas) {
                // size() is read only for this log line, so a null list throws here before
                // appendNoticeList is reached, and the error ends in the empty onError.
                AppLogger
                        .log("Message=== onNext() propertyNoticeDatas.size() " + propertyNoticeDatas
                                .size());
                ((MessageCenterView) getMvpView()).appendNoticeList(propertyNoticeDatas, isRead);
            }
        });
        subscriptions.add(subscription);
    }

    /**
     * 保存物业公告
     * @param propertyNoticeDatalist
     * @param companyCode
     * @param receiverId
     * @param communityId
     * @param isRead
     */
    public void saveNotices(final List<PropertyNoticeListData> propertyNoticeDatalist, String companyCode, String receiverId, String communityId, final String isRead){
        checkViewAttached();
        // Writes the rows together with companyCode, receiverId, communityId and isRead through
        // the repository. All three callbacks are empty, so neither the Boolean result nor an
        // error reaches the view or the log.
        Subscription subscription = repository.savePropertyNotices(propertyNoticeDatalist,companyCode,receiverId,communityId,isRead)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {

            }
        });
        subscriptions.add(subscription);
    }
    @Override
    public void attachView(MvpView mvpView) {
        // Only a MessageCenterView is accepted; bindView then calls super.attachView, so this
        // override is not re-entered.
        bindView((MessageCenterView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels every load still running. Unlike unsubscribe(), clear() lets a later attach
        // add new loads.
        subscriptions.clear();
    }

    public void bindView(MessageCenterView messageCenterView) {
        super.attachView(messageCenterView);
    }

    /**
     * 加载维修消息
     * @param listProtocol
     * @param isLoadMore
     */
    public void loadMrMessages(ObjectBaseData listProtocol, final String isLoadMore) {
        checkViewAttached();
        Subscription subscription = repository.fetchMRMessages(listProtocol).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, MRMessageList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<Data, MRMessageList> mrMessageListBaseData) {
                        // This is the same call as MrMessagePresenter.loadMrMessages: the rows
                        // come from getBody().getList(), and isLoadMore is handed unchanged to
                        // showMrMessages, whose parameter is named isFirstLoadMore.
                        List<MRMessageList> mrListList = mrMessageListBaseData.getBody().getList();
                        ((MessageCenterView) getMvpView()).showMrMessages(mrListList,isLoadMore);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 加载最近的一条消息
     * @param userId
     */
    public void loadJMessageLast(String userId){
        checkViewAttached();
        Subscription subscription = repository.fetchJMessage(userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<JMessageData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i("mPresenter", "readJMessageLastFromDb onError e=" + e);
            }

            // The single message is passed on as emitted; if the source emits nothing,
            // showJMessageLast is never called.
            @Override
            public void onNext(JMessageData jMessageData) {
                ((MessageCenterView) getMvpView()).showJMessageLast(jMessageData);
            }
        });
        subscriptions.add(subscription);
    }
    /**
     * 加载最近公告内容
     * @param companyCode
     * @param isRead
     */
    public void loadNoticeDetail(String companyCode,final  String isRead){
        checkViewAttached();
        // Each PropertyNoticeListData emitted leads to its own view call in onNext.
        Subscription subscription = repository.fetchPropertyNotices(companyCode,isRead)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<PropertyNoticeListData>() {
            @Override
            public void onCompleted() {

            }

            // Errors are swallowed here, as in the other empty onError methods of this class: a
            // failed load makes no view call and writes no log.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PropertyNoticeListData propertyNoticeListData) {
                // This is the same "1" test as in loadNoticeCount: "1" goes to showLatestNotice,
                // and anything else, null included, goes to showNotice.
                if ("1".equals(isRead)) {
                    ((MessageCenterView) getMvpView()).showLatestNotice(propertyNoticeListData);
                } else {
                    ((MessageCenterView) getMvpView()).showNotice(propertyNoticeListData);
                }
            }
        });
        subscriptions.add(subscription);
    }
}
