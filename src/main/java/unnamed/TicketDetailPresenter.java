/*
 * Presenter for a ticket detail screen that loads pages of comments and submits a reply,
 * optionally with attachments. Every request is an RxJava observable from the repository, run on
 * the io scheduler with results delivered on the main thread. Each resulting Subscription goes
 * into subscriptions so that detachView can cancel them all. submit picks its path from the view's
 * file paths: with files, the upload runs first and its attachment tokens are added to the
 * parameters before submitPlain sends them; without files, submitPlain runs at once. In every
 * response, error == 0 means success.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.response.helpcenter.Attachment;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketDetailPresenter extends BasePresenter<TicketDetailView> {


    private final AppRepository service;
    /**
     * Collects every request this presenter starts, so that detachView can unsubscribe each one.
     */
    private List<Subscription> subscriptions = new ArrayList<>();

    @Inject
    public TicketDetailPresenter(AppRepository service) {
        this.service = service;
    }


    /**
     * The title is read synchronously from the session rather than fetched by a request.
     */
    public CharSequence getTitle() {
        return service.getSession().getTicketTitle();
    }

    /**
     * page and size are passed unchanged to the repository; a null data or an empty comment page
     * leaves the view untouched, and the request map is shown alongside the comments.
     */
    public void loadComments(int page, int size) {
        checkViewAttached();

        Subscription subscription = service.fetchCommonProblemByPage(page, size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        if (commonProblemData.error == 0) {
                            if (commonProblemData.data != null && !commonProblemData.data.comments.isEmpty()) {
                                getMvpView().showComments(commonProblemData.data.comments, commonProblemData.data.request);
                            }
                        } else {
                            getMvpView().showError(commonProblemData.message);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Uploads the view's files, merges the returned tokens into params under "uploads" and then
     * calls submitPlain. params must be mutable, because putAll writes into the caller's map.
     */
    private void submitWithAttachments(final Map<String, String> params) {
        checkViewAttached();
        List<String> paths = getMvpView().getFilePaths();
        final Map<String, String> headers = new ArrayMap<>();

        Subscription uploadFiles = service.uploadFiles(paths, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        if (commonProblemData.error == 0) {
                            Map<String, String> params1 = new ArrayMap<>();
                            List<Attachment> attachments = commonProblemData.data.attachments;
                            // The capacity matches the attachment count, and adding at index i is
                            // the same as appending, since i always equals the list's current
                            // size.
                            List<String> uploads = new ArrayList<>(attachments == null ? 0 : attachments.size());
                            if (attachments != null && !attachments.isEmpty()) {
                                for (int i = 0; i < attachments.size(); i++) {
                                    uploads.add(i, attachments.get(i).token);
                                }
                                // For example, attachments with tokens t1 and t2 give the list
                                // [t1, t2], which Gson stores as the JSON text ["t1","t2"].
                                params1.put("uploads", new Gson().toJson(uploads));
                                params.putAll(params1);
                                // submit
                                submitPlain(params);
                            }
                        } else {
                            getMvpView().showError(commonProblemData.message);
                        }
                    }
                });
        subscriptions.add(uploadFiles);

    }

    /**
     * Sends params with submitFeedbackWithoutTitle. On error 0 the view shows its submitted state;
     * otherwise it shows the server's message.
     */
    private void submitPlain(Map<String, String> params) {
        checkViewAttached();
        //submit
        Subscription submit = service.submitFeedbackWithoutTitle(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        if (commonProblemData.error == 0)
                            getMvpView().showSubmitted();
                        else
                            getMvpView().showError(commonProblemData.message);
                    }
                });
        subscriptions.add(submit);
    }

    /**
     * Chooses the path by file count: three selected files, say, go through submitWithAttachments,
     * while zero files go straight to submitPlain.
     */
    public void submit(Map<String, String> params) {
        int count = getMvpView().getFilePaths().size();
        if (count > 0) {
            submitWithAttachments(params);
        } else {
            submitPlain(params);
        }
    }

    /**
     * Calls the base attachView directly, because routing through this.attachView would recurse
     * through the override below.
     */
    public void attachViewTyped(TicketDetailView view) {
        super.attachView(view);
    }

    @Override
    public void attachView(TicketDetailView mvpView) {
        attachViewTyped(mvpView);
    }

    /**
     * After the base detach, unsubscribes every collected request, so none of them keeps
     * delivering to its subscriber.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (!subscriptions.isEmpty()) {
            for (Subscription s : subscriptions) {
                s.unsubscribe();
            }
        }
    }

}
