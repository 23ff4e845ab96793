/*
 * Loads the waiting reports and hands them to a ReportWaitingListView. loadReportList first
 * requires an attached view. It then fetches with the caller's request model on an IO thread and
 * delivers the result on the main thread. Errors become user messages, and a response is shown
 * only when its head's result code is "0". The single Subscription field lets detachView cancel
 * the latest load.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ReportWaitingListData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReportWaitingListPresenter extends BasePresenter<ReportWaitingListView> {

    private final AppRepository reportService;
    /**
     * Overwritten by each loadReportList call, so only the most recent load is cancelled on
     * detach.
     */
    private Subscription reportSubscription;
    @Inject
    AppPreferences userSession;

    @Inject
    public ReportWaitingListPresenter(AppRepository reportService) {
        this.reportService = reportService;
    }

    @Override
    public void attachView(ReportWaitingListView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (reportSubscription != null) reportSubscription.unsubscribe();
    }

    public void loadReportList(ObjectBaseData model) {

        // Checked before the request starts, so no load begins while no view can receive its
        // result.
        checkViewAttached();

        // subscribeOn moves the network work onto the IO scheduler, while observeOn makes the
        // callbacks below touch the view on the main thread.
        reportSubscription = reportService.fetchReportWaitingList(model).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<Data,ReportWaitingListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures and non-2xx HTTP responses get fixed texts; any other
                        // exception shows its own message, which may be null.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data,ReportWaitingListData> reportWaitingListDataBaseData) {
                        // Any other result code, for example "1", is dropped silently, so the view
                        // receives neither a list nor an error.
                        if (reportWaitingListDataBaseData.getHead().resultcode.equals("0")) {
                            getMvpView().showReportList(reportWaitingListDataBaseData.getBody().getList());
                        }
                    }
                });
    }
}
