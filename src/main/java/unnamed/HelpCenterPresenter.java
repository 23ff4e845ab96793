/*
 * Presenter for the help center screen that loads the post list and stores the help-desk user
 * credentials in the session. Both loads call RxJava observables from the repository, running the
 * request on the io scheduler and delivering results on the Android main thread. Both treat error
 * == 0 in the response as success. The view must be attached before loadPosts or loadUserSession
 * is called, and detachView later cancels the post request held in subscription.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.HelpData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpCenterPresenter extends BasePresenter<HelpCenterView> {

    private final AppRepository service;
    /**
     * Holds only the latest loadPosts request, so that detachView can cancel it.
     */
    private Subscription subscription;

    @Inject
    public HelpCenterPresenter(AppRepository service) {
        this.service = service;
    }

    public void loadPosts() {
        checkViewAttached();

        subscription = service.requestHotline()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Transport failures show the exception's message, while a nonzero error code
                    // shows the message the server returned.
                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        // On error 0, a null data or an empty posts list shows nothing at all,
                        // neither posts nor an error.
                        if (commonProblemData.error == 0) {
                            HelpData helpData = commonProblemData.data;
                            if (helpData != null && !helpData.posts.isEmpty()) {
                                getMvpView().showPosts(helpData.posts);
                            }
                        } else {
                            getMvpView().showError(commonProblemData.message);
                        }
                    }
                });
    }

    /**
     * Calls the base attachView directly, because calling this.attachView here would bounce back
     * through the override below and recurse forever.
     */
    public void attachViewTyped(HelpCenterView view) {
        super.attachView(view);
    }

    @Override
    public void attachView(HelpCenterView mvpView) {
        attachViewTyped(mvpView);
    }

    public void loadUserSession() {
        checkViewAttached();

        service.requestEmailRegistration().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Failures here are only logged, so the view is never told about them.
                        Logger.error("LoginKf5 error %s", e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        if (commonProblemData.error == 0) {
                            // Token and name are copied into the session only when the user map
                            // has entries, and both are read from that same map under the
                            // userToken and userName keys.
                            if (!commonProblemData.data.user.isEmpty()) {
                                service.getSession().setUserToken(commonProblemData.data.user.get("userToken"));
                                service.getSession().setUserName(commonProblemData.data.user.get("userName"));
                            }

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
