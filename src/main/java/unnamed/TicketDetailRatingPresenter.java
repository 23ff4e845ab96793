/*
 * Sends a ticket rating. submitRating runs the repository call on an io thread and delivers the
 * result on the main thread. The response's error field decides between onRated and showError on
 * the view. attachView forwards to attachViewTyped, which hands the view to BasePresenter, and
 * detachView cancels the stored request. Only one rating request is tracked at a time.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that sends a ticket rating.
 */
public class TicketDetailRatingPresenter extends BasePresenter<TicketRatingView> {


    /**
     * The repository that carries the rating request.
     */
    private final AppRepository service;
    /**
     * Replaced by each submitRating call, so detachView cancels only the latest request.
     */
    private Subscription subscription;

    @Inject
    public TicketDetailRatingPresenter(AppRepository service) {
        this.service = service;
    }

    /**
     * Sends the rating through submitFeedbackPlain. onRated runs when the error code is 0;
     * otherwise the server's message is shown.
     */
    public void submitRating(Map<String, String> params) {
        // Runs before the request is built, so the view check comes first.
        checkViewAttached();

        // Stored so that detachView can cancel the request.
        subscription = service.submitFeedbackPlain(params).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is passed through unchanged and may be null.
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        // Only error code 0 counts as rated. Example: error 0 calls onRated; error
                        // 1 shows the server's message instead.
                        if (commonProblemData.error == 0) {
                            getMvpView().onRated();
                        } else {
                            getMvpView().showError(commonProblemData.message);
                        }

                    }
                });
    }

    public void attachViewTyped(TicketRatingView view) {
        // Calls super.attachView directly. Calling this class's attachView here would loop back
        // into attachViewTyped forever.
        super.attachView(view);
    }

    @Override
    public void attachView(TicketRatingView mvpView) {
        // Both entry points reach BasePresenter.attachView through attachViewTyped.
        attachViewTyped(mvpView);
    }

    /**
     * Cancelling stops a pending rating from calling back into a view that has gone.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
