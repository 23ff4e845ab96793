/*
 * Loads quality-check tasks and monthly data from AppRepository for a QualityCheckTaskListView. It
 * also saves fetched tasks, with their scores and pictures, back through the same repository.
 * Every request runs on the io scheduler and delivers on the Android main thread, where results go
 * to the attached view. Each load first calls checkViewAttached, so a view must be attached
 * through attachView or bindView beforehand. Three Subscription fields hold the latest task load,
 * save and month load; unsubscribeAll cancels them, and detachView does the same while dropping
 * the view. Failures of the task load and the save go through notifyError, which turns the
 * exception type into a message.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 品质核查 Presenter
 *
 */
public class QualityCheckTaskPresenter  extends BasePresenter<QualityCheckTaskListView>{

    /**
     * Filled by field injection once the constructor has run, separately from api. The save chain
     * reads the staff id and company code from it at every stage, so it must be injected before
     * saveTaskWithScores is called.
     */
    @Inject
    AppPreferences session;

    /**
     * The only data source: every load, save and count goes through it. It is final and set once
     * by the constructor.
     */
    private final AppRepository api;
    /**
     * Keeping this subscription lets a new loadTaskList cancel the previous query.
     */
    private Subscription taskSubscription; // 加载品质核查任务，定义该变量为了可以取消查询任务
    /**
     * Cancelled at the start of each saveTaskWithScores call before being replaced. unsubscribeAll
     * and detachView also cancel it.
     */
    private Subscription saveSubscription;
    /**
     * Holds only the most recent month load. It is read by unsubscribeAll and detachView.
     */
    private Subscription monthSubscription;

    /**
     * Only the repository arrives through the constructor; session is injected afterwards.
     */
    @Inject
    public QualityCheckTaskPresenter(AppRepository api){
        this.api = api;
    }

    /**
     * Routes the base attach through bindView, so both ways of attaching end in
     * BasePresenter.attachView with the same view.
     */
    @Override
    public void attachView(QualityCheckTaskListView mvpView) {
        bindView(mvpView);
    }

    /**
     * The public entry that callers may use directly; attachView forwards here.
     */
    public void bindView(QualityCheckTaskListView view){
        super.attachView(view);
    }

    /**
     * This is a synchronous call on the caller's thread. It returns api.countDetails directly,
     * with no Rx scheduling.
     */
    public int getPendingCount(String staffId,String companyCode,String taskId){
        return api.countDetails(staffId,companyCode,taskId);
    }

    /**
     * This is a synchronous call on the caller's thread. It returns api.countPendingFiles
     * directly.
     */
    public int getDoneCount(String staffId,String companyCode,String taskId){
        return api.countPendingFiles(staffId,companyCode,taskId);
    }

