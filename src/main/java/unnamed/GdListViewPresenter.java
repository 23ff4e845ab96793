/*
 * Drives an order-list view from repository calls. Each public method checks that a view is
 * attached, starts an Rx request on the io scheduler, receives the result on the Android main
 * thread, and casts the attached view to OrderListView to report it. submitComplaint,
 * updateOrderState and loadOrderList each store their subscription in a field, and
 * updateOrderState chains two more requests from inside its success callback. detachView releases
 * the base view and unsubscribes whatever those fields hold, so callers attach before loading and
 * detach when the view goes away.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderStateData;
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
 * This Presenter will execute our business logic and update the
 * View accordingly.
 * 工单列表
 * OrderListPresenter作用：
 * 1.从仓库中获取数据
 * 2.告知view层 将Model层的数据显示在View层（如果发生错误则告知View层提示错误信息）
 */
public class GdListViewPresenter extends BasePresenter {

    //构造方法中初始化用到
    private final AppRepository repository;
    /**
     * Each field holds only the latest subscription of its kind. Starting another request replaces
     * it, and detachView cancels only what the fields still hold.
     */
    private Subscription orderStateSubscription;
    /**
     * listStateSubscription holds the notice check and repairStateSubscription holds the picture
     * check. Both are set only from inside updateOrderState's callback.
     */
    private Subscription listStateSubscription;
    private Subscription repairStateSubscription;
    private Subscription orderListSubscription;
    private Subscription complaintSubscription;

    @Inject
    public GdListViewPresenter(AppRepository repository, AppDependency appDependency) {
        // The repository is the only collaborator kept, and every request in this class goes
        // through it.
        this.repository = repository;
    }

    /**
     * 提交工单请求，根据返回结果通知视图
     *
     * @param taskRequestBody
     */
    public void submitComplaint(ObjectBaseData taskRequestBody) {
        // checkViewAttached runs before the request is built, so whatever it enforces applies
        // before any network work starts. Every callback below casts getMvpView() to
        // OrderListView.
        checkViewAttached();
        // The complaint keeps its own subscription, so detachView cancels it apart from
        // updateOrderState.
        complaintSubscription = repository.fetchDataListAlt(taskRequestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same type split as loadOrderList's error handling, but every case here
                        // goes to showMessage, so a failed complaint never calls showError or
                        // showSuccess.
                        if (e instanceof IOException){
                            ((OrderListView) getMvpView()).showMessage("\u7f51\u7edc\u9519\u8bef \u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                        }else if (e instanceof HttpException){
                            ((OrderListView) getMvpView()).showMessage("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef");
                        }else {//其他异常
                            ((OrderListView) getMvpView()).showMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> dataListDataBaseData) {
                        // Each emitted response is handled on its own, and the subscriber keeps no
                        // state between emissions.
                        handleResult(dataListDataBaseData);
                    }

                    public void handleResult(BaseData<Data, ListData> dataListDataBaseData){
                        // equals is called on resultcode itself, so it must be non-null. "0" shows
                        // success, "2" shows the server's errormsg, and any other code does
                        // nothing.
                        if (dataListDataBaseData.getHead().resultcode.equals("0")){
                            ((OrderListView) getMvpView()).showSuccess();
                        }else if (dataListDataBaseData.getHead().resultcode.equals("2")){
                                ((OrderListView) getMvpView()).showError(dataListDataBaseData.getHead().errormsg);
                            }

                    }
                });
    }

    /**
     * The state is shown first. Then the notice and picture checks start with its repairId and
     * state, and their results are ignored.
     */
    public void updateOrderState(ObjectBaseData requetBody){
        // The view check covers this state request only. The two follow-up checks started from its
        // callback do not repeat it.
        checkViewAttached();
        // onError below is empty, so a failed state request leaves the view unchanged and neither
        // follow-up check starts.
        orderStateSubscription = repository.fetchOrderState(requetBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderStateData, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseData<OrderStateData, ListData> orderStateDataListDataBaseData) {
                        // Only a successful response reaches handleResult, which both shows the
                        // state and starts the next two requests.
                        handleResult(orderStateDataListDataBaseData);
                    }

                    public void handleResult(BaseData<OrderStateData, ListData> orderStateDataListDataBaseData){
                        // stateData goes to the view and then supplies the arguments for both
                        // follow-up requests, so the response must carry body data for the chain
                        // to continue.
                        OrderStateData stateData = orderStateDataListDataBaseData.getBody().getData();
                        ((OrderListView) getMvpView()).showOrderState(stateData);

                        // These assignments run every time a state arrives, so a second
                        // updateOrderState replaces both follow-up subscriptions in their fields.
                        // subscribeOn still moves the check to io even though it is started on the
                        // main thread.
                        listStateSubscription = repository.checkNotice(stateData.getRepairId(),stateData.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        // Only this check's own subscription, not a newer one.
                                        unsubscribe();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        handleResult(aBoolean);
                                    }

                                    public void handleResult(Boolean aBoolean){

                                    }
                                });

