/*
 * Fetches an order count from the repository on an IO thread and hands it, with a caller-chosen
 * tag, to the attached view on the main thread. A GdCountView must be attached before loadGdCount
 * runs. Failures are only logged, so the view hears nothing when a request fails.
 */
package unnamed;

import android.util.Log;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.OrderCountData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class GdListPresenter extends BasePresenter  {

    private final AppRepository repository;
    /**
     * Every count request is kept, so detachView cancels all that are still running.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public GdListPresenter(AppRepository repository, AppDependency appDependency) {
        this.repository = repository;
    }

    /**
     * The tag comes back unchanged with the count, so a view can tell apart the replies of several
     * requests.
     */
    public void loadGdCount(ObjectBaseData baseData, final String tag){
        checkViewAttached();
        // observeOn runs the callbacks on the main thread, where the view may be touched;
        // subscribeOn moves the fetch to the IO scheduler.
        Subscription subscription = repository.fetchOrderCount(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderCountData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Log.i("Presenter", "loadGdList onCompleted ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter", "loadGdList onError e=" + e);
                    }

                    @Override
                    public void onNext(BaseData<OrderCountData, ListData> countDataListDataBaseData) {
                        handleResult(countDataListDataBaseData);
                    }

                    public void handleResult(BaseData<OrderCountData, ListData> countDataListDataBaseData){
                        OrderCountData countData = countDataListDataBaseData.getBody().getData();
                        String orderCount = countData.getRepairOrderCount();

                        ((GdCountView) getMvpView()).showGdCount(orderCount,tag);
                    }
                });
        subscriptions.add(subscription);

    }

    public void bindGdCountView(GdCountView gdCountView) {
        super.attachView(gdCountView);
    }

    @Override
    public void attachView(MvpView mvpView) {
        // Every attach goes through bindGdCountView, so a view that is not a GdCountView fails
        // here with ClassCastException, and the cast in handleResult holds.
        bindGdCountView((GdCountView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear unsubscribes pending requests but keeps the CompositeSubscription usable, so
        // counts can be loaded again after a later attach.
        subscriptions.clear();

    }

}
