package unnamed;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the settings screen: clears the app's cached files.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {
    private final AppRepository repository;
    private Subscription subscription;

    @Inject
    public SettingsPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void bindView(SettingsView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void clearCache(String cachePath) {
        checkViewAttached();
        subscription = repository.clearCache(cachePath).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().showMessage("清除缓存失败");
                        }
                    }

                    @Override
                    public void onNext(Boolean cleared) {
                        if (isViewAttached()) {
                            getMvpView().onCacheCleared();
                        }
                    }
                });
    }
}
