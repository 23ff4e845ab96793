/*
 * Runs two background tasks for the settings screen. clearCache asks AppRepository to delete files
 * under a path, and checkVersion asks it for the server's version. Both subscribe on io, deliver
 * on the main thread and store their subscription in one field, which detachView unsubscribes.
 * Each task starts with checkViewAttached, and every callback re-checks isViewAttached because the
 * view may detach before the result arrives.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.jalnovia.propertycommunity.ui.update.UpdateVersionData;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the settings screen: clears the app's cached files and checks for a new version.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {
    private final AppRepository repository;
    /**
     * This holds the most recently started request and stays null until clearCache or checkVersion
     * runs.
     */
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
        // The field is null when no request was ever started, so this check keeps an early detach
        // from throwing.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Any emitted Boolean, true or false, is reported through onCacheCleared. Only onError shows
     * the failure message.
     */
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

    /**
     * Asks the server for the current version; one other than the app's own is offered as an update.
     */
    public void checkVersion(final String versionName) {
        checkViewAttached();
        subscription = repository.fetchVersion(RequestBuilder.buildVersionRequest(versionName)).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<UpdateVersionData, ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getMvpView().showMessage("检查更新失败");
                        }
                    }

                    @Override
                    public void onNext(BaseData<UpdateVersionData, ListData> baseData) {
                        if (!isViewAttached()) {
                            return;
                        }
                        UpdateVersionData versionData = baseData.getBody().getData();
                        // This compares the versions as plain strings, so 1.2 and 1.2.0 count as
                        // different. Example: versionName 1.2.0 with server 1.3.0 calls
                        // showUpdate, while a reply of 1.2.0, no data or a null version shows the
                        // up-to-date message.
                        if (versionData != null && versionData.getNewVersion() != null && !versionData.getNewVersion().equals(versionName)) {
                            getMvpView().showUpdate(versionData);
                        } else {
                            getMvpView().showMessage("已是最新版本");
                        }
                    }
                });
    }
}
