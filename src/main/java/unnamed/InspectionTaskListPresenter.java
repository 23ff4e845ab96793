/*
 * Drives the inspection task list view with RxJava requests against AppRepository.
 * loadCheckTasksBySize and loadCheckTasksByPage read task lists by status and pass them straight
 * to showCheckTasks. loadSysCheckTasks builds a request from the session's staff fields; on a "0"
 * result it calls countByType for page "1", shows the tasks and then passes them to
 * fetchTasksByList. Every subscription goes into one CompositeSubscription that detachView clears,
 * and the latest paged read is also kept in localPage so a successful system-task reply can cancel
 * it. All results are delivered on the Android main thread.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads inspection task lists by status and size, by status and page, or through the system-task
 * request, which also stores the tasks it receives.
 */
public class InspectionTaskListPresenter extends BasePresenter<InspectionTaskView> {
    /**
     * Single data source for every request here, injected once through the constructor.
     */
    private final AppRepository repository;
    /**
     * Collects all running requests, including the store request started inside a system-task
     * reply, so one clear() cancels them together.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Holds only the most recent loadCheckTasksByPage subscription; an earlier one is overwritten
     * here but stays in subscriptions.
     */
    private Subscription localPage;

    @Inject
    public InspectionTaskListPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Each call starts a new, independent request and earlier ones are not cancelled, so two quick
     * calls can both deliver lists to showCheckTasks.
     */
    public void loadCheckTasksBySize(final int taskStatus, int listSize) {
        // The view check runs before any request is started.
        checkViewAttached();
        AppLogger.log("getCheckTaskList taskStatus:%d listSize:%s ", taskStatus, listSize);
        // The work runs on the io scheduler and callbacks arrive on the main thread, so
        // getMvpView() is called from the UI thread.
        Subscription subscription = repository.fetchInspectionTasksByStatus(taskStatus, listSize)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<InspectionTaskData>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view, and it may be null; unlike
                        // loadSysCheckTasks, network and HTTP errors are not told apart here.
                        getMvpView().showCheckTaskError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionTaskData> list) {
                        handleCheckTaskList(list);
                    }

                });
        // Added so detachView can cancel the request before it calls back into a detached view.
        subscriptions.add(subscription);
    }

    /**
     * The list is forwarded unchanged. A null list would throw at the size log.
     */
    private void handleCheckTaskList(List<InspectionTaskData> list) {
        AppLogger.log("List<InspectionTaskData> %s", list.size());
        AppLogger.log(list.toString());
        getMvpView().showCheckTasks(list);
    }

    /**
     * pageNo is forwarded as text, unchanged, and the resulting subscription is also remembered in
     * localPage.
     */
    public void loadCheckTasksByPage(final int taskStatus, final String pageNo) {
        checkViewAttached();
        AppLogger.log("getCheckTaskList taskStatus:%d pageNo:%s ", taskStatus, pageNo);
        Subscription subscription = repository.fetchInspectionTasksByStatusAndId(taskStatus, pageNo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<InspectionTaskData>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showCheckTaskError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionTaskData> list) {
                        handleCheckTaskPage(list);
                    }

                });
        // Replaces any earlier page subscription, so loadSysCheckTasks can unsubscribe only this
        // latest one on success.
        localPage = subscription;
        subscriptions.add(subscription);
    }

    /**
     * Same handling as handleCheckTaskList; paged results replace rather than append, as far as
     * this presenter is concerned.
     */
    private void handleCheckTaskPage(List<InspectionTaskData> list) {
        AppLogger.log("List<InspectionTaskData> %s", list.size());
        AppLogger.log(list.toString());
        getMvpView().showCheckTasks(list);
    }

    /**
     * Goes straight to BasePresenter.attachView; the override below routes through here, so both
     * names attach the same way.
     */
    public void attachInspectionView(InspectionTaskView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Returns the repository's hasPendingUploads() result unchanged.
     */
    public boolean isSessionValid() {
        return repository.hasPendingUploads();
    }

    @Override
    public void attachView(InspectionTaskView mvpView) {
        attachInspectionView(mvpView);
    }

    /**
     * Unlike the other loaders, this does not call checkViewAttached before starting the request.
     * pageNo is used both in the request body and, on success, to decide whether countByType runs.
     */
    public void loadSysCheckTasks(final int taskStatus, final String pageNo) {
        AppLogger.log("getSysCheckTaskList %s", taskStatus);
        // The three session values are read once, before the request, so later session changes do
        // not affect this call.
        String pid = repository.getSession().getStaffId();
        String opid = repository.getSession().getStaffCode();
        String idStr = repository.getSession().getAuthorizedIds();
        final String ids;
        // TextUtils.isEmpty treats null as empty, so a missing id string becomes "all". Otherwise
        // every single quote is removed, e.g. "'a','b'" becomes "a,b".
        if (TextUtils.isEmpty(idStr)) {
            ids = "all";
        } else {
            ids = idStr.replace("'", "");
            AppLogger.log("getSysCheckTaskList ids %s", ids);
        }
        // taskStatus is sent as decimal text, e.g. 2 becomes "2".
        ObjectBaseData requestBody = RequestBuilder.buildSysTaskRequest(String.valueOf(taskStatus), pid, opid, pageNo, ids);
        // The outer subscription joins subscriptions only after subscribe returns, at the end of
        // this method.
        Subscription subscription = repository.fetchInspectionTasks(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, InspectionTaskData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same mapping as elsewhere: network failures, then HTTP errors, then the
                        // raw message.
                        if (e instanceof IOException) {
                            getMvpView().showSysTaskError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showSysTaskError("服务器数据错误");
                        } else {
                            getMvpView().showSysTaskError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, InspectionTaskData> response) {
                        handleSysTaskResult(response);
                    }

                    // Runs on the main thread for each reply; the taskStatus and pageNo captured
                    // from the call decide which branches apply.
                    private void handleSysTaskResult(final BaseData<Data, InspectionTaskData> response) {
                        // A null response is reported through showCheckTaskError with a fixed
                        // message.
                        if (response == null) {
                            getMvpView().showCheckTaskError("数据错误");
                            return;
                        }
                        // The result code is compared as text, so only "0" succeeds; for example,
                        // "00" or a null code takes the errormsg branch.
                        if ("0".equals(response.getHead().resultcode)) {
                            // A change made here while the pending or delayed list was on its
                            // way waits for the sync: the phone's list stays, as when loadData
                            // does not start the load. Other tabs show the server's list.
                            if ((taskStatus == 0 || taskStatus == 2) && repository.hasPendingUploads()) {
                                getMvpView().showSysTaskError("有待同步数据，请联网同步后刷新");
                                return;
                            }
                            // The server's list wins over a local page read still on its way.
                            if (localPage != null) localPage.unsubscribe();
                            // The page number is compared as text, so only exactly "1" calls
                            // countByType. Its result only decides whether the log line is
                            // written.
                            if ("1".equals(pageNo)) {
                                int deletedNum = repository.countByType(taskStatus);
                                if (deletedNum >= 0) {
                                    AppLogger.log("delete DataBase Table form deviceTask");
                                }
                            }
                            // The view gets the list before the store request starts. Errors from
                            // storing go to showCheckTaskError.
                            List<InspectionTaskData> list = response.getBody().getList();
                            if (!list.isEmpty()) {
                                AppLogger.log("保存数据...%s", list.size());
                                getMvpView().showSysTasks(list);
                                // The store request gets the same list and taskStatus, runs on io
                                // and reports back on the main thread, independent of the outer
                                // reply.
                                Subscription subscription = repository.fetchTasksByList(list, taskStatus).
                                        observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Subscriber<List<InspectionTaskData>>() {
                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                getMvpView().showCheckTaskError(e.getMessage());
                                            }

                                            @Override
                                            public void onNext(List<InspectionTaskData> list) {
                                                handleSavedTasks(list);
                                            }

                                        });
                                // The inner subscription joins the same composite, so detachView
                                // also cancels a store that is still running.
                                subscriptions.add(subscription);
                            } else {
                                // An empty page reaches the view as a new empty list and nothing
                                // is stored.
                                getMvpView().showSysTasks(new ArrayList<InspectionTaskData>());
                            }
                        } else {
                            // Any result code other than "0" shows the server's errormsg.
                            getMvpView().showSysTaskError(response.getHead().errormsg);
                        }
                    }

                    private void handleSavedTasks(List<InspectionTaskData> list) {

                    }
                });
        // Only the outer request is added here; the store request is added when its reply arrives.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        // BasePresenter's detach runs first, then every pending request is dropped, so requests
        // still running stop delivering results.
        super.detachView();
        AppLogger.log("detachView");
        // clear() keeps the composite reusable for a later attach, unlike unsubscribe().
        subscriptions.clear();
    }
}
