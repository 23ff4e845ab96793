/*
 * Loads one page of repair records or of complaint records for the repository's company and shows
 * them on a ServiceControlRecordsView. Both loads build the request with
 * RequestBuilder.buildRecordsRequest, run on an io thread and deliver on the main thread. They map
 * failures to a text, and on resultcode "0" they copy the typed result items into a List<ListData>
 * for showRecords. Each load keeps its own Subscription field, and detachView unsubscribes
 * whichever of them have been set. attachView accepts only a ServiceControlRecordsView.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlComplaintData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlComplaintResultListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlRepairData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlRepairResultListData;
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

/**
 * 作业记录/历史投诉
 */
public class RepairAndComplaintPresenter extends BasePresenter {


    /**
     * Supplies the company code for each request and the two fetch calls.
     */
    private final AppRepository service;


    /**
     * Holds only the latest repair request. A new load replaces it, and detachView cancels just
     * that one.
     */
    private Subscription repairSubscription;

    /**
     * Likewise holds only the latest complaint request. A new load cancels and replaces it.
     */
    private Subscription complaintSubscription;


    /**
     * The presenter is built with the AppRepository; the view is set later through attachView or
     * bindRecordsView.
     */
    @Inject
    public RepairAndComplaintPresenter(AppRepository service) {
        this.service = service;
    }

    /**
     * Typed attach; attachView also ends up here after its cast.
     */
    public void bindRecordsView(ServiceControlRecordsView view) {
        super.attachView(view);
    }




    /**
     * Fetches one page of repair records. The request differs from loadComplaintRecords only in
     * the kind value, "1" here and "2" there.
     */
    public void loadRepairRecords(String keyWord, int pageIndex) {
        // The company code comes from the repository; keyWord and pageIndex pass through
        // unchanged.
        ObjectBaseData requestData = RequestBuilder.buildRecordsRequest(service.getCompanyCode(), pageIndex, keyWord, "1");
        repairSubscription = service.fetchServiceRepair(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ServiceControlRepairData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers connection failures and timeouts, and HttpException
                        // covers non-2xx replies. Anything else shows its own message.
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            ((ServiceControlRecordsView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((ServiceControlRecordsView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((ServiceControlRecordsView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    // Every reply goes through handleResponse, and the view is told nothing on
                    // completion.
                    @Override
                    public void onNext(BaseData<ServiceControlRepairData, ListData> data) {
                        handleResponse(data);
                    }


                    // Called only from onNext; on success the view gets the list, both counts and
                    // true.
                    public void handleResponse(BaseData<ServiceControlRepairData, ListData> data) {
                        // "0" means success. Otherwise the server's errormsg is shown.
                        if ("0".equals(data.getHead().resultcode)) {
                            // The body's data holds the result list and the counts counta and
                            // countb. TextUtils.isEmpty is true for null and "", so a null count
                            // reaches the view as "" while a count such as "5" passes unchanged.
                            ServiceControlRepairData repairData = data.getBody().getData();
                            // A null result shows nothing, not even an empty list.
                            if (repairData.result != null) {
                                // The items are copied because a List of a subclass is not a
                                // List<ListData> under Java generics.
                                List<ListData> list = new ArrayList<ListData>();
                                for (ServiceControlRepairResultListData listData : repairData.result) {
                                    list.add(listData);
                                }
                                ((ServiceControlRecordsView) getMvpView()).showRecords(list,
                                        TextUtils.isEmpty(repairData.counta) ? "" : repairData.counta,
                                        TextUtils.isEmpty(repairData.countb) ? "" : repairData.countb,
                                        true);
                            }
                        } else {
                            ((ServiceControlRecordsView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }


                });
    }

    @Override
    public void attachView(MvpView mvpView) {
        // The cast makes attaching a view that is not a ServiceControlRecordsView fail with
        // ClassCastException.
        bindRecordsView((ServiceControlRecordsView) mvpView);
    }

    /**
     * Same shape as loadRepairRecords with kind "2", except that any earlier complaint request is
     * unsubscribed first. That way a slower, older page cannot reach the view after a newer one.
     */
    public void loadComplaintRecords(String keyWord, int pageIndex) {
        ObjectBaseData requestData = RequestBuilder.buildRecordsRequest(service.getCompanyCode(), pageIndex, keyWord, "2");
        // Null only before the first complaint load.
        if (complaintSubscription != null) {
            complaintSubscription.unsubscribe();
        }
        // Stored right away, before any reply can arrive, so the next call can cancel it.
        complaintSubscription = service.fetchServiceComplaint(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ServiceControlComplaintData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // IOException is checked before HttpException, and the texts match the
                        // repair load's texts word for word.
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            ((ServiceControlRecordsView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((ServiceControlRecordsView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((ServiceControlRecordsView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ServiceControlComplaintData, ListData> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(BaseData<ServiceControlComplaintData, ListData> data) {
                        // On success the container's result items are copied as ListData. The
                        // complaint reply carries no counts, so both are passed as empty strings,
                        // and a null result shows nothing.
                        if ("0".equals(data.getHead().resultcode)) {
                            ServiceControlComplaintData container = data.getBody().getData();
                            if (container.result != null) {
                                List<ListData> list = new ArrayList<ListData>();
                                for (ServiceControlComplaintResultListData tmp : container.result) {
                                    list.add(tmp);
                                }
                                ((ServiceControlRecordsView) getMvpView()).showRecords(list, "", "", true);
                            }
                        } else {
                            ((ServiceControlRecordsView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Unsubscribing afterwards keeps any pending repair or complaint reply from calling
        // showRecords or showError on the detached view.
        super.detachView();
        // Each subscription stays null until its load has run once.
        if(repairSubscription!=null){
            repairSubscription.unsubscribe();
        }
        if(complaintSubscription!=null){
            complaintSubscription.unsubscribe();
        }

    }
}
