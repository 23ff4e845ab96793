/*
 * Drives the service-control contacts screen. It looks up contacts by type from the repository,
 * falls back to a server query by number, adds a name and number to the white list, and checks
 * whether a number is already known. Each public method builds an Rx chain and subscribes a
 * Subscriber whose callbacks cast getMvpView() to ServiceControlContactsView and report to it.
 * Each then adds the subscription to subscriptions. A view must be attached through attachView
 * before replies arrive, since the callbacks reach it through the base class. Server replies carry
 * a head with resultcode and errormsg.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the contacts screen. Every request it starts is added to one
 * CompositeSubscription, so detachView cancels them all together.
 */
public class MyServiceControlPresenter extends BasePresenter {

    /**
     * This is the only data source. Local lookups, server calls, session codes and cache writes
     * all go through it.
     */
    private final AppRepository service;

    /**
     * This container is cleared and never unsubscribed, so it still accepts requests after a view
     * attaches again.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * The constructor only stores the repository, which MyServiceControlPresenter_Factory supplies
     * from its provider.
     */
    @Inject
    public MyServiceControlPresenter(AppRepository service) {
        this.service = service;
    }

    // 加载联系人 手机号
    public void loadContacts(final int type, final boolean refresh) {
        // Loads contacts of the given type from the repository. With refresh false and an empty
        // result, it falls back to a server query. With refresh true, the result is shown as it
        // is, even when empty.
        checkViewAttached();
        // The work runs on the io scheduler and results come back on the main thread. subscribeOn
        // applies wherever it sits in the chain.
        Subscription subscription = service.fetchServiceContactsByType(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<ServiceControlContactsListData>>() {
                    // Completion needs no action, because results arrive only through onNext.
                    @Override
                    public void onCompleted() {
                    }

                    // Any failure of the local lookup is shown with its raw exception message,
                    // with none of the mapping used for server calls.
                    @Override
                    public void onError(Throwable e) {
                        ((ServiceControlContactsView) getMvpView()).showError(e.getMessage());
                    }
                    // Each emitted list is handled on its own, using the type and refresh values
                    // captured from the call.
                    @Override
                    public void onNext(List<ServiceControlContactsListData> serviceControlContactsListDataList) {
                        handleContacts(serviceControlContactsListDataList);
                    }

                    // Example: with refresh false, an empty list for type 3 starts
                    // loadContactsByTel("3"), which adds its own subscription. A non-empty list is
                    // shown at once with flag false.
                    public void handleContacts(List<ServiceControlContactsListData> list) {
                        if (refresh) {
                            ((ServiceControlContactsView) getMvpView()).showContacts(list, false);
                        } else {
                            if (list.isEmpty()) {
                                // The type becomes the query string, e.g. type 3 is sent as "3".
                                loadContactsByTel(type+"");
                            } else {
                                ((ServiceControlContactsView) getMvpView()).showContacts(list, false);
                            }
                        }
                    }
                });

        // Tracking the request lets detachView cancel it if the view leaves before the lookup
        // finishes.
        subscriptions.add(subscription);
    }

    /**
     * The cast makes attaching any view that is not a ServiceControlContactsView fail with
     * ClassCastException.
     */
    @Override
    public void attachView(MvpView mvpView) {
        bindContactsView((ServiceControlContactsView) mvpView);
    }



    /**
     * Both attachView and direct callers reach BasePresenter.attachView through here, so this
     * class attaches only ServiceControlContactsView instances.
     */
    public void bindContactsView(ServiceControlContactsView view) {
        super.attachView(view);
    }

