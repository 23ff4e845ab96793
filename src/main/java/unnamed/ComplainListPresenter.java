/*
 * Loads complaint lists from AppRepository into the attached ComplainListView. loadComplainList
 * and loadHandledComplainList only choose the repository call; both feed load, which runs the
 * request on the io scheduler and delivers on the main thread. load shows the body list when the
 * head resultcode is "0", or the head's errormsg otherwise. Both entries share one subscription
 * field, which detachView cancels.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ComplainList;
import com.jalnovia.propertycommunity.data.model.response.ComplainNumData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the complaints to handle (fetchComplainList) or to check (fetchHandledComplainList).
 */
public class ComplainListPresenter extends BasePresenter<ComplainListView> {

    private final AppRepository repository;
    /**
     * Shared by both load kinds; a new load replaces the reference to the earlier one.
     */
    private Subscription subscription;

    @Inject
    public ComplainListPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadComplainList(ObjectBaseData data) {
        load(repository.fetchComplainList(data));
    }

    public void loadHandledComplainList(ObjectBaseData data) {
        load(repository.fetchHandledComplainList(data));
    }

    /**
     * Both repository calls return the same response type, which is what lets one subscriber serve
     * both lists.
     */
    private void load(Observable<BaseData<ComplainNumData, ComplainList>> observable) {
        checkViewAttached();
        subscription = observable
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeOn(Schedulers.io())
          .subscribe(new Subscriber<BaseData<ComplainNumData, ComplainList>>() {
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
              public void onNext(BaseData<ComplainNumData, ComplainList> data) {
                  // Compared as a string: only "0" counts as success.
                  if (data.getHead().resultcode.equals("0")) {
                      getMvpView().showComplainList(data.getBody().getList());
                  } else {
                      getMvpView().showError(data.getHead().errormsg);
                  }
              }
          });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Null when detach happens before any load.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
