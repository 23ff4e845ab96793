/*
 * Loads recent image URIs for the gallery screen. loadRecentImages asks AppRepository for the list
 * on the io scheduler and reports to the attached view on the main thread; detachView cancels the
 * load.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GalleryPresenter extends BasePresenter<GalleryMvpView> {


    private final AppRepository repository;
    private Subscription subscription;

    @Inject
    public GalleryPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadRecentImages(ContentResolver contentResolver) {
        // Each call replaces the stored subscription, so detachView cancels only the most recent
        // load.
        subscription = repository.listImageUris(contentResolver)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Uri>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load is reported to the view as the exception's message text.
                        getMvpView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<Uri> imgUris) {
                        // A null or empty list shows the message that no images from the last 24
                        // hours were found, instead of an empty gallery.
                        if (null != imgUris && !imgUris.isEmpty()) {
                            getMvpView().showImages(imgUris);
                        } else {
                            getMvpView().showMessage("没有查到24小时内的图片");
                        }
                    }
                });

    }

    @Override
    public void detachView() {
        super.detachView();
        // The view is detached first, and then the pending load is unsubscribed so no later
        // callback reaches it.
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

}
