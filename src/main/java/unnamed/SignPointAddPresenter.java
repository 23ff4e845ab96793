/*
 * Fetches sign point data from AppRepository for a check request and reports the outcome to an
 * attached SignPointCheckView. A view must be attached through attachView or bindView before
 * checkSignPoint is called. Each request's subscription is kept in a composite that detachView
 * clears, so responses that arrive later no longer reach the view.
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

public class SignPointAddPresenter extends BasePresenter {
    /**
     * Emptied rather than unsubscribed on detach, so it stays usable when a view is attached
     * again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final AppRepository api;



    @Inject
    public SignPointAddPresenter(AppRepository api) {
        this.api = api;
    }

    /**
     * tag and row are not sent with the request; they are handed back unchanged to showCheckResult
     * so the view knows which entry asked.
     */
    public void checkSignPoint(ObjectBaseData requestData,final String tag,final int row){
        checkViewAttached();
        Subscription subscription = api.fetchSignPoints(requestData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network failures, HTTP error statuses and anything else each get their own
                // message; the last case shows the exception's own message.
                if (e instanceof IOException) {
                    ((SignPointCheckView) getMvpView()).showError("连接超时，请检查网络是否连接");
                }else if (e instanceof HttpException) {
                    ((SignPointCheckView) getMvpView()).showError("服务器数据错误");
                }else {
                    ((SignPointCheckView) getMvpView()).showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Object o) {
                handleResult((BaseData<SignPointData, ListData>) o);
            }

            private void handleResult(BaseData<SignPointData,ListData> data){
                if(data==null){
                    ((SignPointCheckView) getMvpView()).showError("数据错误");
                }else{
                    // A resultcode of "0" means success; comparing from the literal side keeps a
                    // missing code on the error branch instead of throwing.
                    if("0".equals(data.getHead().resultcode)){
                        ((SignPointCheckView) getMvpView()).showCheckResult(data.getBody().getData(),tag,row);
                    }else{
                        ((SignPointCheckView) getMvpView()).showError(data.getHead().errormsg);
                    }
                }
            }
        });

        subscriptions.add(subscription);
    }

    public void bindView(SignPointCheckView view) {
        super.attachView(view);
    }


    @Override
    public void detachView() {
        super.detachView();
        subscriptions.clear();
    }

    @Override
    public void attachView(MvpView mvpView) {
        bindView((SignPointCheckView) mvpView);
    }

}
