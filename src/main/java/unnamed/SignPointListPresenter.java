/*
 * Loads the sign point list for a property and user type, and runs sign point checks. Both go
 * through AppRepository on the io scheduler, with results delivered on the main thread to a
 * SignPointCheckView. Each call requires an attached view and adds its subscription to one
 * composite, which detachView clears so in-flight requests stop reporting.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.data.model.response.SignPointListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SignPointListPresenter extends BasePresenter {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private final AppRepository api;



    @Inject
    public SignPointListPresenter(AppRepository api) {
        this.api = api;
    }

    /**
     * Success forwards the body's data, plus the caller's untouched tag and row, to
     * showCheckResult; failures go to showError.
     */
    public void checkSignPoint(ObjectBaseData requestData,final String tag,final int row){
        checkViewAttached();
        // subscribeOn moves the fetch to the io scheduler wherever it sits in the chain, while
        // observeOn makes every callback run on the main thread where the view can be touched.
        Subscription subscription = api.fetchSignPoints(requestData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A connection problem, an HTTP error status and any other failure map to three
                // different messages; only the last passes the exception text through.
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
                // A null response is reported as a data error rather than dereferenced.
                if(data==null){
                    ((SignPointCheckView) getMvpView()).showError("数据错误");
                }else{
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

    /**
     * propertyId and userType only shape the request built by RequestBuilder; the returned list
     * goes to showSignPointList.
     */
    public void loadSignPointList(String propertyId,String userType){
        checkViewAttached();
        //Building request
        ObjectBaseData requestBuilder = RequestBuilder.buildSignPointListRequest(propertyId,userType);

        //Perform Request

        Subscription subscription = api.fetchSignPointList(requestBuilder)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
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
                        // The response is cast to a body holding a list of SignPointListData,
                        // unlike the check call, whose body carries a single SignPointData.
                        handleResult((BaseData<Data, SignPointListData>) o);
                    }

                    private void handleResult(BaseData<Data,SignPointListData> data){
                        if(data==null){
                            ((SignPointCheckView) getMvpView()).showError("数据错误");
                        }else{
                            // Only resultcode "0" delivers the list; any other code shows the
                            // server's errormsg.
                            if("0".equals(data.getHead().resultcode)){
                                ((SignPointCheckView) getMvpView()).showSignPointList(data.getBody().getList());
                            }else{
                                ((SignPointCheckView) getMvpView()).showError(data.getHead().errormsg);
                            }
                        }
                    }
                });
        // Tracking the subscription lets detachView cancel a load still in progress.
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
        // Only SignPointCheckView implementations are accepted; another MvpView fails the cast.
        bindView((SignPointCheckView) mvpView);
    }

}