    /**
     * The list reaches the view through showTaskList, and a failure reaches it as a message
     * through notifyError. openType is passed to the fetch unchanged.
     */
    public void loadTaskList(String gridId, String gridCode, final String openType){
        // The earlier query is cancelled first so that a slower earlier response cannot replace a
        // newer list on screen.
        if(taskSubscription != null){
            taskSubscription.unsubscribe();
        }
        // The check runs after the cancel, so even if it fails, the earlier query has already been
        // stopped.
        checkViewAttached();

        // subscribeOn(io) runs the fetch off the main thread. observeOn(mainThread) brings onNext
        // and onError back to it, where the view may be touched.
        taskSubscription = api.fetchQualityCheckTasks(gridId, gridCode, openType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityCheckTaskData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyError(e);
                    }

                    @Override
                    public void onNext(List<QualityCheckTaskData> tasks) {
                        // The view is not null-checked here. detachView unsubscribes
                        // taskSubscription, and an unsubscribed Subscriber receives no further
                        // onNext.
                        getMvpView().showTaskList(tasks);
                    }
                });

    }

    /**
     * Unlike the task load, a failed month load is only logged and the view receives no message.
     */
    public void loadMonthData(final ObjectBaseData baseData){
        checkViewAttached();

        // A second call overwrites monthSubscription without cancelling the first one, so both can
        // still deliver to the view.
        monthSubscription = api.fetchQualityCheckTaskMonth(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data,QualityCheckTaskMonthData>>() {
                    @Override
                    public void onCompleted() {
                        AppLogger.log("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.log("onError---->" + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<Data,QualityCheckTaskMonthData> baseData) {
                        AppLogger.log("onNext");
                        // The view gets the body's list, not its data object.
                        getMvpView().showMonthData(baseData.getBody().getList());
                    }
                });

    }

    /**
     * The save runs as a chain: fetch the tasks, then submit them, then save each task's scores,
     * then submit each score's problem and standard pictures. Only the first step is tracked by
     * saveSubscription, so unsubscribeAll cannot stop the inner steps.
     */
    public void saveTaskWithScores(final ObjectBaseData baseData,final String itemType,final String checkType){
        // Here the view check comes before the previous save is cancelled, the reverse of
        // loadTaskList. If the check fails, the earlier save keeps running.
        checkViewAttached();
        if(saveSubscription != null){
            saveSubscription.unsubscribe();
        }
        // The first stage fetches the tasks; every later stage starts inside this subscriber's
        // onNext.
        saveSubscription = api.fetchQualityCheckTask(baseData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, QualityCheckTaskData>>() {

                    // Completion of the first stage does nothing. Progress is only logged by the
                    // inner stages.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyError(e);
                    }

                    @Override
                    public void onNext(BaseData<Data, QualityCheckTaskData> baseData) {

                        // The view is updated even when the list is empty. In that case nothing is
                        // submitted.
                        getMvpView().showTaskList(baseData.getBody().getList());

                        if (!baseData.getBody().getList().isEmpty()) {
                            // Each stage receives the id of the task it belongs to. For example, 2
                            // tasks with 3 scores each lead to 6 score callbacks and 12 picture
                            // submissions.
                            api.submitQualityCheckTasks(baseData.getBody().getList(), session.getStaffId(),
                                    session.getCompanyCode(), checkType, itemType)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<QualityCheckTaskData>() {
                                        @Override
                                        public void onCompleted() {
                                            AppLogger.log("保存品质核查任务陈宫................");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // An error ends this submission stream, so no further
                                            // tasks from it reach onNext and no score or picture
                                            // stage starts for them. The view gets a message
                                            // through notifyError.
                                            notifyError(e);
                                        }

                                        @Override
                                        public void onNext(final QualityCheckTaskData taskData) {
                                            // taskData is final so that the nested callbacks can
                                            // reuse its task id.
                                            api.saveQualityCheckTaskScores(taskData.getScoreItemList(), session.getStaffId(),
                                                    session.getCompanyCode(), checkType, taskData.getTaskId())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(new Subscriber<QualityCheckTaskScoreData>() {
                                                        @Override
                                                        public void onCompleted() {
                                                            AppLogger.log("保存打分项成功...............");
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            notifyError(e);
                                                        }

                                                        @Override
                                                        public void onNext(final QualityCheckTaskScoreData scoreData) {
                                                            // The problem-picture upload ("1") and the
                                                            // standard-picture upload ("0") for a score are
                                                            // started back to back. Neither waits for the other
                                                            // to finish.
                                                            api.submitScorePictures(scoreData.getPictureList(), session.getStaffId(),
                                                                    session.getCompanyCode(), checkType, taskData.getTaskId(), scoreData.getScoreItemId(),
                                                                    true, "1")
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribeOn(Schedulers.io())
                                                                    .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                                                                        @Override
                                                                        public void onCompleted() {
                                                                            AppLogger.log("保存品质核查打分项问题图片陈宫............");
                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            notifyError(e);
                                                                        }

                                                                        // The picture result itself is ignored; only
                                                                        // completion and errors have any effect.
                                                                        @Override
                                                                        public void onNext(QualityCheckScorePictureData pictureData) {

                                                                        }
                                                                    });

                                                            api.submitScorePictures(scoreData.getStandardPicList(), session.getStaffId(),
                                                                    session.getCompanyCode(), checkType, taskData.getTaskId(), scoreData.getScoreItemId(),
                                                                    true, "0")
                                                                    .observeOn(AndroidSchedulers.mainThread())
                                                                    .subscribeOn(Schedulers.io())
                                                                    .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                                                                        @Override
                                                                        public void onCompleted() {
                                                                            AppLogger.log("保存品质核查打分项标准图片陈宫............");
                                                                        }

                                                                        @Override
                                                                        public void onError(Throwable e) {
                                                                            notifyError(e);
                                                                        }

                                                                        @Override
                                                                        public void onNext(QualityCheckScorePictureData pictureData) {

                                                                        }
                                                                    });
                                                        }
                                                    });
                                        }
                                    });
                        }
                    }
                });

    }

    /**
     * Shared by the task load and by every stage of the save chain. The log line is written even
     * when no view is attached.
     */
    private void notifyError(Throwable e){
        AppLogger.log("onError----->" + e.getMessage());
        // The inner save stages are not held in any field, so they can still call back after
        // detachView; this check keeps them from reaching a missing view.
        if(getMvpView() == null){
            return;
        }
        // IOException covers connection failures. HttpException is a non-successful HTTP
        // response. Any other error shows its own message text.
        if(e instanceof IOException){
            getMvpView().showMessage("网络错误请检查网络是否连接");
        }else if(e instanceof HttpException){
            getMvpView().showMessage("服务器数据错误");
        }else{
            getMvpView().showMessage(e.getMessage());
        }
    }

    /**
     * This cancels the tracked loads but leaves the view attached. Calling unsubscribe on an
     * already cancelled Subscription does nothing.
     */
    public void unsubscribeAll(){
        // Each field stays null until its load has been started once, hence the null checks.
        if(taskSubscription != null){
            taskSubscription.unsubscribe();
        }
        if(saveSubscription != null){
            saveSubscription.unsubscribe();
        }
        if(monthSubscription != null){
            monthSubscription.unsubscribe();
        }
    }

    @Override
    public void detachView() {
        // The same three subscriptions are cancelled as in unsubscribeAll, and the view is also
        // released.
        super.detachView();

        if(taskSubscription != null){
            taskSubscription.unsubscribe();
        }
        if(saveSubscription != null){
            saveSubscription.unsubscribe();
        }
        if(monthSubscription != null){
            monthSubscription.unsubscribe();
        }
    }
}
