/*
 * Loads one complaint's detail from AppRepository and hands it to the attached ComplainDetailView.
 * loadComplainDetail runs the request on the io scheduler and delivers on the main thread. A
 * response with head resultcode "0" shows the body's single data object, and any other shows the
 * head's errormsg. The subscription is kept so detachView can cancel it.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.response.ComplainDetailData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads one complaint.
 */
public class ComplainDetailPresenter extends BasePresenter<ComplainDetailView> {

    private final AppRepository repository;
    /**
     * Holds only the latest load; calling loadComplainDetail again replaces the reference.
     */
    private Subscription subscription;

    @Inject
    public ComplainDetailPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadComplainDetail(ObjectBaseData data) {
        checkViewAttached();
        // subscribeOn moves the request off the main thread; observeOn returns the callbacks to it
        // so the view can be updated.
        subscription = repository.fetchComplainDetail(data)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Subscriber<BaseData<ComplainDetailData, ListData>>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
                  // IOException covers network failures and HttpException covers non-2xx replies,
                  // each shown as a fixed message; other errors show their own message.
                  if (e instanceof IOException) {
                      getMvpView().showError("网络错误请检查网络是否连接");
                  } else if (e instanceof HttpException) {
                      getMvpView().showError("服务器数据错误");
                  } else {
                      getMvpView().showError(e.getMessage());
                  }
              }

              @Override
              public void onNext(BaseData<ComplainDetailData, ListData> data) {
                  if (data.getHead().resultcode.equals("0")) {
                      getMvpView().showComplainDetail(data.getBody().getData());
                  } else {
                      getMvpView().showError(data.getHead().errormsg);
                  }
              }
          });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when detach comes before any load.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
