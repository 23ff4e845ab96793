/*
 * Presenter that fetches report types through AppRepository and hands the list to an attached
 * MyReportTypeView. loadReportTypes needs an attached view, runs the request on the io scheduler
 * and handles errors and results on the main thread. onTypesLoaded forwards only successful
 * replies. attachView is routed through attachTypeView, and detachView cancels the pending request
 * after the view is detached.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads report types and pushes them to MyReportTypeView. Only the latest request's subscription
 * is kept for cancelling.
 */
public class MyReportTypeListPresenter extends BasePresenter<MyReportTypeView> {

    private final AppRepository reportApi;
    /**
     * Null until loadReportTypes first runs, which is why detachView checks it before
     * unsubscribing.
     */
    private Subscription subscription;

    @Inject
    AppPreferences userManager;

    @Inject
    PmsApiService uploadApi;

    @Inject
    public MyReportTypeListPresenter( AppRepository reportApi ) {
        this.reportApi = reportApi;
    }

    public void loadReportTypes( ObjectBaseData data ) {
        checkViewAttached();
        // The request runs on the io scheduler, and results come back on the main thread for the
        // view.
        subscription = reportApi.fetchMyReportTypes( data )
          .observeOn( AndroidSchedulers.mainThread() )
          .subscribeOn( Schedulers.io() )
          .subscribe( new Subscriber<BaseData<Data, MyReportTypeData>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError( Throwable e ) {

                  // IO failures and HTTP errors get fixed messages. Anything else shows the raw
                  // exception message.
                  if ( e instanceof IOException ) {
                      getMvpView().showError( "网络错误请检查网络是否连接" );
                  } else if ( e instanceof HttpException ) {
                      getMvpView().showError( "服务器数据错误" );
                  } else {
                      getMvpView().showError( e.getMessage() );
                  }
              }

              @Override
              public void onNext( BaseData<Data, MyReportTypeData> data ) {
                  // Example: a head.resultcode of "0" calls showReportTypes with the body's list.
                  // A code of "1" leaves the view unchanged.
                  onTypesLoaded( data );
              }
          } );
    }

    private void onTypesLoaded( BaseData<Data, MyReportTypeData> data ) {
        // Only result code "0" reaches the view. Other codes are dropped without a message.
        if ( data.getHead().resultcode.equals( "0" ) ) {
            getMvpView().showReportTypes( data.getBody().getList() );
        }
    }

    /**
     * This calls super.attachView directly, because calling attachView here would recurse through
     * the override below.
     */
    public void attachTypeView( MyReportTypeView view ) {
        super.attachView( view );
    }


    @Override
    public void attachView( MyReportTypeView mvpView ) {
        // Any attach through the BasePresenter type lands here and goes on to attachTypeView.
        attachTypeView( mvpView );
    }

    @Override
    public void detachView() {
        // Unsubscribing keeps a pending response from reaching the detached view.
        super.detachView();
        // The null check covers the case where loadReportTypes never ran. Otherwise unsubscribe is
        // called even if the request has already finished.
        if ( subscription != null ) {
            subscription.unsubscribe();
        }
    }
}
