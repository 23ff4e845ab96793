/*
 * Fetches one inspection subtask, chosen by task, subtask and device ids plus a path, from the
 * repository on an io thread. The result is shown on the SubTaskView on the main thread. bindView
 * must come before loadSubTask, and detachView cancels a pending fetch.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

public class InspectionTaskPresenter extends BasePresenter<SubTaskView> {

    /**
     * Starts as an empty subscription so that detachView has something to unsubscribe before any
     * load has run.
     */
    private Subscription subscription = Subscriptions.empty();
    private final AppRepository repository;

    @Inject
    public InspectionTaskPresenter(AppRepository repository) {
        this.repository = repository;
    }

    public void bindView(SubTaskView view) {
        super.attachView(view);
    }

    public void loadSubTask(String taskId, String subTaskId, String devId, String subPath) {
        // Checked before subscribing because every callback calls getMvpView.
        checkViewAttached();
        subscription = repository.fetchInspectionSubTaskByPath(taskId, subTaskId, devId, subPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InspectionSubTaskData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(InspectionSubTaskData data) {
                        // A null item is reported as a not-found error instead of being shown.
                        if (data != null) {
                            getMvpView().showSubTask(data);
                        } else {
                            getMvpView().showError("没找到任务");
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        super.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
            // Cleared so that a second detachView call skips the unsubscribe.
            subscription = null;
        }
    }
}
