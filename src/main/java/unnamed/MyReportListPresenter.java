/*
 * Loads the user's report list from the repository and pushes the result to an attached
 * MyReportListView. loadReportList requires an attached view. The fetch runs on an IO thread, and
 * its callbacks arrive on the Android main thread. The latest Subscription is kept so
 * cancelRequest or detachView can stop it. Failures become error messages on the view, and a
 * successful response reaches the view only when its result code is "0".
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MyReportListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyReportListPresenter extends BasePresenter<MyReportListView> {

    private final AppRepository reportApi;
    /**
     * Holds only the most recent request, which cancelRequest and detachView unsubscribe.
     */
    private Subscription subscription;

    @Inject
    AppPreferences userManager;

    @Inject
    public MyReportListPresenter( AppRepository reportApi ) {
        this.reportApi = reportApi;
    }

    public void loadReportList( ObjectBaseData data ) {
        checkViewAttached();
        subscription = reportApi.fetchMyReportList( data )
          .observeOn( AndroidSchedulers.mainThread() )
          .subscribeOn( Schedulers.io() )
          .subscribe( new Subscriber<BaseData<Data, MyReportListData>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError( Throwable e ) {
                  // IO failures such as lost connections or timeouts, and HTTP error statuses,
                  // each get a fixed message; any other error passes on its own message, which may
                  // be null.
                  if ( e instanceof IOException ) {
                      getMvpView().showError( "网络错误请检查网络是否连接" );
                  } else if ( e instanceof HttpException ) {
                      getMvpView().showError( "服务器数据错误" );
                  } else {
                      getMvpView().showError( e.getMessage() );
                  }
              }

              @Override
              public void onNext( BaseData<Data, MyReportListData> data ) {

                  onReportLoaded( data );
              }

          });
    }

    private void onReportLoaded(BaseData<Data, MyReportListData> data) {
        // A response whose result code is not "0" is dropped silently, so the view stays
        // unchanged.
        if(data.getHead().resultcode.equals("0")){
            getMvpView().showReportList(data.getBody().getList());
        }
    }

    public void cancelRequest(){
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }

    public void attachListView(MyReportListView view){
        super.attachView(view);
    }

    @Override
    public void attachView( MyReportListView mvpView ) {
        attachListView(mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing here stops a late response from reaching getMvpView after the view has
        // been detached.
        super.detachView();
        if(subscription!=null){
            subscription.unsubscribe();
        }
    }
}
