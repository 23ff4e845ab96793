/*
 * Sends a create-sign-point request through AppRepository and reports the created point, or an
 * error message, to a SignPointAddView. createSignPoint builds the request with RequestBuilder and
 * adds each subscription to a CompositeSubscription that detachView clears. Callbacks reach the
 * view through casts of getMvpView(), so the attached view must be a SignPointAddView. attachView
 * and bindView both lead to that attach.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for creating a sign point. It reports to a SignPointAddView.
 */
public class SignPointPresenter extends BasePresenter {
    /**
     * This collects every in-flight request, so several createSignPoint calls can run at once and
     * are all cancelled together on detach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final AppRepository api;



    @Inject
    public SignPointPresenter(AppRepository api) {
        this.api = api;
    }

    /**
     * All seven values go into the request as given, with no checks here. Distance and coordinates
     * stay strings.
     */
    public void createSignPoint(String communityId,String marker,String signPointName,String distance,String longitude,
                                String latitude,String address){
        checkViewAttached();
        ObjectBaseData data = RequestBuilder.buildSignPointRequest(communityId,marker,signPointName,distance,longitude,latitude,address);
        // The request runs on the io scheduler and its result is delivered on the main thread.
        Subscription subscription = api.fetchSignPointsAlt(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Connection failures and non-2xx responses get fixed messages. Any other
                        // error shows its own getMessage(), which can be null.
                        if (e instanceof IOException) {
                            ((SignPointAddView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        }else if (e instanceof HttpException) {
                            ((SignPointAddView) getMvpView()).showError("服务器数据错误");
                        }else {
                            ((SignPointAddView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // The subscriber is raw, so the response arrives as Object and is cast
                        // here. A different runtime type throws ClassCastException.
                        handleResult((BaseData<SignPointData, ListData>) o);
                    }

                    private void handleResult(BaseData<SignPointData,ListData> data){
                        // A null response shows a generic error instead of being dereferenced.
                        if(data==null){
                            ((SignPointAddView) getMvpView()).showError("数据错误");
                        }else{
                            // Only resultcode "0" shows the created point. Any other code, null
                            // included, shows errormsg.
                            if("0".equals(data.getHead().resultcode)){
                                ((SignPointAddView) getMvpView()).showSignPoint(data.getBody().getData());
                            }else{
                                ((SignPointAddView) getMvpView()).showError(data.getHead().errormsg);
                            }
                        }
                    }
                });
        // The subscription is kept so that detachView can cancel it.
        subscriptions.add(subscription);
    }

    /**
     * This is the typed entry point, and attachView(MvpView) forwards here.
     */
    public void bindView(SignPointAddView view) {
        super.attachView(view);
    }


    @Override
    public void detachView() {
        super.detachView();
        // Drops pending requests so the detached view gets no callbacks. The composite stays
        // reusable afterwards.
        subscriptions.clear();
    }

    /**
     * The generic attach goes through bindView, so a view of another type fails with
     * ClassCastException here.
     */
    @Override
    public void attachView(MvpView mvpView) {
        bindView((SignPointAddView)mvpView);
    }

}
