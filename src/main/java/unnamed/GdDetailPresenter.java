/*
 * Drives the single work-order detail screen. Each public method starts a repository call on the
 * io scheduler, gets its results on the main thread and passes them to the attached GdItemView as
 * steps, details, fees, pictures, messages or refresh requests. Views come in through attachView,
 * which casts them to GdItemView, and most methods check the attachment before sending because
 * their callbacks read the view. Assignment and state updates start picture and notice checks from
 * the first reply. Every subscription, nested ones included, goes into one shared composite that
 * detachView clears.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AssignResultData;
import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailStepData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderStateData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * This Presenter will execute our business logic and update the
 * View accordingly.
 * 单个工单
 * GdItemPresenter作用：
 * 1.从仓库中获取数据
 * 2.告知view层 将Model层的数据显示在View层（如果发生错误则告知View层提示错误信息）
 */
public class GdDetailPresenter extends BasePresenter {

    //构造方法中初始化用到
    private final AppRepository repository;
    /**
     * Every request in this presenter, nested follow-ups included, is added to this one composite
     * so that detachView can cancel them all together. clear() empties it but keeps it usable for
     * a later attach.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * appDependency is required for injection but is not kept.
     */
    @Inject
    public GdDetailPresenter(AppRepository repository, AppDependency appDependency) {
        // Only the repository is stored. Every request in this presenter goes through it and
        // returns an observable, which the methods below subscribe to on io and observe on the
        // main thread.
        this.repository = repository;
    }

