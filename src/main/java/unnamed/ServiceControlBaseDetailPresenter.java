/*
 * Turns a caller's type into one repository request and routes the single response to showDetail
 * or showError on a ServiceControlDetailView. loadDetail builds the request and subscribes, and
 * handleResponse judges the reply. detachView cancels whatever request the shared subscription
 * field holds. Every callback casts getMvpView() to ServiceControlDetailView, so that view type
 * must be attached while a request is pending.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlBaseDetailData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Loads one detail record for the session's company and shows either the record or an error on the
 * attached view.
 */
public class ServiceControlBaseDetailPresenter extends BasePresenter  {

    /**
     * This starts as an empty subscription rather than null, so a detachView before any load only
     * unsubscribes a no-op. Each loadDetail call replaces the stored subscription.
     */
    private Subscription subscription = Subscriptions.empty();
    private final AppRepository service;

    @Inject
    public ServiceControlBaseDetailPresenter(AppRepository service) {
        this.service = service;
    }

    /**
     * This is the typed entry point that attachView(MvpView) forwards to, and it passes straight
     * to the base class.
     */
    public void attachDetailView(ServiceControlDetailView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * type is passed to the request builder together with the current session's company code.
     */
    public void loadDetail(String type) {

        // The company code is read from the session when loadDetail is called, not when the
        // presenter is constructed.
        ObjectBaseData baseData = RequestBuilder.buildServiceDetailRequest(service.getSession().getCompanyCode(), type);

        // The request runs on the io scheduler and callbacks arrive on the main thread, so all
        // view calls happen on the UI thread.
        subscription = service.fetchServiceBaseDetail(baseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<ServiceControlBaseDetailData,ListData>>() {
            // Completion needs no action, because results and errors are already handled in onNext
            // and onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // IOException covers connection failures and HttpException covers non-2xx
                // responses. Any other error shows its own message.
                if (e instanceof IOException) {
                    ((ServiceControlDetailView) getMvpView()).showError("连接超时，请检查网络是否连接");
                } else if (e instanceof HttpException) {
                    ((ServiceControlDetailView) getMvpView()).showError("服务器数据错误");

                } else {
                    ((ServiceControlDetailView) getMvpView()).showError(e.getMessage());
                }
            }

            // Each emitted response goes to handleResponse, which picks between the detail and an
            // error.
            @Override
            public void onNext(BaseData<ServiceControlBaseDetailData,ListData> loanProductsResponseBaseData) {
                handleResponse(loanProductsResponseBaseData);
            }
        });
    }

    /**
     * This needs a response with a head, and on the success path also a body. Example: resultcode
     * "0" with data calls showDetail, "0" with no data shows the empty-data error, and any other
     * code such as "1" shows the server's errormsg.
     */
    private void handleResponse(BaseData<ServiceControlBaseDetailData,ListData> data) {
        // Only resultcode "0" counts as success. Comparing from the literal means a null code is
        // treated as an error instead of throwing.
        if ("0".equalsIgnoreCase(data.getHead().resultcode)) {
            // A success response without a data object is reported as an error, not as an empty
            // detail.
            if (data.getBody().getData() != null) {
                ((ServiceControlDetailView) getMvpView()).showDetail(data.getBody().getData());
            } else {
                // have not return data
                ((ServiceControlDetailView) getMvpView()).showError("数据为空");
            }

        } else {
            // have error
            ((ServiceControlDetailView) getMvpView()).showError(data.getHead().errormsg);
        }
    }


    @Override
    public void attachView(MvpView mvpView) {
        // Routes the generic attach through the typed one. A view that is not a
        // ServiceControlDetailView throws ClassCastException here.
        attachDetailView((ServiceControlDetailView) mvpView);
    }

    /**
     * The base class detaches first, and then the pending request is cancelled so no later
     * callback reaches the view.
     */
    @Override
    public void detachView() {
        super.detachView();
        // The subscription is nulled after unsubscribing, so this check lets detachView run twice
        // without throwing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

    }


}
