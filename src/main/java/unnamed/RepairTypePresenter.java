/*
 * Fetches the repair types for the company code held in userInfo and pushes them to a
 * RepairTypeView. loadRepairTypes builds a request keyed by companyCode, runs it on the IO
 * scheduler and delivers results on the main thread. detachView cancels the last subscription so
 * no callback reaches a view that has gone.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.response.RepairTypeInfo;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the repair types of the user's company for RepairTypeView.
 */
public class RepairTypePresenter extends BasePresenter<RepairTypeView> {

    private final AppRepository repository;
    /**
     * Holds only the most recent load, and stays null until loadRepairTypes first runs, which is
     * why detachView checks it for null.
     */
    private Subscription subscription;

    /**
     * Assigned by the members injector after construction.
     */
    @Inject
    AppPreferences userInfo;

    @Inject
    public RepairTypePresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadRepairTypes() {
        checkViewAttached();
        ArrayMap<String, String> map = new ArrayMap<>();
        // The request carries only this one key; userInfo must already be injected, or this line
        // throws a NullPointerException.
        map.put("companyCode", userInfo.getCompanyCode());
        subscription = repository.fetchRepairTypes(RequestBuilder.buildObjectRequest(map))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, RepairTypeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("loadRepairTypes error %s", e.getMessage());
                        // Without the attachment check, a late error would reach a detached view.
                        if (isViewAttached()) {
                            getMvpView().finishRefresh();
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, RepairTypeInfo> data) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // A result code other than "0" shows no list, yet the refresh is still
                        // ended below.
                        if ("0".equals(data.getHead().resultcode)) {
                            getMvpView().showRepairTypes(data.getBody().getList());
                        }
                        getMvpView().finishRefresh();
                        // Called after every attached response, whatever its result code, so the
                        // view always treats the list as complete.
                        getMvpView().showNoMoreData();
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