    // 服务器查询
    public void loadContactsByTel(String tel) {
        // The codes are read once and captured, so the request and the cache write use the same
        // values.
        final String companyCode = service.getSession().getCompanyCode();
        final String staffCode = service.getSession().getStaffCode();
        // The tel text, such as a type number converted by loadContacts, goes into the request
        // together with both session codes.
        final ObjectBaseData requestData = RequestBuilder.buildServiceContactsRequest(companyCode, staffCode, tel);
        // The reply arrives on the main thread as a BaseData whose head holds the result code and
        // whose body holds the contact list.
        Subscription subscription = service.fetchServiceContacts(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ServiceControlContactsListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Retrofit's RxJava adapter raises HttpException for non-2xx replies. It
                        // is not an IOException, so each branch covers its own case.
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            ((ServiceControlContactsView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((ServiceControlContactsView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((ServiceControlContactsView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ServiceControlContactsListData> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(BaseData<Data, ServiceControlContactsListData> data) {
                        // Result code "0" means success. Any other code shows the server's
                        // errormsg.
                        if ("0".equals(data.getHead().resultcode)) {
                            // The cache write uses the companyCode captured at request time, but
                            // it reads userId from the session when the reply arrives. Its
                            // subscription is not added to subscriptions, so detachView never
                            // cancels it.
                            List<ServiceControlContactsListData> contactsList = data.getBody().getList();
                            // Only a non-empty list is written to the cache. Flag true marks
                            // server results, and false marks those loaded by type.
                            if (requestData != null && !contactsList.isEmpty()) {
                                //查询结果更新到缓存
                                service.saveServiceContacts(companyCode, service.getSession().getUserId(), contactsList)
                                        .subscribe()
                                        .unsubscribe();
                                ((ServiceControlContactsView) getMvpView()).showContacts(contactsList, true);
                            } else {
                                // An empty list, not null, is passed, so the view always receives
                                // a usable list.
                                List<ServiceControlContactsListData> emptyList = new ArrayList<ServiceControlContactsListData>();
                                ((ServiceControlContactsView) getMvpView()).showContacts(emptyList, true);
                            }
                        } else {
                            ((ServiceControlContactsView) getMvpView()).showError(data.getHead().errormsg);
                        }
                    }
                });

        // The query is tracked like the others, so detachView can cancel it while it is still
        // pending.
        subscriptions.add(subscription);
    }

    /**
     * Sends the add request and parses the raw reply by hand. onAddSucceeded fires only when
     * head.resultcode is "0" and body.data.id is non-empty. Any other reply shape ends without a
     * view callback.
     */
    public void addWhiteNode(final String telNo, final String telName) {
        // The builder takes the name before the number, and it adds the session's staff code, read
        // when the call starts.
        final ObjectBaseData requestBody = RequestBuilder.buildAddWhiteNodeRequest(telName, telNo, service.getSession().getStaffCode());
        // fetchServiceRaw yields the unparsed ResponseBody, which handleResponse decodes by hand
        // instead of through a typed model.
        Subscription subscription = service.fetchServiceRaw(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    // The error mapping is the same as in loadContactsByTel: IOException means a
                    // network failure, HttpException means a non-2xx reply, and anything else
                    // shows its message.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            ((ServiceControlContactsView) getMvpView()).showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            ((ServiceControlContactsView) getMvpView()).showError("服务器数据错误");
                        } else {
                            ((ServiceControlContactsView) getMvpView()).showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        handleResponse(body);
                    }

                    // Example: a reply of {"head":{"resultcode":"0"},"body":{"data":{"id":"42"}}}
                    // saves an entry with id "42" and calls onAddSucceeded. A head with resultcode
                    // "1" and an errormsg shows that message instead.
                    public void handleResponse(ResponseBody body) {
                        String resultStr = null;
                        try {
                            // The body stream can be read only once, so its text is kept in
                            // resultStr and parsed again below rather than read again.
                            resultStr = body.string();
                            // Text that is not a JSON object throws JSONException here, and the
                            // catch below prints it with no view callback.
                            JSONObject json = new JSONObject(resultStr);
                            // A reply with no head, or a head with no resultcode, falls through
                            // every branch and ends silently.
                            if (json.has("head")) {
                                // getString returns a nested object as its JSON text, which is
                                // then parsed again.
                                String headJson = json.getString("head");
                                JSONObject headObj = new JSONObject(headJson);
                                if (headObj.has("resultcode")) {
                                    String replyCode = headObj.getString("resultcode");
                                    if ("0".equals(replyCode)) {  //成功
                                        // The full text is parsed again from resultStr, and body
                                        // and data are then unwrapped as nested JSON text, the
                                        // same way head is.
                                        JSONObject responseObject = new JSONObject(resultStr);
                                        if (responseObject.has("body")) {
                                            String responseBody = responseObject.getString("body");
                                            // getString throws JSONException when data is missing
                                            // or null, which ends in the catch below with no view
                                            // callback.
                                            String dataStr = new JSONObject(responseBody).getString("data");
                                            JSONObject dataObject = new JSONObject(dataStr);
                                            if (dataObject.has("id")) {
                                                String id = dataObject.getString("id");
                                                // TextUtils.isEmpty treats null and an empty id
                                                // alike, so either one skips both the save and
                                                // onAddSucceeded.
                                                if (!TextUtils.isEmpty(id)) {

                                                    //保存到数据库
                                                    ServiceControlWhiteNodeData data = new ServiceControlWhiteNodeData();
                                                    // The stored entry pairs the caller's name and
                                                    // number with the id the server assigned.
                                                    data.telName = telName;
                                                    data.telNo = telNo;
                                                    data.id = id;
                                                    // The save is subscribed and its subscription
                                                    // released at once. It is not tracked in
                                                    // subscriptions, so detachView has no hold on it.
                                                    service.saveWhiteNode(data)
                                                            .subscribe()
                                                            .unsubscribe();

                                                    ((ServiceControlContactsView) getMvpView()).onAddSucceeded();
                                                }
                                            }
                                        }
                                    } else if (headObj.has("errormsg")) {  //失败
                                        // A non-zero code shows a message only when errormsg is
                                        // present.
                                        String msg = headObj.getString("errormsg");
                                        ((ServiceControlContactsView) getMvpView()).showError(msg);
                                    }
                                }
                            }
                        } catch (IOException e) {
                            // Read and parse failures are only printed, and the view is not told.
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        subscriptions.add(subscription);
    }



    /**
     * The base detach runs first, and then every tracked request is cancelled, so the Subscribers
     * above get no more callbacks.
     */
    @Override
    public void detachView() {
        super.detachView();
        // clear() cancels every tracked request but, unlike unsubscribe(), leaves the container
        // open for later adds.
        subscriptions.clear();
    }

    /**
     * Uses checkStaffPermission(telNo) as an existence check. No scheduler is set, so the lookup
     * runs synchronously on the calling thread and has finished before the subscription is added.
     */
    public void checkWhiteNode(final String telNo, final String telName) {
        AppLogger.debug("isExistWhiteNode TelNo: %s ,TelName: %s",telNo,telName);
        // The blocking checkStaffPermission call is wrapped in an Observable. RxJava's subscribe
        // catches an exception thrown inside call and routes it to onError.
        Subscription mSubscription = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Skips the lookup when the subscriber has already unsubscribed.
                if (!subscriber.isUnsubscribed()) {
                    // This emits exactly one value and then completes. The Boolean is whatever
                    // checkStaffPermission returns for telNo, and telName is used only for logging
                    // and the view callback.
                    subscriber.onNext(service.checkStaffPermission(telNo));
                    subscriber.onCompleted();
                }
            }
        }).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ((ServiceControlContactsView) getMvpView()).showError(e.getMessage());
            }

            @Override
            public void onNext(Boolean exists) {
                // false offers the number through showNodeAvailable. true shows an already-present
                // message instead.
                if(!exists){
                    AppLogger.debug("TelNo: %s ,TelName: %s",telNo,telName);
                    ((ServiceControlContactsView) getMvpView()).showNodeAvailable(telNo,telName);
                }else {
                    ((ServiceControlContactsView) getMvpView()).showError("已经在了哦");
                }

            }
        });

        subscriptions.add(mSubscription);
    }
}