    /**
     * 提交视图的请求参数，并附带员工编号和公司编码
     */
    public void submitStaffRequest(){
        // An attached view is required here, because the request parameters come from it on the
        // next line.
        checkViewAttached();
        // put replaces any staffId or companyCode entries already in the map, so these two values
        // always come from the repository.
        ArrayMap<String,String> map = ((GdItemView) getMvpView()).getRequestParams();
        map.put("staffId", repository.getStaffId());
        map.put("companyCode", repository.getCompanyCode());
        // The merged map, holding the view's own entries plus the two repository values, becomes
        // the single request object that fetchEquipmentObject sends.
        ObjectBaseData params = RequestBuilder.build(map);
        // The network call runs on the io scheduler and the callbacks run on the main thread, so
        // the handlers below can touch the view.
        Subscription subscription = repository.fetchEquipmentObject(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ObjectBaseData>() {
                    // Completion starts nothing, because all success handling is in onNext. A
                    // reply that completes without emitting leaves the view unchanged.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // IOException covers connection failures and timeouts, and HttpException
                        // covers a non-2xx HTTP status. Any other error shows its own message,
                        // which may be null.
                        if (e instanceof IOException){
                            ((GdItemView) getMvpView()).showError("\u8fde\u63a5\u8d85\u65f6\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u8fde\u63a5");
                        }else if (e instanceof HttpException){
                            ((GdItemView) getMvpView()).showError("\u670d\u52a1\u5668\u6570\u636e\u9519\u8bef");
                        }else {//其他异常
                            ((GdItemView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ObjectBaseData objectBaseData) {
                        // Each emitted reply is handled on its own, so the view refreshes or shows
                        // an error once per emission.
                        handleResult(objectBaseData);
                    }

                    // A null head would throw on its first read here. RxJava's subscribe wraps
                    // this observer, so that exception reaches onError above and ends in its last
                    // branch.
                    public void handleResult(ObjectBaseData objectBaseData){
                        // Resultcode "0" in the head means success and triggers a reload. Putting
                        // the literal first keeps a null resultcode on the error branch, which
                        // then shows the server's errormsg.
                        if ("0".equals(objectBaseData.getHead().resultcode)) {
                            ((GdItemView) getMvpView()).refreshData();
                        }else {
                            ((GdItemView) getMvpView()).showError(objectBaseData.getHead().errormsg);
                        }
                    }
                });

        // Registering the request lets detachView cancel it. A request left out of the composite
        // would still call the view after detachment.
        subscriptions.add(subscription);
    }
    /**
     * 异步加载维修单数据
     *
     * @param taskRequestBody
     * @desc 获取单个工单数据
     */
    public void loadGdItem(ObjectBaseData taskRequestBody) {
        // The attachment check runs before the request starts, so a view is expected to be there
        // when the reply arrives on the main thread.
        checkViewAttached();

        // Step data is passed to the view before detail data.
        Subscription subscription = repository.fetchOrderDetail(taskRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderDetailresultData, OrderDetailStepData>>() {
                    // Completion is ignored. The view hears only from onNext, and on failure it
                    // hears nothing.
                    @Override
                    public void onCompleted() {

                    }

                    // A failure here is only logged, and the view gets no callback.
                    @Override
                    public void onError(Throwable e) {
                        Log.i("Presenter", "loadGdItem onError e=" + e);
                    }

                    @Override
                    public void onNext(BaseData<OrderDetailresultData, OrderDetailStepData> resultDataOrderDetailDatas) {
                        handleResult(resultDataOrderDetailDatas);
                    }

                    public void handleResult(BaseData<OrderDetailresultData, OrderDetailStepData> resultDataOrderDetailDatas) {
                        // The body is read without null checks. The detail object goes to the view
                        // exactly as the server returned it, with no resultcode test.
                        OrderDetailresultData orderDetailData = resultDataOrderDetailDatas.getBody().getData();
                        // The list is expected to be non-null, since size() is called on it after
                        // both view calls.
                        List<OrderDetailStepData> list = resultDataOrderDetailDatas.getBody().getList();
                        ((GdItemView) getMvpView()).showOrderSteps(list);
                        ((GdItemView) getMvpView()).showOrderDetail(orderDetailData);
                        // Logging runs last, so both view calls have already happened when the
                        // list size is read.
                        Log.i("Presenter", "loadGdItem onNext list.size()=" + list.size());
                    }
                });

        // The this qualifier changes nothing; it is the same composite that every other method
        // adds to.
        this.subscriptions.add(subscription);
    }



    /**
     * This updates the repair state. Then, with the repairId and state from the reply, it starts a
     * picture check and a notice check side by side. Each success calls refreshData, so the view
     * may refresh twice.
     */
    public void updateGdRepairState(ObjectBaseData requestBody) {
        checkViewAttached();
        // The reply pairs OrderStateData with a ListData list, and only the data part is used
        // below.
        Subscription subscription = repository.fetchOrderState(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<OrderStateData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        // Completion is only logged. The follow-up checks start from onNext, not
                        // from here.
                        Log.i("Presenter", "updateGdRepairState onCompleted e=");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If the state update fails, neither follow-up check runs, and the view is
                        // neither refreshed nor told of the error.
                        Log.i("Presenter", "updateGdRepairState onError e=" + e);
                    }

                    @Override
                    public void onNext(BaseData<OrderStateData, ListData> baseData) {
                        handleResult(baseData);
                    }

                    public void handleResult(BaseData<OrderStateData, ListData> baseData) {
                        // No resultcode is checked before the state data is read, so any reply
                        // that has a body starts both checks.
                        Log.i("Presenter", "Item updateGdRepairState sucess() ");
                        OrderStateData stateData = baseData.getBody().getData();

                        // The follow-ups can only start once this reply arrives, because they need
                        // its repairId and repairState.
                        Subscription subscription = repository.checkPicture(stateData.getRepairId(),stateData.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // Picture-check errors are swallowed, so a failure there costs
                                    // only the refresh from this branch.
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        handleResult(aBoolean);
                                    }

                                    // The Boolean is only logged, and true and false both refresh
                                    // the view.
                                    public void handleResult(Boolean aBoolean){
                                        ((GdItemView) getMvpView()).refreshData();
                                        Log.i("Presenter", "Item updateGdRepairState onNext () aBoolean=" + aBoolean);
                                    }
                                });
                        // Nested subscriptions go into the same composite, so detachView cancels
                        // them too.
                        subscriptions.add(subscription);

                        // This runs alongside the picture check, and the two refreshes have no
                        // fixed order.
                        Subscription subscription2 = repository.checkNotice(stateData.getRepairId(),stateData.getRepairState())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    // Notice-check errors are swallowed too. The view then
                                    // refreshes at most once, from the picture branch.
                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        handleResult(aBoolean);
                                    }

                                    // As in the picture branch, the value does not gate the
                                    // refresh. For example, false from both checks still gives two
                                    // refreshData calls.
                                    public void handleResult(Boolean aBoolean){
                                        ((GdItemView) getMvpView()).refreshData();
                                        Log.i("Presenter", "Item updateGdRepairState onNext () aBoolean=" + aBoolean);
                                    }
                                });
                        subscriptions.add(subscription2);

                    }
                });

        // The outer request is registered as soon as subscribe returns, while the nested ones join
        // later from inside its onNext.
        this.subscriptions.add(subscription);
    }

    /**
     * checkViewAttached is not called here, and the view is first touched when the reply arrives.
     */
    public void  loadGdCollectionFee(ObjectBaseData requestBody){
        // The view is read only in onNext, so this method can be called before attachment as long
        // as a view is attached by the time the reply arrives.
        Logger.log("GdDetail GdDetailPresenter getGdCollectionFee()");
        // Only the data part of the reply is used, and its ListData list is not read.
        Subscription subscription = repository.fetchGdCollectionFees(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn((Schedulers.io()))
                .subscribe(new Subscriber<BaseData<GdCollectionFeeData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("GdDetail GdDetailPresenter onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged without the exception, and the view gets no
                        // callback, so a failed fee load shows nothing.
                        Logger.log("GdDetail GdDetailPresenter onError");
                    }

                    @Override
                    public void onNext(BaseData<GdCollectionFeeData, ListData> baseData) {
                        // The log comes before the body is read, so a reply that has no body is
                        // still logged as onNext before it fails.
                        Logger.log("GdDetail GdDetailPresenter onNext");
                        // The fee data is passed on as is, with no resultcode check.
                        GdCollectionFeeData feeData = baseData.getBody().getData();
                        ((GdItemView) getMvpView()).showGdCollectionFee(feeData);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 抢单 指派 转换
     *
     * @param requestBody
     */
    public void assignGdItem(ObjectBaseData requestBody) {
        // Only the body's flag decides the outcome; the head is not read.
        checkViewAttached();
        Subscription subscription = repository.fetchAssignResults(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<AssignResultData, ListData>>() {
                    @Override
                    public void onCompleted() {
                        Logger.log("assignGdItem---->onCompleted() ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("assignGdItem---->onError() " + e);
                    }

                    @Override
                    public void onNext(BaseData<AssignResultData, ListData> baseData) {
                        handleResult(baseData);
                    }

                    public void handleResult(BaseData<AssignResultData, ListData> baseData) {
                        // This local is captured by the nested subscribers below, so it must stay
                        // effectively final. A null data object would throw at getFlag, and that
                        // exception ends in onError, which only logs it.
                        AssignResultData assignResultData = baseData.getBody().getData();
                        Logger.log("assignGdItem---->onNext() " + assignResultData);
                        // Flag "1" means success. The picture check and then the notice check run
                        // with the literal state "2", and only the notice result refreshes the
                        // view. Flag "0" and any other flag, null included, show the message and
                        // finish the assignment.
                        if ("1".equals(assignResultData.getFlag())) {
                            //抢单 指定 成功
                            ((GdItemView) getMvpView()).showMessage(assignResultData.getMsg());
                            // The state passed is the literal "2", not a value taken from the
                            // reply.
                            Subscription subscription = repository.checkPicture(assignResultData.getRepairid(), "2")
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<Boolean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        // Errors are swallowed here. The notice check starts only
                                        // from this subscriber's onNext, so a failed picture check
                                        // means no notice check and no refresh at all.
                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            handleResult(aBoolean);
                                        }

                                        public void handleResult(Boolean aBoolean) {
                                            // The Boolean is only logged, and either value goes on
                                            // to start the notice check.
                                            Log.i("Presenter", "Item updateGdRepairState updateGdItemState onNext () aBoolean=" + aBoolean);

                                            // The notice check starts only after the picture check
                                            // emits, unlike in updateGdRepairState where both
                                            // start at once.
                                            Subscription subscription1 = repository.checkNotice(assignResultData.getRepairid(), "2")
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribeOn(Schedulers.io())
                                                    .subscribe(new Subscriber<Boolean>() {
                                                        @Override
                                                        public void onCompleted() {

                                                        }

                                                        // Notice-check errors are swallowed. When either
                                                        // check fails after a successful assignment, the
                                                        // view shows the message but does not refresh.
                                                        @Override
                                                        public void onError(Throwable e) {

                                                        }

                                                        @Override
                                                        public void onNext(Boolean aBoolean) {
                                                            handleResult(aBoolean);
                                                        }

                                                        public void handleResult(Boolean aBoolean) {
                                                            ((GdItemView) getMvpView()).refreshData();
                                                            Log.i("Presenter", "Item updateGdRepairState updateGdListState onNext () aBoolean=" + aBoolean);
                                                        }
                                                    });
                                            // This subscription joins the composite only once the
                                            // picture check has emitted. If detachView runs before
                                            // that, the picture check is cancelled and the notice
                                            // check never starts.
                                            subscriptions.add(subscription1);
                                        }
                                    });
                            // This adds the picture-check subscription, a local of handleResult
                            // that shadows the outer one. The assign request itself is added at
                            // the end of assignGdItem.
                            subscriptions.add(subscription);
                        } else if ("0".equals(assignResultData.getFlag())) {
                            //抢单 指定 失败1
                            ((GdItemView) getMvpView()).showMessage(assignResultData.getMsg());
                            ((GdItemView) getMvpView()).finishAssign();
                        } else {
                            //抢单 指定 失败2
                            ((GdItemView) getMvpView()).showMessage(assignResultData.getMsg());
                            ((GdItemView) getMvpView()).finishAssign();

                        }


                    }
                });

        subscriptions.add(subscription);
    }
    /**
     * The reply is expected as a bare BaseDataHead, with no body to unpack.
     */
    public void transferGdItem(ObjectBaseData requestBody,String sign) {
        checkViewAttached();
        // Any reply that arrives counts as transferred, whatever its resultcode is. Only an error
        // skips onTransferred.
        Subscription transferEvent = repository.fetchBaseDataHead(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseDataHead>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the view gets neither onTransferred nor a message; only the log
                        // records it.
                        Logger.log("transferEvent---->onError() "+e);
                    }

                    @Override
                    public void onNext(BaseDataHead baseDataHead) {
                        handleResult(baseDataHead);
                    }

                    public void handleResult(BaseDataHead baseDataHead) {
                        // The head's toString is logged before the view call, so a null head would
                        // throw here, onTransferred would not run, and onError would log the
                        // exception.
                        Logger.log("transferEvent---->onNext() " + baseDataHead.toString());
                        ((GdItemView) getMvpView()).onTransferred();
                    }
                });
        subscriptions.add(transferEvent);
    }

    /**
     * attachView below routes here, so a view that is not a GdItemView fails with
     * ClassCastException.
     */
    public void bindGdItemView(GdItemView orderListView) {
        // This must call super, because this.attachView would route back here and recurse without
        // end.
        super.attachView(orderListView);
    }
    // 请求图片列表，成功时交给视图显示
    public void loadPictures(RequestBody taskRequestBody , final String fromState, final String toState) {
        // The reply is parsed by hand along head.resultcode and then body.data.picList. fromState and
        // toState are only passed through to showPictures.
        Subscription subscription = repository.sendRequest(taskRequestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<okhttp3.ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Transport and HTTP errors reach the view through showRequestFailure. The
                    // attachment is not checked before the request, so the view is first read here
                    // or in handleResult.
                    @Override
                    public void onError(Throwable e) {
                        ((GdItemView) getMvpView()).showRequestFailure();
                    }

                    @Override
                    public void onNext(okhttp3.ResponseBody responseBody) {
                        handleResult(responseBody);
                    }

                    public void handleResult(okhttp3.ResponseBody responseBody){
                        try {
                            // string() reads the whole body into memory, and an OkHttp body can be
                            // read only once, so the text is kept in txt for all parsing below.
                            String txt = responseBody.string();
                            // For example
                            // {"head":{"resultcode":"0"},"body":{"data":{"picList":[{"a":"b"}]}}}
                            // gives a list of one map and a showPictures call, while a resultcode
                            // of "1" gives showRequestFailure and nothing else.
                            JSONObject jo = new JSONObject(txt);
                            // If a key is missing at any level, nothing is shown. Only a
                            // resultcode that is present and not "0" calls showRequestFailure.
                            if (jo.has("head")){
                                // getString on a nested object returns its JSON text, which is
                                // parsed again below.
                                String head = jo.getString("head");
                                JSONObject headJson = new JSONObject(head);
                                if (headJson.has("resultcode")){
                                    // Android's getString coerces values that are not strings, so
                                    // a numeric 0 becomes the text "0" and passes the test below.
                                    String resultcode = headJson.getString("resultcode");
                                    if ("0".equals(resultcode)){
                                        if (jo.has("body")){
                                            String body = jo.getString("body");
                                            JSONObject bodyJson = new JSONObject(body);
                                            if (bodyJson.has("data")){
                                                String data = bodyJson.getString("data");
                                                JSONObject dataJson = new JSONObject(data);
                                                if (dataJson.has("picList")){
                                                    // picList is read as text, and Gson then parses that
                                                    // text into a list of string maps.
                                                    String picList = dataJson.getString("picList");

                                                    // A new Gson is made for each reply. The anonymous
                                                    // TypeToken subclass carries the full generic type,
                                                    // which a plain List.class could not express.
                                                    Gson gson = new Gson();
                                                    //在构建Gson对象之后，使用fromJson(String, Type)方法进行转换
                                                    //fromJson()方法的参数一是json字符串，二是Type对象
                                                    List<Map<String,String>> pictures = gson.fromJson(picList,new TypeToken<List<Map<String,String>>>(){}.getType());
                                                    // An empty picture list leaves the view unchanged.
                                                    if (!pictures.isEmpty()){
                                                        ((GdItemView) getMvpView()).showPictures(pictures,fromState,toState);
                                                    }
                                                }
                                            }

                                        }

                                    }else ((GdItemView) getMvpView()).showRequestFailure();

                                }
                            }
                        } catch (Exception e){
                            // JSON or Gson parse errors end up here and are only printed; the view
                            // is not told.
                            e.printStackTrace();
                        }
                    }
                });
        this.subscriptions.add(subscription);
    }

    @Override
    public void attachView(MvpView mvpView) {
        // Every attach goes through this cast, which is why the callbacks above can cast
        // getMvpView to GdItemView.
        bindGdItemView((GdItemView) mvpView);
    }

    @Override
    public void detachView() {
        // The super call runs first, then clear() cancels every pending request of this presenter,
        // nested ones included.
        super.detachView();
        Logger.log("detachView");
        subscriptions.clear();
    }


}
