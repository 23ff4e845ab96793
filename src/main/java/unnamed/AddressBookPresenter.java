/*
 * Runs an address-book query through the repository on an io thread and delivers the outcome to an
 * AddressListView on the main thread. At most one query is live at a time. Each new call to
 * loadAddressBook cancels the previous one, and detachView cancels whatever is still pending.
 * bindView must be called before any load.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.NumData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Keyword search over the address book for AddressListActivity.
 */
public class AddressBookPresenter extends BasePresenter<AddressListView> {

    private final AppRepository repository;
    private final AppDependency localStore;
    /**
     * Handle of the latest query. It is replaced on each load and cancelled before replacement or
     * on detach.
     */
    private Subscription subscription;

    @Inject
    public AddressBookPresenter(AppRepository repository, AppDependency localStore) {
        this.repository = repository;
        this.localStore = localStore;
    }

    public void bindView(AddressListView view) {
        super.attachView(view);
    }

    public void loadAddressBook(ObjectBaseData data) {
        checkViewAttached();
        // Cancelling first means a slower earlier response can never overwrite the results of a
        // newer search.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = repository.fetchAddressBook(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<NumData, AddressBook>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("error---->" + e.getMessage());
                        getMvpView().showError("网络错误");
                    }

                    @Override
                    public void onNext(BaseData<NumData, AddressBook> data) {
                        // A head resultcode of "0" marks success. Any other code shows the
                        // server's errormsg instead of the list.
                        if ("0".equals(data.getHead().resultcode)) {
                            List<AddressBook> list = data.getBody().getList();
                            // The count is passed as text, so a body list of 3 entries yields "3".
                            getMvpView().showAddressList("" + list.size(), list, data.getBody().getData());
                        } else {
                            getMvpView().showError(data.getHead().errormsg);
                        }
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
