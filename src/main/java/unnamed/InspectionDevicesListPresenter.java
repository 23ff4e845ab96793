/*
 * Presenter for the device inspection list: it loads sub-tasks from the repository by task id and,
 * when none are there, requests them from the server, stores them through the repository and
 * reloads. It also sends a sub-task review and a device status update, and passes a few lookups
 * through to the repository. Every network request goes into one composite subscription, which
 * clearSubscriptions and detachView clear. Results and errors go to the attached view, and a
 * server reply counts as success only when its head's resultcode is "0".
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.InspectionDevicesSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fetches sub-tasks by id first. When that result is empty, it requests them from the server,
 * stores them, and then fetches by id again.
 */
public class InspectionDevicesListPresenter extends BasePresenter<InspectionDevicesSubTaskView> {
    private final AppRepository repository;
    /**
     * Shared by every request this presenter starts; clearing it cancels them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public InspectionDevicesListPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Plain pass-through to the repository, with the two codes in the order received.
     */
    public String getDeviceCode(String buildingCode, String objectId) {
        return repository.resolveName(buildingCode, objectId);
    }

    /**
     * Cancels all running requests without detaching the view; the composite stays usable.
     */
    public void clearSubscriptions() {
        subscriptions.clear();
    }

    /**
     * Calls super.attachView directly, so the overridden attachView can route here without calling
     * itself.
     */
    public void attachInspectionView(InspectionDevicesSubTaskView mvpView) {
        super.attachView(mvpView);
    }

