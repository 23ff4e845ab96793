/*
 * Sends a user's feedback text to the backend and reports the outcome to a FeedbackView.
 * submitFeedback builds a request from the text and the repository's staff code, runs the fetch on
 * an IO thread and delivers the result on the main thread. The single response head goes to
 * onFeedbackSuccess, and errors are mapped to messages. The subscription is kept in a field so
 * that detachView can cancel a request that is still running.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    private final AppRepository feedbackService;
    /**
     * Holds only the latest request, because each submitFeedback call overwrites it, so detachView
     * cancels only the most recent one.
     */
    private Subscription feedbackSubscription;
    @Inject
    AppPreferences userSession;

    @Inject
    public FeedbackPresenter(AppRepository feedbackService) {
        this.feedbackService = feedbackService;
    }

    @Override
    public void attachView(FeedbackView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The field is null until the first submitFeedback call, which is why it is checked before
        // unsubscribing.
        if (feedbackSubscription != null) feedbackSubscription.unsubscribe();
    }

    public void submitFeedback(String content) {
        ObjectBaseData model = RequestBuilder.buildFeedbackData(content,feedbackService.getStaffCode()) ;
        feedbackSubscription = feedbackService.fetchHeadOnly(model).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseDataHead>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException is shown as a network-connection message and an
                        // HttpException as a server-data message; anything else shows the
                        // exception's own message.
                        if(e instanceof IOException){
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        }else if(e instanceof HttpException){
                            getMvpView().showError("服务器数据错误");
                        }else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseDataHead baseDataHead) {
                        // The head is passed on without checking its result code, so the view
                        // decides whether the submission counts as a success.
                        getMvpView().onFeedbackSuccess(baseDataHead);
                    }
                });
    }
}
