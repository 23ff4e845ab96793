/*
 * Loads repair messages for an MrMessageView. It makes one repository fetch on the io scheduler
 * and hands the body's list to showMrMessages on the main thread, together with the caller's
 * isLoadMore string. The subscription is kept in a CompositeSubscription that detachView clears,
 * so results arriving after detach are dropped.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MrMessagePresenter extends BasePresenter {
    private final AppRepository repository;

    private CompositeSubscription subscriptions = new CompositeSubscription();//统一管理订阅者
    @Inject
    public MrMessagePresenter(AppRepository repository) {
        this.repository = repository;
    }


    /**
     * 加载维修消息
     * @param listProtocol
     * @param isLoadMore
     */
    public void loadMrMessages(ObjectBaseData listProtocol, final String isLoadMore) {
        checkViewAttached();
        Subscription s = repository.fetchMRMessages(listProtocol).observeOn(AndroidSchedulers.mainThread())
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
                        // A null body or list throws here, and RxJava routes that to the empty
                        // onError, so the view gets no call.
                        List<MRMessageList> mrListList = mrMessageListBaseData.getBody().getList();
                        ((MrMessageView) getMvpView()).showMrMessages(mrListList,isLoadMore);
                    }
                });
        subscriptions.add(s);
    }


    @Override
    public void attachView(MvpView mvpView) {
        bindView((MrMessageView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() unsubscribes pending loads but, unlike unsubscribe(), keeps the composite usable
        // after a later attach.
        subscriptions.clear();
    }

    /**
     * Calls super.attachView so the attachView override above is not re-entered.
     */
    public void bindView(MrMessageView messageCenterView) {
        super.attachView(messageCenterView);
    }

}