    /**
     * Requires an attached view, checked before the request starts. The type argument goes only to
     * the repository lookup; timeFlag is used only if the lookup comes back empty and the server
     * load runs.
     */
    public void loadSubTasks(final String taskId, final String timeFlag, final int type) {
        checkViewAttached();
        // subscribeOn applies to the whole chain wherever it appears, so the fetch still runs on
        // the io scheduler and results arrive on the main thread.
        Subscription subscription = repository.fetchSubTasksById(taskId, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<InspectionSubTaskData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the server requests below, errors here are not sorted by type;
                        // the raw message, possibly null, goes to the view.
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<InspectionSubTaskData> list) {
                        handleSubTasks(list);
                    }

                    private void handleSubTasks(List<InspectionSubTaskData> list) {
                        // Logged on every delivery, whether or not the list is empty.
                        AppLogger.log("List<InspectionSubTaskData> success");
                        // An empty result starts the server load with type 0, whatever type was
                        // given. After a non-empty server result is stored, this method runs again
                        // with type 0.
                        if (list.isEmpty()) {
                            loadDeviceSubTasks(taskId, timeFlag, 0);
                        } else {
                            getMvpView().showSubTasks(list);
                            AppLogger.log("List<InspectionSubTaskData> :" + list.toString());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Parameters go under fixed server keys: parkingCode as "code", arriveTime as "name",
     * leaveTime as "reason".
     */
    public void submitSubTaskReview(String taskId, String type, String parkingCode, String arriveTime, String leaveTime) {
        // A fresh map for each call; the staff and company values are read from the repository and
        // session at call time.
        Map<String, String> map = new HashMap<>();
        map.put("staffId", repository.getStaffId());
        map.put("staffName", repository.getSession().getStaffName());
        map.put("companyCode", repository.getCompanyCode());

        // type is sent as typeFlag unchanged; here it is a String, unlike the int type taken by
        // the loads.
        map.put("typeFlag", type);
        map.put("taskId", taskId);
        map.put("code", parkingCode);
        map.put("name", arriveTime);
        map.put("reason", leaveTime);

        ObjectBaseData requestData = RequestBuilder.buildRequest(map);

        // Success reaches the view as showSubmitSuccess; failures come through the three-way error
        // mapping below.
        Subscription subscription = repository.fetchVisitorPass(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ObjectBaseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures, then HTTP errors, then the raw message, as in the
                        // other requests.
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseData data) {
                        handleSubmitResult(data);
                    }

                    private void handleSubmitResult(ObjectBaseData data) {
                        // Only "0" is success; other codes show the server's errormsg.
                        if ("0".equals(data.getHead().resultcode)) {
                            getMvpView().showSubmitSuccess();
                        } else {
                            // errormsg goes to the view as sent, even if the server left it empty.
                            getMvpView().showError(data.getHead().errormsg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Routes through attachInspectionView, so both entry points end in the same base attach.
     */
    @Override
    public void attachView(InspectionDevicesSubTaskView mvpView) {
        attachInspectionView(mvpView);
    }

    /**
     * Answers from the repository on every call; nothing is cached in the presenter.
     */
    public boolean isSessionValid() {
        return repository.hasPendingUploads();
    }

    /**
     * Also a direct repository query, answered on the calling thread with no subscription.
     */
    public boolean checkDeviceCode(String collectionCode, String tagUid) {
        return repository.hasRecord(collectionCode, tagUid);
    }

    /**
     * The request carries the session's staff id and staff code. type is used only in the pause
     * check below.
     */
    public void loadDeviceSubTasks(final String taskId, final String timeFlag, final int type) {
        // Unlike loadSubTasks, this method does not call checkViewAttached, so it can start
        // without a view; the view is used only when a reply arrives.
        ObjectBaseData data = RequestBuilder.buildSubTaskRequest(taskId, timeFlag,
                repository.getSession().getStaffId(),
                repository.getSession().getStaffCode());

        Subscription subscription = repository.fetchInspectionSubTasks(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers timeouts and lost connections and gets the network
                        // message; HttpException means a non-success HTTP status and gets the
                        // server-data message; anything else shows its raw message.
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData> response) {
                        handleDeviceSubTasks(response);
                    }

                    private void handleDeviceSubTasks(BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData> response) {
                        // Any code other than "0" skips the body entirely, so getBody is read only
                        // on success.
                        if ("0".equals(response.getHead().resultcode)) {
                            // When the device record is present, getList() must not return null,
                            // or the isEmpty check below throws.
                            InspectionDevicesSubTaskData deviceSubTask = response.getBody().getData();
                            List<InspectionSubTaskData> subTaskList = response.getBody().getList();
                            // A missing device record or an empty list shows an empty list and
                            // stores nothing.
                            if (deviceSubTask == null || subTaskList.isEmpty()) {
                                // A new empty list is shown; nothing is stored and no reload
                                // follows, so the chain ends here.
                                getMvpView().showSubTasks(new ArrayList<InspectionSubTaskData>());
                            } else {
                                // Pause state is shown for status "2" or "3", or whenever type is
                                // 9. The sub-tasks are stored in every case.
                                if ("2".equals(deviceSubTask.status) || "3".equals(deviceSubTask.status) || type == 9) {
                                    // The pause details are passed as the server sent them, even
                                    // when type 9 forces this call for another status.
                                    getMvpView().showPauseState(deviceSubTask.status, deviceSubTask.pauseReason,
                                            deviceSubTask.pauseTime, deviceSubTask.pausePicList);
                                }
                                // Store the sub tasks, then reload them from the local source
                                repository.submitInspectionSubTasks(deviceSubTask.taskId, deviceSubTask.timeFlag, subTaskList).subscribe(new Subscriber<InspectionSubTaskData>() {
                                    @Override
                                    public void onCompleted() {
                                        // The reload runs only after every sub-task is stored. If
                                        // storing fails, the error is printed and the view gets no
                                        // callback.
                                        AppLogger.log("-------------onCompleted----------------");
                                        // Type 0 is passed, so the reload ignores the type of the
                                        // first lookup; taskId and timeFlag are the ones given to
                                        // this call, not those in the stored record.
                                        loadSubTasks(taskId, timeFlag, 0);
                                    }

                                    // This store subscription is not kept in subscriptions, so
                                    // detachView does not cancel it.
                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                    @Override
                                    public void onNext(InspectionSubTaskData data) {
                                        // Per-item results are ignored; only completion matters.
                                        handleSubTaskSaved(data);
                                    }

                                    private void handleSubTaskSaved(InspectionSubTaskData data) {

                                    }

                                });
                            }
                        } else {
                            // A non-"0" code shows the server's errormsg and stores nothing.
                            getMvpView().showError(response.getHead().errormsg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * The request parameters come from the view rather than from arguments.
     */
    public void submitDeviceStatus() {
        // Must pass before getMvpView() is used to read the request fields.
        checkViewAttached();
        // The view's map is filled in place; staffId and companyCode overwrite any values the view
        // set under those keys.
        ArrayMap<String, String> map = getMvpView().getRequestParams();
        map.put("staffId", repository.getStaffId());
        map.put("companyCode", repository.getCompanyCode());

        ObjectBaseData request = RequestBuilder.buildRequest(map);

        // The reply is checked the same way as the review's, on resultcode "0".
        Subscription subscription = repository.fetchEquipmentObject(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ObjectBaseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseData data) {
                        handleDeviceStatusResult(data);
                    }

                    private void handleDeviceStatusResult(ObjectBaseData data) {
                        if ("0".equals(data.getHead().resultcode)) {
                            // Success here is reported as a save, not a submit.
                            getMvpView().showSaveSuccess();
                        } else {
                            getMvpView().showError(data.getHead().errormsg);
                        }
                    }
                });
        // Kept in the composite, so detachView or clearSubscriptions cancels a pending status
        // update.
        subscriptions.add(subscription);
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear() cancels pending requests and leaves the composite usable for the next attach.
        subscriptions.clear();
    }
}
