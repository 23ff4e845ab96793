/*
 * Loads help-center data from AppRepository on an io thread and delivers it on the main thread to
 * the attached view. That view must be a HelpCenterView, because every callback casts to it. On
 * error code 0, loadProblemList calls showPage, and loadPostDetail calls showPosts only when posts
 * exist. A nonzero code or a failed stream goes to showError. Both loads share one subscription
 * field, which detachView unsubscribes.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpCenterDetailPresenter extends BasePresenter {
    private final AppRepository repository;
    /**
     * Keeps only the latest load. Starting another load overwrites this reference, so detachView
     * can cancel only the most recent one.
     */
    private Subscription loadSubscription;

    @Inject
    public HelpCenterDetailPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void loadProblemList(int id) {
        checkViewAttached();

        loadSubscription = repository.fetchCommonProblemByType(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((HelpCenterView) getMvpView()).showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData result) {
                        // Runs on the main thread because of observeOn, so the view can be touched
                        // directly.
                        handleProblemList(result);
                    }

                    void handleProblemList(CommonProblemData data) {
                        Logger.log(data.toString());
                        if (data.error == 0) {
                            // If data.data is null, the page passed is 0. If data.data exists but
                            // requests is empty, its next_page is kept with an empty list, so the
                            // view still learns the paging state.
                            if (data.data == null || data.data.requests.isEmpty()) {
                                ((HelpCenterView) getMvpView()).showPage(data.data == null ? 0 : data.data.next_page, new ArrayList());
                            } else {
                                ((HelpCenterView) getMvpView()).showPage(data.data.next_page, data.data.requests);
                            }
                        } else {
                            ((HelpCenterView) getMvpView()).showError(data.message);
                        }
                    }
                });
    }

    public void loadPostDetail(long id) {
        checkViewAttached();

        // Replacing the field drops the handle to any earlier load that is still running.
        loadSubscription = repository.fetchCommonProblem(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((HelpCenterView) getMvpView()).showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        handlePostDetail(commonProblemData);
                    }

                    void handlePostDetail(CommonProblemData data) {
                        Logger.log(data.toString());
                        if (data.error == 0) {
                            // When the error is 0 but data is null or there are no posts, the view
                            // is not called at all.
                            if (data.data != null && !data.data.post.isEmpty()) {
                                ((HelpCenterView) getMvpView()).showPosts(data.data.post);
                            }
                        } else {
                            ((HelpCenterView) getMvpView()).showError(data.message);
                        }
                    }
                });
    }

    /**
     * attachView routes here, so any MvpView passed in must be a HelpCenterView, or the cast
     * throws ClassCastException.
     */
    public void attachHelpCenterView(HelpCenterView view) {
        super.attachView(view);
    }

    @Override
    public void attachView(MvpView mvpView) {
        attachHelpCenterView((HelpCenterView) mvpView);
    }

    @Override
    public void detachView() {
        // Unsubscribing stops later callbacks from reaching a view that is no longer attached.
        super.detachView();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
    }
}
