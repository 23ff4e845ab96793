/*
 * Fetches complaint filter conditions from AppRepository and pushes them to the attached
 * ComplainConditionView. loadConditions runs the request on the io scheduler and delivers results
 * on the main thread. A response whose head resultcode is "0" shows its body list, and any other
 * shows the head's errormsg. The running subscription is kept so detachView can cancel it.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.response.ComplainConditionListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the complaint filter conditions.
 */
public class ComplainConditionPresenter extends BasePresenter<ComplainConditionView> {

    private final AppRepository repository;
    /**
     * Holds only the latest load; a second loadConditions call replaces the reference.
     */
    private Subscription subscription;

    @Inject
    public ComplainConditionPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadConditions(ObjectBaseData data) {
        checkViewAttached();
        // subscribeOn moves the request off the main thread; observeOn brings the callbacks back
        // to it so the view can be touched.
        subscription = repository.fetchComplainConditions(data)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Subscriber<BaseData<Data, ComplainConditionListData>>() {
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
              public void onNext(BaseData<Data, ComplainConditionListData> data) {
                  // Compared as a string: only "0" counts as success.
                  if (data.getHead().resultcode.equals("0")) {
                      getMvpView().showConditions(data.getBody().getList());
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
