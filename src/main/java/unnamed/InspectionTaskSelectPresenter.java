/*
 * Feeds a DeviceListView a list of string maps, taken from records kept by AppRepository or,
 * failing that, from fetchUserMap over the network. loadCache chooses between the two. fetchList
 * checks the view, runs the request on io, handles the reply on the main thread and caches a
 * non-empty list through saveLocalRecords. A single subscription field holds the latest request,
 * and detachView unsubscribes it; saveSetting and getSetting are one-line calls to the repository.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class InspectionTaskSelectPresenter extends BasePresenter<DeviceListView> {

    /**
     * Starts as an empty subscription so it is never null before the first fetch; only detachView
     * sets it to null.
     */
    private Subscription subscription = Subscriptions.empty();
    private final AppRepository repository;

    @Inject
    public InspectionTaskSelectPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Cached records win, and only a missing or empty cache triggers a network fetch.
     */
    public void loadCache() {
        // loadCache does not call checkViewAttached itself: a non-empty cache goes straight to
        // showList, and otherwise fetchList performs the check.
        List<Map<String, String>> list = repository.getLocalRecords();
        if (list != null && !list.isEmpty()) {
            getMvpView().showList(list);
        } else fetchList();
    }

    public void saveSetting(String staffId) {
        repository.setStaffName(staffId);
    }

    public void saveList(List<Map<String, String>> list) {
        repository.saveLocalRecords(list);
    }

    /**
     * The field is overwritten without unsubscribing the previous request, so detachView cancels
     * only the latest one.
     */
    public void fetchList() {
        checkViewAttached();

        // The repository call runs off the UI thread, and all three callbacks reach the view on
        // the UI thread.
        subscription = repository.fetchUserMap()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseData<Data, Map<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed for every error type before the view is told.
                        e.printStackTrace();
                        // An IOException means the network failed, for example a timeout.
                        // HttpException means the server answered with an error status.
                        if (e instanceof IOException) {
                            getMvpView().showMessage("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showMessage("服务器数据错误");
                        } else {
                            getMvpView().showMessage(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseData<Data, Map<String, String>> data) {
                        // Result code "0" marks success. Any other code shows the server's
                        // errormsg instead of a list.
                        if ("0".equals(data.getHead().resultcode)) {
                            List<Map<String, String>> list = data.getBody().getList();
                            // Only a non-empty list is shown and cached. An empty reply shows an
                            // empty list and leaves the earlier cache intact.
                            if (list != null && !list.isEmpty()) {
                                getMvpView().showList(list);
                                repository.saveLocalRecords(list);
                            } else {
                                getMvpView().showList(new ArrayList<Map<String, String>>());
                            }
                        } else {
                            getMvpView().showMessage(data.getHead().errormsg);

                        }

                    }
                });

    }


    public String getSetting() {
        return repository.getRoleCode();
    }

    @Override
    public void detachView() {
        super.detachView();
        // Nulled after unsubscribing, so a repeated detach does nothing more.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
