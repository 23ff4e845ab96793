/*
 * Presenter for the community search screen. loadCellInfos fetches a list of strings from the
 * repository off the main thread and passes it to the attached view as names. The two history
 * methods return a boolean straight from the repository and log it. Subscriptions go into one
 * CompositeSubscription, which detachView clears so that results stop reaching a view that has
 * gone.
 */
package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CellInfoSearchPresenter extends BasePresenter<CellInfoSearchView> {

    private final AppRepository repository;
    private CompositeSubscription subscriptions;

    @Inject public CellInfoSearchPresenter(AppRepository repository) {
        this.repository = repository;
        subscriptions = new CompositeSubscription();
    }

    @Override public void attachView(CellInfoSearchView view) {
        super.attachView(view);
    }

    @Override public void detachView() {
        super.detachView();
        // clear, rather than unsubscribe, keeps the composite usable, so loadCellInfos still works
        // after a later attachView.
        subscriptions.clear();
    }

    public void loadCellInfos() {
        checkViewAttached();
        Subscription subscription = repository.fetchPhoneNumbers()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<String>>() {
                    @Override public void onCompleted() {

                    }

                    // Errors are only printed; the view is not told about them.
                    @Override public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    public void onNamesLoaded(List<String> names) {
                        getMvpView().showCellInfoNames(names);
                    }

                    @Override public void onNext(List<String> o) {
                        onNamesLoaded(o);
                    }
                });
        subscriptions.add(subscription);
    }


    /**
     * Runs on the caller's thread and returns whatever repository.checkPicList reports for
     * namesStr.
     */
    public boolean saveSearchHistory(List<String> namesStr) {
        checkViewAttached();
        boolean result = repository.checkPicList(namesStr);
        Logger.log("result----->" + result);
        return result;
    }

    public boolean clearSearchHistory() {
        checkViewAttached();
        boolean result = repository.isLoggedIn();
        Logger.log("result----->" + result);
        return result;
    }
}