                        // This runs alongside the notice check. Both end on completion through
                        // their own subscribers.
                        repairStateSubscription = repository.checkPicture(stateData.getRepairId(),stateData.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {
                                        // Releases the picture check's own subscriber once it
                                        // completes. repairStateSubscription still points at it,
                                        // so a later unsubscribe from detachView does nothing.
                                        unsubscribe();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        handleResult(aBoolean);
                                    }

                                    public void handleResult(Boolean aBoolean){

                                    }
                                });
                    }
                });

    }

    /**
     * Only taskRequestBody shapes the request.
     */
    public void loadOrderList(ObjectBaseData taskRequestBody,String linkMan, String linkTel,String shipinfo,String customerName,String address,
                              final boolean showEmpty) {
        checkViewAttached();
        // Assigning replaces only the field. An earlier load still in flight keeps running and can
        // still call showOrderList or showEmpty when it ends.
        orderListSubscription = repository.fetchOrderList(taskRequestBody).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, OrderListresultData>>() {
                    @Override
                    public void onCompleted() {
                        // Only this load's own subscription is released here, not a newer one.
                        unsubscribe();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers connection failures and HttpException a non-2xx
                        // status. Any other error shows its own message, which may be null.
                        if (e instanceof IOException){
                            ((OrderListView) getMvpView()).showMessage("\u7f51\u7edc\u9519\u8bef \u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                        }else if (e instanceof HttpException){
                            ((OrderListView) getMvpView()).showMessage("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef");
                        }else {//其他异常
                            ((OrderListView) getMvpView()).showMessage(e.getMessage());
                        }

                    }

                    @Override
                    public void onNext(BaseData<Data, OrderListresultData> dataOrderListresultDataBaseData) {
                        // Every response goes to handleResult, which chooses between showOrderList
                        // and showEmpty. No other view method is called on success.
                        handleResult(dataOrderListresultDataBaseData);
                    }

                    public void handleResult(BaseData<Data, OrderListresultData> dataOrderListresultDataBaseData){
                        // getBody() itself is not checked, only the list inside it.
                        List<OrderListresultData> list = dataOrderListresultDataBaseData.getBody().getList();
                        // A null or empty list calls showEmpty instead of showOrderList.
                        if (list != null && list.size() > 0) {
                                ((OrderListView) getMvpView()).showOrderList(list);
                        }else {
                                ((OrderListView) getMvpView()).showEmpty();
                        }
                    }
                });

    }

    /**
     * Goes straight to BasePresenter.attachView and not to the override below, so the two methods
     * never call each other in a loop.
     */
    public void bindOrderListView(OrderListView orderListView) {
        super.attachView(orderListView);
    }

    @Override
    public void attachView(MvpView mvpView) {
        // The cast throws ClassCastException for any MvpView that is not an OrderListView, before
        // the base class stores it.
        bindOrderListView((OrderListView) mvpView);
    }

    @Override
    public void detachView() {
        // Subscriptions that have already finished can be unsubscribed again without effect, so
        // the null checks are all that is needed.
        super.detachView();
        // Each field is tested separately because any request may never have started, which leaves
        // its field null. The five checks are independent, so their order does not matter.
        if (orderStateSubscription != null){
            orderStateSubscription.unsubscribe();
        }
        if (listStateSubscription != null){
            listStateSubscription.unsubscribe();
        }
        if (repairStateSubscription != null){
            repairStateSubscription.unsubscribe();
        }
        if (orderListSubscription != null){
            orderListSubscription.unsubscribe();
        }
        if (complaintSubscription != null){
            complaintSubscription.unsubscribe();
        }
    }



}
