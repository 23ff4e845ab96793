/*
 * Loads the visitor registration records for an attached VisitorRecordView. loadRecords adds the
 * company code to the view's query params and sends a query request through the repository on io.
 * It then reports either the list or an error text back on the main thread. Every request is kept
 * in one composite, so repeated loads can be pending together and detachView cancels them all.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.VisitorRegistrationRecordData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the visitor registration record list. Its requests are held in one composite that
 * detachView clears.
 */
public class VisitorRegistrationRecordPresenter extends BasePresenter {

    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Supplies both the company code and the records request.
     */
    private final AppRepository repository;

    @Inject
    public VisitorRegistrationRecordPresenter(AppRepository appRepository) {
        this.repository = appRepository;

    }

    /**
     * Checks that a view is attached before its query params are read.
     */
    public void loadRecords(){
        checkViewAttached();
        // The view's map is changed in place: companyCode is added and replaces any companyCode
        // value the view supplied.
        Map<String,String> params = ((VisitorRecordView) getMvpView()).getQueryParams();
        params.put("companyCode", repository.getCompanyCode());
        // Wraps the params into a query request body for the repository.
        ObjectBaseData baseData = RequestBuilder.buildQueryRequest(params);
        // The subscriber is raw-typed, so onNext receives Object and has to cast it itself.
        Subscription subscription = repository.fetchVisitorRegistrations(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers network failures and HttpException covers a non-2xx
                        // response. Any other error shows its own message, which may be null.
                        if(e instanceof IOException)
                            ((VisitorRecordView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        else if(e instanceof HttpException)
                            ((VisitorRecordView) getMvpView()).showError("服务器数据错误");
                        else
                            ((VisitorRecordView) getMvpView()).showError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast is unchecked. Generic types are erased, so only the BaseData
                        // class is checked at run time.
                        BaseData<Data, VisitorRegistrationRecordData> data = (BaseData<Data, VisitorRegistrationRecordData>) o;
                        // Result code "0" means success, and any other code shows the server's
                        // errormsg. The constant comes first so a null resultcode counts as a
                        // failure.
                        if("0".equals(data.getHead().resultcode)){
                            ((VisitorRecordView) getMvpView()).showRecords(data.getBody().getList());
                        }else {
                            ((VisitorRecordView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }
                });
        // Tracking the subscription lets detachView cancel a load that has not yet replied.
        subscriptions.add(subscription);
    }

    /**
     * BasePresenter does the actual attaching, while this method fixes the accepted view type.
     */
    public void attachVisitorRecordView(VisitorRecordView view){
        super.attachView(view);
    }

    @Override
    public void attachView(MvpView mvpView) {
        // A view that is not a VisitorRecordView fails here with ClassCastException, before the
        // base attach runs.
        attachVisitorRecordView((VisitorRecordView) mvpView);
    }

    @Override
    public void detachView() {
        // The view is released first, and pending requests are cancelled after it.
        super.detachView();
        // clear() unsubscribes pending requests but keeps the composite usable for the next
        // attach.
        subscriptions.clear();
    }
}
