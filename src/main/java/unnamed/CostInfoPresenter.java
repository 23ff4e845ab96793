/*
 * Loads a house's cost bills through AppRepository and shows them in a CostInfoView. loadCostInfo
 * builds the request from the session's company code, the house id and the page number. It runs
 * the fetch on the io scheduler and delivers results on the Android main thread, where
 * handleResponse flattens the nested house, period and bill data into one display list. The
 * subscription is kept in a field so detachView can cancel a pending fetch. A CostInfoView must be
 * attached first, because every callback casts getMvpView() to that type.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MyServiceControlCostType;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlCostHouseInfoData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlCostInfoData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlCostInfoItemData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlCostInfoTimeList;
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
import rx.subscriptions.Subscriptions;

/**
 * Presenter for the cost info view.
 */
public class CostInfoPresenter extends BasePresenter {

    /**
     * Starts as an empty subscription so detachView has something to unsubscribe even before any
     * load. Each loadCostInfo call replaces it, and detachView sets it to null.
     */
    private Subscription subscription = Subscriptions.empty();
    private final AppRepository service;

    @Inject
    public CostInfoPresenter(AppRepository service) {
        this.service = service;
    }

    public void attachCostView(CostInfoView mvpView) {
        super.attachView(mvpView);

    }

    public void loadCostInfo(String houseId, int pageNo) {
        ObjectBaseData baseData = RequestBuilder.buildCostInfoRequest(service.getSession().getCompanyCode(), houseId, pageNo);
        // subscribeOn(Schedulers.io()) runs the network call on a background thread, while
        // observeOn(mainThread) delivers onNext and onError on the UI thread so the view can be
        // updated directly.
        subscription = service.fetchServiceCostInfo(baseData).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
        .subscribe(new Subscriber<BaseData<ServiceControlCostInfoData,ListData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // IOException covers network failures such as timeouts, and HttpException covers a
                // non-2xx HTTP response. Any other throwable shows its own message.
                if (e instanceof IOException) {
                    ((CostInfoView) getMvpView()).showError("连接超时，请检查网络是否连接");
                } else if (e instanceof HttpException) {
                    ((CostInfoView) getMvpView()).showError("服务器数据错误");

                } else {
                    ((CostInfoView) getMvpView()).showError(e.getMessage());
                }
            }

            @Override
            public void onNext(BaseData<ServiceControlCostInfoData,ListData> loanProductsResponseBaseData) {
                handleResponse(loanProductsResponseBaseData);
            }
        });
    }

    private void handleResponse(BaseData<ServiceControlCostInfoData,ListData> data) {
        // A resultcode of "0" means success, and any other code shows the server's errormsg
        // instead. On success with no data, nothing is sent to the view.
        if ("0".equalsIgnoreCase(data.getHead().resultcode)) {
            if (data.getBody().getData() != null) {
                //将数据转换为需要展示的类型
                ServiceControlCostInfoData serviceControlCostInfoData = data.getBody().getData();
                // Rows are flattened in order. For each house, each time period adds a header row
                // of type "1" with the house and ymd, then one type "0" row per bill, then a
                // footer row of type "2" with only the house. For example, one house with two
                // periods holding 3 and 1 bills gives types 1,0,0,0,2,1,0,2, which is eight rows.
                List<MyServiceControlCostType> temp = new ArrayList<>();
                for (ServiceControlCostHouseInfoData houseInfoData : serviceControlCostInfoData.result) {

                    for (ServiceControlCostInfoTimeList timeList : houseInfoData.timeList) {
                        //第一层 ： 年月
                        MyServiceControlCostType costType = new MyServiceControlCostType();
                        costType.type= "1";
                        // Empty or null text fields become "", so the view never receives null for
                        // them. The header's ymd is copied as is.
                        costType.houseinfo  = TextUtils.isEmpty(houseInfoData.houseinfo) ? "" :houseInfoData.houseinfo;
                        costType.ymd = timeList.ymd;

                        temp.add(costType);
                        for (ServiceControlCostInfoItemData itemData : timeList.billList) {
                            costType  = new MyServiceControlCostType();
                            costType.houseinfo  = TextUtils.isEmpty(itemData.houseinfo) ? "" :itemData.houseinfo;
                            costType.type= "0";
                            costType.ymd = TextUtils.isEmpty(itemData.ymd) ? "" :itemData.ymd;
                            costType.fee = TextUtils.isEmpty(itemData.fee) ? "" :itemData.fee;
                            costType.item = TextUtils.isEmpty(itemData.item) ? "" :itemData.item;
                            costType.payTag = TextUtils.isEmpty(itemData.payTag) ? "" :itemData.payTag;
                            temp.add(costType);
                        }
                        costType  = new MyServiceControlCostType();
                        costType.type= "2";
                        costType.houseinfo  = TextUtils.isEmpty(houseInfoData.houseinfo) ? "" :houseInfoData.houseinfo;
                        temp.add(costType);

                    }
                }
                ((CostInfoView) getMvpView()).showCostInfo(temp,data.getBody().getData().arrearage);
            }

        } else {
            // have error
            ((CostInfoView) getMvpView()).showError(data.getHead().errormsg);
        }
    }


    @Override
    public void attachView(MvpView mvpView) {
        // The cast rejects any view that is not a CostInfoView with a ClassCastException, which
        // keeps the casts in the callbacks valid.
        attachCostView((CostInfoView) mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // The null check covers a second detachView call, since the first call clears the field.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }

    }


}
