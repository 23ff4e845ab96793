/*
 * Runs approval requests for an attached ApprovalView. Each public method checks the view is
 * attached, starts a repository call on the io scheduler, delivers results on the main thread and
 * adds the subscription to a shared CompositeSubscription. loadApprovalList passes the parsed task
 * list to showList, while submitReason reads a raw response body, unwraps a nested JSON document
 * and calls showSuccess or showError. Errors from both calls map to a user message the same way,
 * and detachView cancels whatever is still pending.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads approval tasks and submits approval reasons, reporting each result to the attached
 * ApprovalView.
 */
public class ApprovalDealListPresenter extends BasePresenter {
    
    /**
     * Used for both calls: fetchApprovalTasks emits parsed task data and fetchApprovalRaw emits a
     * raw ResponseBody, as the casts in the two onNext methods expect.
     */
    private final AppRepository apiService;
    /**
     * Holds every request started here, so detachView can cancel them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @Inject
    public ApprovalDealListPresenter(AppRepository apiService,AppDependency appDependency) {
        this.apiService = apiService;
    }


    public void loadApprovalList(ObjectBaseData data) {
        // Runs first, so a request never starts without an attached view to report to.
        checkViewAttached();

        // subscribeOn moves the fetch to the io scheduler wherever it sits in the chain. observeOn
        // puts the callbacks below on the main thread.
        Subscription subscription = apiService.fetchApprovalTasks(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    // Nothing happens on completion; results reach the view only through onNext
                    // and onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An IOException maps to a fixed network message and an HttpException to a
                        // fixed server message. Any other error shows its own message, which may
                        // be null.
                        if (e instanceof IOException) {
                            ((ApprovalView) getMvpView()).showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((ApprovalView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((ApprovalView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        // Each emission is expected to be a BaseData whose body holds the task
                        // list. Any other type fails this cast.
                        handleApprovalList((BaseData<Data, ApprovalTaskList>) o);
                    }

                    // Any exception thrown while unwrapping, such as a failed cast or a null body,
                    // is passed by RxJava's subscribe wrapper to onError, so the view then shows
                    // that exception's message.
                    private void handleApprovalList(BaseData<Data, ApprovalTaskList> data) {
                        List<ApprovalTaskList> list = data.getBody().getList();
                        ((ApprovalView) getMvpView()).showList(list);
                    }
                });

        subscriptions.add(subscription);
    }

    @Override
    public void attachView(MvpView mvpView) {
        // Routes the base attach through bindView, so callers may use either method.
        bindView((ApprovalView) mvpView);
    }
    public void bindView(ApprovalView approvalView) {
        super.attachView(approvalView);
    }


    @Override
    public void detachView() {
        super.detachView();
        // clear() cancels pending requests but leaves the container usable for a later attach,
        // unlike unsubscribe().
        subscriptions.clear();
    }

    public void submitReason(ObjectBaseData data) {
        checkViewAttached();

        // Same threading and bookkeeping as loadApprovalList, but the repository emits the raw
        // body so the nested flag can be read.
        Subscription subscription = apiService.fetchApprovalRaw(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same mapping as in loadApprovalList: IOException first, then
                        // HttpException, then the error's own message.
                        if (e instanceof IOException) {
                            ((ApprovalView) getMvpView()).showError("网络错误 请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((ApprovalView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((ApprovalView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleApprovalResponse((ResponseBody) o);
                    }

                    // Success requires the string "1" in the nested flag, and any other flag shows
                    // msg. A response without "body" produces no view callback at all.
                    private void handleApprovalResponse(ResponseBody responseBody) {
                        try {
                            // string() reads and consumes the whole body, so it can be read only
                            // once.
                            String body = responseBody.string();
                            JSONObject jsonObject = new JSONObject(body);
                            // For example {"body":"{\"flag\":\"1\"}"} shows success, while
                            // {"body":"{\"flag\":\"0\",\"msg\":\"x\"}"} shows the error x.
                            if(jsonObject.has("body")) {
                                // The "body" field holds a nested JSON document as a string
                                String bodyContent = jsonObject.getString("body");
                                JSONObject json = new JSONObject(bodyContent);
                                if("1".equals(json.getString("flag"))) {
                                    ((ApprovalView) getMvpView()).showSuccess();
                                }else {
                                    ((ApprovalView) getMvpView()).showError(json.getString("msg"));
                                }
                            }
                            
                        } catch (Exception e) {
                            // Invalid JSON or a missing flag or msg ends here: the stack trace is
                            // printed and the view receives no callback.
                            e.printStackTrace();
                        }
                    }
                });

        // Kept with the load requests, so detachView cancels a pending submit as well.
        subscriptions.add(subscription);
    }
}
