/*
 * Drives a JMessageView: it saves a J message as read and fetches a page of J messages for an
 * order and user, running each repository call on the io scheduler and delivering results on the
 * Android main thread. Every call first runs checkViewAttached, then subscribes and adds the
 * subscription to one CompositeSubscription, which detachView clears so later callbacks are
 * dropped. Results reach the view through getMvpView() cast to JMessageView.
 */
package unnamed;

import android.util.Log;

import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the J message list. It marks messages as read and loads pages, then hands the
 * results to a JMessageView. Each call's subscription is kept until detachView.
 */
public class JMessagePresenter extends BasePresenter {
    private final AppRepository repository;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final AppDependency secondaryRepository;

    @Inject
    public JMessagePresenter(AppRepository repository, AppDependency secondaryRepository) {
        this.repository = repository;
        this.secondaryRepository = secondaryRepository;
    }

    /**
     * 修改为已经查看 isCheck  1
     */
    public void markJMessageRead(final JMessageData data){
        checkViewAttached();
        Subscription subscription = repository.saveMessage(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("mPresenter", "updateJMessageState onNext onError=" + e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        Log.i("mPresenter", "updateJMessageState onNext aBoolean=" + aBoolean);
                        // Runs for whatever Boolean the save emits, true or false, and changes
                        // only this in-memory object; on error nothing is changed and the view is
                        // not told.
                        data.setIsCheck("1");
                        ((JMessageView) getMvpView()).showUpdateSuccess();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 加载消息，少于 20 条时隐藏加载更多
     * @param orderId
     * @param userId
     * @param isRead
     */
    public void loadJMessages(String orderId,String userId,String isRead){
        checkViewAttached();
        // subscribeOn and observeOn come in the reverse order from markJMessageRead, but in RxJava
        // 1 the result is the same: the fetch runs on io and every callback runs on the main
        // thread.
        Subscription subscription = repository.fetchJMessages(orderId,userId,isRead)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<JMessageData>>() {
            @Override
            public void onCompleted() {
                ((JMessageView) getMvpView()).hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                ((JMessageView) getMvpView()).hideLoading();
            }

            @Override
            public void onNext(List<JMessageData> jMessageList) {
                // A null result hides load-more and skips showJMessages, so the view receives no
                // rows from this call.
                if (jMessageList != null) {
                    // Fewer than 20 rows is treated as the last page: 12 rows hide load-more,
                    // while exactly 20 show it, so a final page of exactly 20 still offers one
                    // more load.
                    if (jMessageList.size() < 20) {
                        ((JMessageView) getMvpView()).hideLoadMore();
                    } else {
                        ((JMessageView) getMvpView()).showLoadMore();
                    }
                    ((JMessageView) getMvpView()).showJMessages(jMessageList);
                } else {
                    ((JMessageView) getMvpView()).hideLoadMore();
                }
                ((JMessageView) getMvpView()).hideLoading();
            }
        });
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(MvpView mvpView) {
        // The cast makes a view of any other type fail with ClassCastException at attach time.
        bindView((JMessageView) mvpView);
    }

    @Override
    public void detachView() {
        // Every call still running is cancelled. Unlike unsubscribe(), clear() lets a later
        // attach add new calls.
        super.detachView();
        subscriptions.clear();
    }

    public void bindView(JMessageView jMessageView) {
        // Calls super.attachView directly; calling this.attachView would re-enter the override
        // above and recurse forever.
        super.attachView(jMessageView);
    }
}
