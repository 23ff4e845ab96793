/*
 * Drives submission of the feedback form through AppRepository. submit picks the route from the
 * view's picture paths. With none it calls submitPlain, which posts the form map. With pictures it
 * calls submitWithAttachments, which uploads the files first and, on success, adds the returned
 * tokens to the map before calling submitPlain. Both store their call in the single subscription
 * field, which detachView unsubscribes, and both report through the attached FeedBackView.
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

/**
 * Presenter for the feedback form. It sends the form fields alone or, when pictures are chosen,
 * uploads the pictures first and then sends their tokens along with the fields.
 */
public class HelpCenterFeedBackPresenter extends BasePresenter<FeedBackView> {

    private final AppRepository service;
    /**
     * Holds only the most recent call. Each submit overwrites it without unsubscribing the
     * previous one, and detachView cancels only what it holds.
     */
    private Subscription subscription;

    /**
     * Built by HelpCenterFeedBackPresenter_Factory with the repository. The view is attached later
     * through attachView.
     */
    @Inject
    public HelpCenterFeedBackPresenter(AppRepository service) {
        this.service = service;
    }

    /**
     * Posts the form fields on the io scheduler and handles the result on the main thread, where
     * the view is touched. onSubmitSuccess runs only when the response error code is 0.
     */
    private void submitPlain(Map<String, String> params) {
        // Called before subscribing, so the attached-view check comes ahead of any network work.
        checkViewAttached();
        //submit
        subscription = service.submitFeedback(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the stream shows its message, and onSubmitSuccess is not
                        // called.
                        getMvpView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        if (commonProblemData.error == 0)
                            getMvpView().onSubmitSuccess();
                        else
                            getMvpView().showMessage(commonProblemData.message);
                    }
                });
    }

    /**
     * Two steps: upload the picture files, then pass the returned attachment tokens to
     * submitPlain. The caller's params map is changed in place and gains an "uploads" entry.
     */
    private void submitWithAttachments(final Map<String, String> params) {
        checkViewAttached();
        // The paths are read again here from the view rather than passed in by submit, so the
        // view's list at this moment is what gets uploaded.
        List<String> paths = getMvpView().getPicturePaths();
        // An empty header map is passed, and nothing is added to it before the upload.
        final Map<String, String> headers = new ArrayMap<>();

        subscription = service.uploadFiles(paths, headers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<CommonProblemData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(CommonProblemData commonProblemData) {
                        if (commonProblemData.error == 0) {
                            Map<String, String> params1 = new ArrayMap<>();
                            List<Attachment> attachments = commonProblemData.data.attachments;
                            // The size is only the initial capacity. The list starts empty, so
                            // add(i, ...) appends the tokens in attachment order.
                            List<String> uploads = new ArrayList<>(attachments == null ? 0 : attachments.size());
                            // When the upload succeeds but returns no attachments, nothing is
                            // submitted and no message is shown.
                            if (attachments != null && !attachments.isEmpty()) {
                                for (int i = 0; i < attachments.size(); i++) {
                                    uploads.add(i, attachments.get(i).token);
                                }
                                // The tokens go as one JSON array string. For example, tokens a
                                // and b become ["a","b"].
                                params1.put("uploads", new Gson().toJson(uploads));
                                // putAll overwrites any existing "uploads" key in the caller's
                                // map.
                                params.putAll(params1);
                                // submit
                                submitPlain(params);
                            }
                        } else {
                            // A non-zero error code shows the server's message instead of
                            // submitting.
                            getMvpView().showMessage(commonProblemData.message);
                        }
                    }
                });


    }

    /**
     * With zero picture paths the fields are sent directly; with one or more, the upload runs
     * first. A view must be attached, since the paths come from it.
     */
    public void submit(Map<String, String> params) {
        // getPicturePaths() must not return null, since size() is called on it directly. The count
        // picks the route.
        int count = getMvpView().getPicturePaths().size();
        if (count > 0) {
            submitWithAttachments(params);
        } else {
            submitPlain(params);
        }
    }


    /**
     * Calls super, so the attachView override below does not call back into itself.
     */
    public void attachViewTyped(FeedBackView view) {
        super.attachView(view);
    }


    @Override
    public void attachView(FeedBackView mvpView) {
        attachViewTyped(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing stops further callbacks from the call held here. If that is a pending
        // upload, its chained submitPlain never starts.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }


}
