/*
 * Manages a list of white-node phone entries for a ServiceControlWhiteNodeView. It loads entries
 * from the repository with a server fallback, and it adds and deletes entries on the server while
 * saving them through the repository. Each request runs on io and reports on the main thread. Each
 * request kind keeps its latest Subscription in its own field for detachView to cancel. Add parses
 * the raw JSON reply by hand, while search and delete receive typed BaseData replies.
 */
package unnamed;

import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 关注列表
 */
public class WhiteNodePresenter extends BasePresenter<ServiceControlWhiteNodeView> {


    /**
     * Supplies the network calls, the saved copies and the session with its staff, company and
     * user ids.
     */
    private final AppRepository service;

    /**
     * Each field keeps only the latest request of its kind. Starting another replaces it, and
     * detachView cancels only these latest ones.
     */
    private Subscription queryNodeSubscription;
    private Subscription whiteNodeSubscription;
    private Subscription deleteSubscription;
    private Subscription addSubscription;




    @Inject
    public WhiteNodePresenter(AppRepository service) {
        // Dagger supplies the repository, and no other state is set up here.
        this.service = service;
    }


    // 加载服务电话
    public void loadWhiteNodes(final int type, final boolean refresh) {

        // Loads white nodes of the given type from the repository. With refresh false and an empty
        // result, it falls back to a server search. With refresh true, the result is shown even
        // when empty.
        checkViewAttached();
        // The work runs on the io scheduler and results come back on the main thread.
        whiteNodeSubscription = service.fetchWhiteNodes(type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<ServiceControlWhiteNodeData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any failure shows the raw exception message, unlike the other requests,
                    // which map network and HTTP errors to fixed texts.
                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ServiceControlWhiteNodeData> contactsListDatas) {
                        // The list is handed to handleWhiteNodes, where refresh and type are still
                        // captured from the call.
                        handleWhiteNodes(contactsListDatas);
                    }

                    // Worked cases: refresh false with zero items calls searchWhiteNodes, and
                    // refresh false with three items shows them. Refresh true always shows the
                    // list, flagged false.
                    public void handleWhiteNodes(List<ServiceControlWhiteNodeData> list) {
                        if (refresh) {
                            getMvpView().showWhiteNodes(list, false);
                        } else {
                            if (list.isEmpty()) {
                                // The type is sent as the search string, e.g. type 1 becomes "1".
                                searchWhiteNodes(type+"");
                            } else {
                                getMvpView().showWhiteNodes(list, false);
                            }
                        }
                    }
                });
    }

    // 服务器查询
    public void searchWhiteNodes(String tel) {
        // Both codes are read when the call starts, so the company code used for saving is the one
        // current at that moment.
        final String staffCode = service.getSession().getStaffCode();
        final String companyCode = service.getSession().getCompanyCode();
        // The request carries only the staff code and tel. The company code is used only when
        // saving the results.
        final ObjectBaseData requestData = RequestBuilder.buildWhiteNodeListRequest(staffCode, tel);
        // This replaces any earlier search subscription without cancelling it, so detachView
        // reaches only the latest one.
        queryNodeSubscription = service.fetchServiceWhiteNode(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ServiceControlWhiteNodeData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HttpException covers non-2xx replies and is not an IOException, so each
                        // branch covers its own case.
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            // Any other error shows its own message, which may be null.
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ServiceControlWhiteNodeData> data) {
                        // The typed reply goes to handleResponse on the main thread.
                        handleResponse(data);
                    }

                    public void handleResponse(BaseData<Data, ServiceControlWhiteNodeData> data) {
                        // "0" means success. Otherwise the server's errormsg is shown.
                        if ("0".equals(data.getHead().resultcode)) {
                            List<ServiceControlWhiteNodeData> whiteNodeList = data.getBody().getList();
                            // Only non-empty results are saved. Flag true marks server results,
                            // and false marks those from fetchWhiteNodes.
                            if (requestData != null && !whiteNodeList.isEmpty()) {
                                // The save is subscribed and unsubscribed at once, so the
                                // presenter neither waits for it nor tracks it.
                                service.saveWhiteNodes(companyCode, service.getSession().getUserId(), whiteNodeList)
                                        .subscribe()
                                        .unsubscribe();
                                getMvpView().showWhiteNodes(whiteNodeList, true);
                            } else {
                                // An empty list, not null, is passed, so the view always receives
                                // a usable list.
                                List<ServiceControlWhiteNodeData> emptyList = new ArrayList<ServiceControlWhiteNodeData>();
                                getMvpView().showWhiteNodes(emptyList, true);
                            }
                        } else {
                            // A non-"0" resultcode shows the head's errormsg, and nothing is
                            // saved.
                            getMvpView().showError(data.getHead().errormsg);
                        }
                    }
                });
    }



    /**
     * onAddSucceeded fires only when resultcode is "0" and body.data.id is non-empty. A non-zero
     * code shows errormsg only when present, and any other reply shape gives no callback.
     */
    public void addWhiteNode(final String telNo, final String telName) {
        // The builder takes name, number, then staff code, the reverse of this method's
        // number-then-name order.
        ObjectBaseData requestBody = RequestBuilder.buildAddWhiteNodeRequest(telName, telNo, service.getSession().getStaffCode());
        // fetchServiceRaw returns the unparsed ResponseBody, so the reply is read and parsed in
        // handleResponse.
        addSubscription = service.fetchServiceRaw(requestBody)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures map to the same fixed texts as search and delete.
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ResponseBody body) {
                        // Everything after the raw body arrives, from reading to the view
                        // callback, happens in handleResponse.
                        handleResponse(body);
                    }

                    public void handleResponse(ResponseBody body) {
                        String resultStr = null;
                        try {
                            // The body stream can be read only once, so its text is kept in
                            // resultStr and parsed again below.
                            resultStr = body.string();
                            // A reply that is not JSON throws JSONException and ends in the catch
                            // below.
                            JSONObject json = new JSONObject(resultStr);
                            // Each level is checked with has before it is read. A missing head or
                            // resultcode therefore ends quietly with no view call.
                            if (json.has("head")) {
                                String headJson = json.getString("head");
                                // getString returns a nested object as its JSON text, which is
                                // then parsed again.
                                JSONObject headObj = new JSONObject(headJson);
                                if (headObj.has("resultcode")) {
                                    // getString turns a numeric resultcode into text, so both 0
                                    // and "0" pass the check below.
                                    String replyCode = headObj.getString("resultcode");
                                    if ("0".equals(replyCode)) {  //成功
                                        // The full reply is parsed again from resultStr to reach
                                        // body.
                                        JSONObject responseObject = new JSONObject(resultStr);
                                        if (responseObject.has("body")) {
                                            String responseBody = responseObject.getString("body");
                                            // If body has no data key, getString throws and
                                            // control lands in the catch.
                                            String dataStr = new JSONObject(responseBody).getString("data");
                                            JSONObject dataObject = new JSONObject(dataStr);
                                            if (dataObject.has("id")) {
                                                // A numeric id is likewise turned into its text
                                                // form.
                                                String id = dataObject.getString("id");
                                                // An empty id skips both the save and the success
                                                // callback.
                                                if (!TextUtils.isEmpty(id)) {

                                                    //保存到数据库
                                                    ServiceControlWhiteNodeData data = new ServiceControlWhiteNodeData();
                                                    // The stored entry pairs the caller's name and
                                                    // number with the id the server assigned.
                                                    data.telName = telName;
                                                    data.telNo = telNo;
                                                    data.id = id;
                                                    // As in search, the save is started and dropped at
                                                    // once without being awaited.
                                                    service.saveWhiteNode(data)
                                                            .subscribe()
                                                            .unsubscribe();

                                                    // The view is told of success right after the save
                                                    // is started.
                                                    getMvpView().onAddSucceeded();
                                                }
                                            }
                                        }
                                    } else if (headObj.has("errormsg")) {  //失败
                                        // A failure without errormsg gives no callback.
                                        String msg = headObj.getString("errormsg");
                                        getMvpView().showError(msg);
                                    }
                                }
                            }
                        } catch (IOException | JSONException e) {
                            // Read and parse failures are only printed, and the view is not told.
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Deletes the entry with this id on the server. On resultcode "0" the locally saved copy goes
     * too, then onDeleteSucceeded fires.
     */
    public void deleteWhiteNode(final String id) {
        // Only the id is sent, with no staff or company code.
        ObjectBaseData requestData = RequestBuilder.buildDeleteWhiteNodeRequest(id);
        // This overwrites any earlier delete subscription, so detachView cancels only the latest
        // delete.
        deleteSubscription = service.fetchServiceList(requestData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same error mapping as search and add.
                        if (e instanceof IOException) {
                            // 无网络或连接超时
                            getMvpView().showError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> data) {
                        // The typed reply is checked in handleResponse.
                        handleResponse(data);
                    }


                    public void handleResponse(BaseData<Data, ListData> data) {
                        if ("0".equals(data.getHead().resultcode)) {
                            // Runs only after the server confirms with "0". Any return value of
                            // the repository call is ignored here.
                            service.deleteWhiteNode(id);
                            // The view hears of success right after the local delete is called.
                            getMvpView().onDeleteSucceeded();
                        } else {
                            getMvpView().showError(data.getHead().errormsg);
                        }
                    }
                    });
    }

    @Override
    public void detachView() {
        // The view is detached before the requests are cancelled.
        super.detachView();
        // A null field means that request was never started.
        if(whiteNodeSubscription!=null){
            // Unsubscribing a subscription that has already finished has no further effect in
            // RxJava.
            whiteNodeSubscription.unsubscribe();
        }
        if(queryNodeSubscription!=null){
            queryNodeSubscription.unsubscribe();
        }
        if(deleteSubscription!=null){
            deleteSubscription.unsubscribe();
        }
        if(addSubscription!=null){
            addSubscription.unsubscribe();
        }
    }
}
