/*
 * Loads and changes one quality-rectify task for the detail screen. Each call reads the staff id
 * and company code from the injected AppPreferences and goes through AppRepository. Calls whose
 * results reach the view run on the io scheduler, deliver on the main thread and are added to the
 * composite that detachView clears. saveFeedbackPicture and submit start their work without
 * observing the results. The view must be attached before loadDetails, loadLogs or turnToSend,
 * since each of these checks it first.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyResponseData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 品质整改详情 Presenter: the score items of one rectify task with their pictures, its log, the
 * feedback pictures taken here, and the submit and transfer of the task.
 */
public class QualityRectifyDetailPresenter extends BasePresenter<QualityRectifyDetailView> {

    /**
     * Field injection fills these after the constructor returns, so the constructor must not use
     * them; userInfo supplies the staff id and company code for each call.
     */
    @Inject
    AppPreferences userInfo;
    @Inject
    PmsApiService uploadService;
    @Inject
    AppDependency rectifyDataStore;

    private final AppRepository repository;
    /**
     * Shared by the calls that report to the view; clearing it in detachView stops their callbacks
     * from reaching a detached view.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public QualityRectifyDetailPresenter(AppRepository repository) {
        this.repository = repository;
    }

    /**
     * Problem pictures are stored with type "1", feedback pictures with type "2".
     */
    public void loadDetails(final String taskId) {
        checkViewAttached();
        // Read once and made final, so the map function, which runs later on the io thread, uses
        // the same values for every item.
        final String staffId = userInfo.getStaffId();
        final String companyCode = userInfo.getCompanyCode();
        subscriptions.add(repository.fetchQualityRectifyDetails(staffId, companyCode, taskId)
                .map(new Func1<List<QualityRectifyDetailData>, List<QualityRectifyDetailData>>() {
                    @Override
                    public List<QualityRectifyDetailData> call(List<QualityRectifyDetailData> details) {
                        for (QualityRectifyDetailData detail : details) {
                            // Two loads per score item, so a task with 5 items makes 10 picture
                            // reads before the view receives anything.
                            detail.setPictureList(repository.loadRectifyPictures(staffId, companyCode, taskId, detail.getTaskScoreId(), "1"));
                            detail.setFdPicList(repository.loadRectifyPictures(staffId, companyCode, taskId, detail.getTaskScoreId(), "2"));
                        }
                        return details;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<QualityRectifyDetailData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends here and is shown as its message, whether it comes from
                        // the fetch or from a picture load inside map.
                        getMvpView().showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<QualityRectifyDetailData> details) {
                        getMvpView().showDetails(details);
                    }
                }));
    }

    public void loadLogs(String taskId) {
        checkViewAttached();
        subscriptions.add(repository.fetchQualityRectifyLogs(userInfo.getStaffId(), userInfo.getCompanyCode(), taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<QualityRectifyLogData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Log errors are dropped: the view is not told, and showLogs is not called.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<QualityRectifyLogData> logs) {
                        getMvpView().showLogs(logs);
                    }
                }));
    }

    /**
     * Stores a feedback picture as waiting for upload (change flag "1", type "2") and marks its
     * score item as changed, so the sync sends both.
     */
    public void saveFeedbackPicture(QualityRectifyPictureData picture, String taskId, String taskScoreId) {
        String staffId = userInfo.getStaffId();
        String companyCode = userInfo.getCompanyCode();
        QualityRectifyDetailData changeData = new QualityRectifyDetailData();
        changeData.setChangeFlag("1");
        // Neither save is added to subscriptions or touches the view, so both run to the end even
        // after detach. They are not chained, so their order is not fixed, and a failure of either
        // is swallowed by its empty onError.
        repository.saveRectifyPicture(picture, staffId, companyCode, taskId, taskScoreId, "1", "2")
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyPictureData>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.log("保存整改反馈图片");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(QualityRectifyPictureData data) {
                    }
                });
        repository.saveRectifyDetailScores(changeData, staffId, companyCode, taskId, taskScoreId)
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityRectifyDetailData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(QualityRectifyDetailData data) {
                    }
                });
    }

    /**
     * Sends the changed feedback of the signed-in staff member's rectify tasks (flag "1") and their
     * feedback pictures.
     */
    public void submit() {
        // Both calls run on the caller's thread, and their results are not observed here; unlike
        // the loads, submit does not check for an attached view. syncRectifyChanges takes the
        // staff id first, while syncQualityRectifyPics takes the company code first.
        repository.syncRectifyChanges(userInfo.getStaffId(), userInfo.getCompanyCode(), "1");
        repository.syncQualityRectifyPics(userInfo.getCompanyCode(), userInfo.getStaffId());
    }

    /**
     * Hands the task on to the staff member picked in the address book (flag "2").
     */
    public void turnToSend(String taskId, String staffCode, String reason) {
        checkViewAttached();
        // Every value goes in as a string, flag included. RequestBuilder.build turns the map into
        // the request passed to fetchQualityRectifyResponses.
        Map<String, String> params = new HashMap<>();
        params.put("companyCode", userInfo.getCompanyCode());
        params.put("staffId", userInfo.getStaffId());
        params.put("taskId", taskId);
        params.put("flag", "2");
        params.put("staffCode", staffCode);
        params.put("reason", reason);
        subscriptions.add(repository.fetchQualityRectifyResponses(RequestBuilder.build(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseData<QualityRectifyResponseData, ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException is checked first, as a failure to reach the server, then
                        // HttpException, as a non-success HTTP status. Any other error shows its
                        // own message.
                        if (e instanceof IOException) {
                            getMvpView().showMessage("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showMessage("服务器数据错误");
                        } else {
                            getMvpView().showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<QualityRectifyResponseData, ListData> response) {
                        // A resultcode of "0" in the response head means the transfer went
                        // through; any other code shows the head's errormsg. Writing
                        // "0".equals(...) sends a null resultcode down the failure path instead of
                        // throwing.
                        if ("0".equals(response.getHead().resultcode)) {
                            getMvpView().onTurnToSendSuccess();
                        } else {
                            getMvpView().showMessage(response.getHead().errormsg);
                        }
                    }
                }));
    }

    @Override
    public void detachView() {
        super.detachView();
        // clear, not unsubscribe, so the same composite serves the next attach.
        subscriptions.clear();
    }
}
