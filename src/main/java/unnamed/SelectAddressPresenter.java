/*
 * Loads selectable company entries, cell coverage for a house, or a paged house-info search from
 * AppRepository, and shows the results on a VisitorHistoryView. All three requests follow one
 * pattern: subscribe on an io thread, observe on the main thread, treat result code "0" as success
 * and route every failure to showError. None of the load methods calls checkViewAttached, and each
 * callback casts the current view to VisitorHistoryView only when it fires.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the visitor history screen. Every request it starts goes into one composite, so
 * detachView can cancel all of them at once.
 */
public class SelectAddressPresenter extends BasePresenter {

    /**
     * Holds the live request subscriptions. detachView calls clear() on it rather than
     * unsubscribe(), so the same composite accepts new requests after the view is attached again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Supplies all three observables; it is set only in the constructor, which takes no
     * AppDependency, unlike the constructors of the other presenters.
     */
    private final AppRepository repository;

    @Inject
    public SelectAddressPresenter(AppRepository appRepository) {
        this.repository = appRepository;
    }

    /**
     * Fetches the company map list and hands it to the view as selectable items. The request is
     * subscribed and disposed on an io thread, and results and errors arrive on the main thread.
     */
    public void loadVisitorHistory(){
        // fetchCompanyHashMap takes no arguments, so every call repeats the same request and adds
        // another subscription to the composite.
        Subscription subscription = repository.fetchCompanyHashMap()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    // onCompleted does nothing; all view updates happen in onNext or onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the view is told, so the error is
                        // logged even if the view call throws.
                        e.printStackTrace();
                        // IOException covers network failures such as timeouts, and HttpException
                        // covers a non-2xx response. Any other error shows its own message, which
                        // may be null.
                        if(e instanceof IOException)
                            ((VisitorHistoryView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        else if(e instanceof HttpException)
                            ((VisitorHistoryView) getMvpView()).showError("服务器数据错误");
                        else
                            ((VisitorHistoryView) getMvpView()).showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // This cast is unchecked because the subscriber is raw, so a body of
                        // another type is not caught on this line.
                        BaseData<Data, HashMap<String, String>> baseData = (BaseData<Data, HashMap<String, String>>) o;
                        // Result code "0" means success, and any other code shows the server's
                        // errormsg instead of data. The constant comes first so that a null
                        // resultcode counts as a failure instead of throwing.
                        if("0".equals(baseData.getHead().resultcode)){
                            ((VisitorHistoryView) getMvpView()).showSelectItems(baseData.getBody().getList());
                        }else {
                            ((VisitorHistoryView) getMvpView()).showError(baseData.getHead().errormsg);
                        }
                    }
                });
        // Adding to the composite ties this request's lifetime to the view, because detachView
        // unsubscribes everything in it.
        subscriptions.add(subscription);
    }

    public void attachVisitorView(VisitorHistoryView view){
        // Calls super.attachView because this class's own attachView delegates here; calling the
        // overridden method would recurse without end.
        super.attachView(view);
    }
    /**
     * Same flow as loadVisitorHistory but for the given house. The response also goes to
     * showSelectItems.
     */
    public void loadVisitorsByHouse(String house){
        // The house string goes straight to fetchCellCoverage without being wrapped by
        // RequestBuilder, unlike the argument handling in searchVisitors.
        Subscription subscription = repository.fetchCellCoverage(house)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Same error mapping as loadVisitorHistory: network failure first, then a
                        // non-2xx response, then the exception's own message.
                        if(e instanceof IOException)
                            ((VisitorHistoryView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        else if(e instanceof HttpException)
                            ((VisitorHistoryView) getMvpView()).showError("服务器数据错误");
                        else
                            ((VisitorHistoryView) getMvpView()).showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        BaseData<Data, HashMap<String, String>> baseData = (BaseData<Data, HashMap<String, String>>) o;
                        // Success still requires the literal "0" result code; any other code,
                        // including null, shows the server's errormsg.
                        if("0".equals(baseData.getHead().resultcode)){
                            ((VisitorHistoryView) getMvpView()).showSelectItems(baseData.getBody().getList());
                        }else {
                            ((VisitorHistoryView) getMvpView()).showError(baseData.getHead().errormsg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds a paged search. The three arguments are sent under the request field names used as
     * keys here.
     */
    public void searchVisitors(String houose, String bulding, String page){
        // A null argument is put into the map as a null value; what the request then carries for
        // it depends on RequestBuilder.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("houseName", houose);
        arrayMap.put("buildingCode", bulding);
        arrayMap.put("page", page);
        // RequestBuilder wraps the field map into the request body that the repository expects.
        ObjectBaseData baseData = RequestBuilder.buildRequest(arrayMap);
        // Each call issues a new request even while an earlier page is still loading, and their
        // results reach the view in whatever order they complete.
        Subscription subscription = repository.fetchVisitorHouseInfo(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The error branches mirror the other two loads, so all three requests
                        // report failures the same way through showError.
                        if(e instanceof IOException)
                            ((VisitorHistoryView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        else if(e instanceof HttpException)
                            ((VisitorHistoryView) getMvpView()).showError("服务器数据错误");
                        else
                            ((VisitorHistoryView) getMvpView()).showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The body list here holds house info entries and goes to showHoseInfos,
                        // not showSelectItems.
                        BaseData<Data, VisitorHoseInfoData> baseData = (BaseData<Data, VisitorHoseInfoData>) o;
                        // On success the body's list for the requested page goes to showHoseInfos;
                        // the page value itself is not passed to the view.
                        if("0".equals(baseData.getHead().resultcode)){
                            ((VisitorHistoryView) getMvpView()).showHoseInfos(baseData.getBody().getList());
                        }else {
                            ((VisitorHistoryView) getMvpView()).showError(baseData.getHead().errormsg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Routes the generic attach through attachVisitorView. A view that is not a VisitorHistoryView
     * fails here with ClassCastException rather than later inside a callback.
     */
    @Override
    public void attachView(MvpView mvpView) {
        attachVisitorView((VisitorHistoryView) mvpView);
    }

    @Override
    public void detachView() {
        // The view is detached first, then pending requests are dropped. clear() unsubscribes them
        // but keeps the composite usable for the next attach.
        super.detachView();
        subscriptions.clear();
    }
}
