/*
 * Presenter for a sub-task's detail screen: loadPicList and loadStandardList each fetch one list
 * from the repository on the io scheduler and deliver it to the attached view on the main thread.
 * Both subscriptions go into one composite, which detachView clears. Neither load checks that a
 * view is attached, and their callbacks call getMvpView(), so loads belong between attachView and
 * detachView.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a sub-task's pictures and standards. Both requests share one CompositeSubscription, so
 * detachView cancels whichever is still running.
 */
public class InspectionDetailPresenter extends BasePresenter<InspectionSubTaskView> {
    private final AppRepository repository;
    /**
     * Not final but never replaced here; using clear() rather than unsubscribe() keeps it reusable
     * after detach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public InspectionDetailPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Calls super.attachView directly, which lets the overriding attachView below route here
     * without recursing.
     */
    public void attachInspectionView(InspectionSubTaskView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void attachView(InspectionSubTaskView mvpView) {
        attachInspectionView(mvpView);
    }

    /**
     * Not guarded by checkViewAttached; the view is looked up only when a result or error arrives.
     */
    public void loadPicList(String taskId, String subTaskId) {
        Subscription subscription = repository.fetchInspectionPicList(taskId, subTaskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InspectionSubTaskPicData>>() {
                    // Completion needs no handling, since onNext has already pushed the list to
                    // the view.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Throwable.getMessage() may be null, so the view must accept a null
                        // message.
                        getMvpView().showPicListError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionSubTaskPicData> dataList) {
                        handlePicList(dataList);
                    }

                });

        // Each call adds a new subscription, so calling the load twice runs two requests and the
        // view may receive two lists.
        subscriptions.add(subscription);
    }

    private void handlePicList(List<InspectionSubTaskPicData> dataList) {
        // An empty result reaches the view as a new empty ArrayList. A non-empty list is passed on
        // as received. A null list would throw here.
        if (dataList.isEmpty()) {
            getMvpView().showPicList(new ArrayList<InspectionSubTaskPicData>());
        } else {
            getMvpView().showPicList(dataList);
        }
    }

    /**
     * Same flow as loadPicList, with the standard-list request and its own view callbacks.
     */
    public void loadStandardList(String taskId, String subTaskId) {
        Subscription subscription = repository.fetchStandardList(taskId, subTaskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<InspectionSubTaskStandardData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with the picture list, the message may be null.
                        getMvpView().showStandardListError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionSubTaskStandardData> dataList) {
                        handleStandardList(dataList);
                    }

                });
        subscriptions.add(subscription);
    }

    private void handleStandardList(List<InspectionSubTaskStandardData> dataList) {
        // Follows the same rule as the picture list: an empty result becomes a new empty list.
        if (dataList.isEmpty()) {
            getMvpView().showStandardList(new ArrayList<InspectionSubTaskStandardData>());
        } else {
            getMvpView().showStandardList(dataList);
        }
    }

    @Override
    public void detachView() {
        // The base detach runs first, then the pending loads are cancelled so no further callbacks
        // are delivered for them.
        super.detachView();
        // clear() unsubscribes everything held but keeps the composite usable, so loads can start
        // again after a later attach.
        subscriptions.clear();
    }
}
