/*
 * Loads a page of a house's service history from AppRepository and reports it to an attached
 * HistoryView. loadHistory builds the request from the session's company code, the page number and
 * the house id, and runs it off the main thread. The result goes to handleResponse, or to the
 * error branch in onError. The presenter is raw-typed, so every view call casts getMvpView() to
 * HistoryView. attachView enforces that type, and detachView cancels the request stored in
 * subscription.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Presenter for the history view.
 */
public class HistoricalCallPresenter extends BasePresenter {

    /**
     * Starts as an empty subscription so detachView works before any load. It holds only the
     * latest request, since each loadHistory overwrites it.
     */
    private Subscription subscription = Subscriptions.empty();
    private final AppRepository service;

    @Inject
    public HistoricalCallPresenter(AppRepository service) {
        this.service = service;
    }

    /**
     * Calls super.attachView directly, because calling this class's attachView here would recurse.
     */
    public void attachHistoryView(HistoryView mvpView) {
        super.attachView(mvpView);

    }

    /**
     * Fetches one page of history for a house. Note that the request builder takes pageNo before
     * houseId, the reverse of this signature.
     */
    public void loadHistory(String houseId, int pageNo) {

        // getSession() must not return null, since its company code goes into the request. Each
        // call issues a new request even if one is still running.
        ObjectBaseData baseData = RequestBuilder.buildHistoryRequest(service.getSession().getCompanyCode(), pageNo, houseId);
        // The request runs on the io scheduler and results arrive on the main thread, so view
        // calls happen on the UI thread.
        subscription = service.fetchServiceHistory(baseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ServiceControlHistoricalListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException means a connection failure and HttpException a non-2xx
                        // response. Other errors show their own message.
                        if (e instanceof IOException) {
                            ((HistoryView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((HistoryView) getMvpView()).showError("服务器数据错误");

                        } else {
                            ((HistoryView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ServiceControlHistoricalListData> loanProductsResponseBaseData) {
                        // Passes the page on unchanged. The response head, not the HTTP layer,
                        // decides success or failure.
                        handleResponse(loanProductsResponseBaseData);
                    }
                });
    }

    /**
     * head, resultcode and body are dereferenced without checks, so the response must carry them.
     */
    private void handleResponse(BaseData<Data, ServiceControlHistoricalListData> data) {
        // Only resultcode "0" counts as success. Any other code shows the server's errormsg.
        if (data.getHead().resultcode.equalsIgnoreCase("0")) {
            // A missing list becomes an empty history rather than an error, so showHistory always
            // receives a non-null list.
            if (data.getBody().getList() != null) {
                ((HistoryView) getMvpView()).showHistory(data.getBody().getList());
            } else {
                // have not return data
                ((HistoryView) getMvpView()).showHistory(new ArrayList<ServiceControlHistoricalListData>());
            }

        } else {
            // have error
            ((HistoryView) getMvpView()).showError(data.getHead().errormsg);
        }
    }


    @Override
    public void attachView(MvpView mvpView) {
        // A view that is not a HistoryView throws ClassCastException here.
        attachHistoryView((HistoryView) mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing stops further callbacks from the stored request.
        super.detachView();
        // Nulling after unsubscribe lets detachView run twice without throwing.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

    }


}
