/*
 * Drives the score screen of one quality check task. loadScores fetches the scores off the main
 * thread, attaches each score's problem and standard pictures, and then hands the list to the
 * attached QualityCheckScoreView. The other public methods each send one change through
 * AppRepository: a picture, a picture flag, the task's done count or a score flag. They report
 * back only through log lines. A view must be attached through attachView or bindView before
 * loadScores, and detachView releases it and cancels the one tracked subscription.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 品质核查 评分项处理Presenter
 *
 */
public class QualityCheckTaskDetailPresenter extends BasePresenter<QualityCheckScoreView>{

    @Inject
    AppPreferences session;
    @Inject
    PmsApiService apiService;
    @Inject
    AppDependency localStore;

    /**
     * Every request in this presenter goes through this repository. It arrives through the
     * constructor, so unlike the injected fields it is already set while the constructor runs.
     */
    private final AppRepository api;
    /**
     * This holds only the most recent subscription from loadScores or savePicture, and detachView
     * cancels only that one. The update methods keep no subscription, so they cannot be cancelled
     * from here.
     */
    private Subscription subscription;
    private String pendingText = "";

    @Inject
    public QualityCheckTaskDetailPresenter(AppRepository api){
        this.api = api;
    }

    /**
     * Both entry points end in BasePresenter.attachView, so a caller may use either one.
     */
    @Override
    public void attachView(QualityCheckScoreView mvpView) {
        bindView(mvpView);
    }

    /**
     * This calls super.attachView and not this.attachView. The override of attachView calls
     * bindView, so calling it here would recurse forever.
     */
    public void bindView(QualityCheckScoreView view){
        super.attachView(view);
    }

    /**
     * Each score needs two more picture lookups inside onNext, so n scores cause 2n
     * loadScorePictures calls. The view gets the list only after all of them have returned.
     */
    public void loadScores(final String staffId,final String companyCode,final String checkType,final String taskId){
        // The view must already be attached, because onNext later calls
        // getMvpView().showScoreList.
        checkViewAttached();

        // subscribeOn applies to the source wherever it sits in the chain, so the request runs on
        // the io scheduler and the callbacks arrive on the main thread.
        subscription = api.fetchQualityScores(staffId,companyCode,checkType,taskId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityCheckTaskScoreData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    // For example, three scores lead to six loadScorePictures calls, run in order
                    // inside this callback, and then one showScoreList call that carries all three
                    // scores.
                    @Override
                    public void onNext(List<QualityCheckTaskScoreData> scores) {
                        // These lookups run on the thread that delivers onNext, which is the main
                        // thread here, and they run one score at a time. "1" asks for problem
                        // pictures and "0" for standard pictures.
                        for(QualityCheckTaskScoreData score : scores){
                            //设置问题图片
                            List<QualityCheckScorePictureData> pictureDatas = api.loadScorePictures(staffId,
                                    companyCode, checkType, taskId, score.getScoreItemId(), "1");
                            // loadScorePictures returns a List directly rather than an Observable,
                            // so it has finished before the next line runs.
                            AppLogger.log("pictureDatas.size()---->" + pictureDatas.size());
                            // The score objects are changed in place, so the list handed to the
                            // view already carries both picture lists.
                            score.setPictureList(pictureDatas);
                            //设置标准图片
                            List<QualityCheckScorePictureData> standardPics = api.loadScorePictures(staffId, 
                                    companyCode, checkType, taskId, score.getScoreItemId(), "0");
                            AppLogger.log("standardPics.size()---->" + standardPics.size());
                            // Both picture lists are set on this score before the loop moves on to
                            // the next one.
                            score.setStandardPicList(standardPics);
                        }
                        //刷新数据
                        getMvpView().showScoreList(scores);
                    }
                });
    }

    /**
     * The trailing "1" is passed on to saveScorePictureFlagged. It is the same value loadScores
     * uses to request problem pictures.
     */
    public void savePicture(QualityCheckScorePictureData pictureData,final String staffId,final String companyCode,final String checkType,final String taskId,final String scoreItemId,final boolean isQualifyItem){
        // This replaces any loadScores subscription still running, so a later detachView will no
        // longer cancel that load.
        subscription = api.saveScorePictureFlagged(pictureData, staffId, companyCode, checkType, taskId, scoreItemId, isQualifyItem, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                    // Only completion is logged. The saved picture passed to onNext is not used.
                    @Override
                    public void onCompleted() {
                        AppLogger.log("保存单张图片");
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(QualityCheckScorePictureData data) {

                    }
                });

    }

    /*
    修改图片改变标志位
     */
    public void updatePictureFlag(QualityCheckScorePictureData data,final String staffId,
                                  final String companyCode,final String checkType,
                                  final String taskId,final String scoreItemId,String pictureCode,String pictureType){
        // The returned Subscription is not kept, so this request keeps running after detachView.
        api.saveScorePicture(data,staffId,companyCode,checkType,taskId,scoreItemId,pictureCode,pictureType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckScorePictureData>() {
                    // Completion is only logged and the object passed to onNext is ignored, so
                    // neither the caller nor the view is told when the flag has been saved.
                    @Override
                    public void onCompleted() {
                        AppLogger.log("修改图片改变标志位完成");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityCheckScorePictureData data) {

                    }
                });
    }

    /*
    更改品质核查任务完成数量
     */
    public void updateTaskCount(QualityCheckTaskData data,String staffId,String companyCode,
                                String checkType,String openType){
        // The returned Subscription is not kept, so this request keeps running after detachView.
        api.saveQualityCheckTask(data,staffId,companyCode,checkType,openType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckTaskData>() {
                    // openType and the other arguments go to saveQualityCheckTask unchanged.
                    // Completion is only logged.
                    @Override
                    public void onCompleted() {
                        AppLogger.log("更改品质核查任务完成数量成功。。。。。。。。。。");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityCheckTaskData data) {

                    }
                });
    }


    /*
    修改数据改变标志位
     */
    public void updateScoreFlag(QualityCheckTaskScoreData data,
                                String staffId,String companyCode,String checkType,String taskId,String data_flag){
        // data_flag is passed through unchanged. This presenter attaches no meaning to it.
        api.saveQualityCheckTaskScore(data,staffId,companyCode,checkType,taskId,data_flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<QualityCheckTaskScoreData>() {
                    // As in the other update methods, the saved score passed to onNext is ignored
                    // and only completion is logged.
                    @Override
                    public void onCompleted() {
                        AppLogger.log("修改数据改变标志位完成");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(QualityCheckTaskScoreData data) {

                    }
                });
    }

    /**
     * super.detachView runs before the unsubscribe. Calling detachView again unsubscribes the same
     * Subscription a second time, which RxJava treats as doing nothing.
     */
    @Override
    public void detachView() {
        // Unsubscribing stops the tracked request from calling onNext and reaching getMvpView()
        // once the view is gone.
        super.detachView();
        // subscription stays null until loadScores or savePicture has run once, so detaching a
        // view that never loaded anything skips the unsubscribe.
        if(subscription != null){
            subscription.unsubscribe();
        }
    }
}
