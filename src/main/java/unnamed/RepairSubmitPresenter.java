/*
 * Runs the repair submission screen's network work and reports results to an attached
 * RepairSubmitView. Each public request method starts an Rx call on AppRepository on the io
 * scheduler, delivers callbacks on the Android main thread, and stores its Subscription in one
 * shared CompositeSubscription. Callbacks report through getMvpView(), so a view is attached via
 * attachView or bindView before requests start, and detachView clears the composite so responses
 * stop arriving. Server replies carry a head whose resultcode "0" marks success; other codes
 * surface the head's errormsg or an upload error.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class RepairSubmitPresenter extends BasePresenter<RepairSubmitView> {
    private final AppRepository repairService;
    /**
     * Holds the subscriptions of the started requests; detachView unsubscribes them all.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @Inject
    AppPreferences userInfo;
    /**
     * Set by the constructor, not by field injection like userInfo.
     */
    PmsApiService apiService;

    @Inject
    public RepairSubmitPresenter(final AppRepository repairService, final PmsApiService apiService) {
        this.repairService = repairService;
        this.apiService = apiService;
    }

    /**
     * Both this and attachView end in BasePresenter.attachView, so either one attaches the view.
     */
    public void bindView(RepairSubmitView repairSubmitView) {
        super.attachView(repairSubmitView);
    }

    /**
     * 提交报修信息
     */
    public void submitRepair(ObjectBaseData data) {
        // subscribeOn runs the request on the io scheduler while observeOn delivers results on the
        // main thread, whichever order the two are written in.
        Subscription subscription = repairService.fetchObjetPageAlt(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<ObjetData, ListData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @SuppressWarnings("ThrowableResultOfMethodCallIgnored")
                    @Override
                    public void onError(Throwable e) {
                        // Any failure is shown with the throwable's own message, which may be
                        // null.
                        getMvpView().showSubmitError(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseData<ObjetData, ListData> data) {
                        // A resultcode of "0" means success and the new repair id is read from
                        // body.data; any other code shows the server's errormsg.
                        if (data.getHead().resultcode.equals("0")) {
                            getMvpView().showRepairId(data.getBody().getData().getRepairid());
                        } else {
                            getMvpView().showSubmitError(data.getHead().errormsg);
                        }
                    }
                });
        // Kept so detachView can stop the request.
        subscriptions.add(subscription);
    }

    @Override
    public void attachView(RepairSubmitView mvpView) {
        bindView(mvpView);
    }

    /**
     * 取消订阅
     */
    @Override
    public void detachView() {
        // The view is detached first, then the pending requests are stopped.
        super.detachView();
        // clear unsubscribes every stored request but, unlike unsubscribe, leaves the composite
        // usable for requests after a later attach.
        subscriptions.clear();
    }

    /**
     * 查询报修人下房产信息
     */
    public void loadHouseInfo(String TelPath, String TelParam) {

        // TelPath and TelParam are passed straight to fetchHashMapByTask; each returned entry is a
        // map of string fields.
        Subscription subscription = repairService.fetchHashMapByTask(TelPath, TelParam)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<BaseData<Data, HashMap<String, String>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are split into three messages: IOException gets a
                        // connection-timeout message, retrofit's HttpException a server-data
                        // message, anything else its own message.
                        if (e instanceof IOException) {
                            getMvpView().showSearchError("连接超时，请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showSearchError("服务器数据错误");
                        } else {
                            getMvpView().showSearchError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, HashMap<String, String>> dataObjectBaseData) {
                        if ("0".equals(dataObjectBaseData.getHead().resultcode)) {
                            List<HashMap<String, String>> list = dataObjectBaseData.getBody().getList();
                            // An empty list on success calls no view method at all.
                            if (!list.isEmpty()) {
                                getMvpView().showHouseList(list);
                            }
                        } else {
                            getMvpView().showSearchError(dataObjectBaseData.getHead().errormsg);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 上传报修图片
     */
    public void uploadRepairPictures(RequestBody body) {

        // The response arrives as a raw ResponseBody and is parsed by hand below rather than
        // through a typed model.
        Subscription subscription = repairService.sendRequest(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().showUploadError();
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        try {


                            // string() reads the whole body at once; the body cannot be read a
                            // second time afterwards.
                            String resultStr = result.string();
                            JSONObject jso = new JSONObject(resultStr);
                            // Each level (head, then body, data, picList) is fetched as a string
                            // and parsed again; a missing key at any level ends the handling
                            // silently with no view call.
                            if (jso.has("head")) {
                                String head = jso.getString("head");
                                JSONObject headJson = new JSONObject(head);
                                if (headJson.has("resultcode")) {
                                    String resultCode = headJson.getString("resultcode");
                                    // A non-zero resultcode calls showUploadError, but a missing
                                    // resultcode calls nothing.
                                    if ("0".equals(resultCode)) {
                                        if (jso.has("body")) {
                                            String body = jso.getString("body");
                                            JSONObject bodyJson = new JSONObject(body);
                                            if (bodyJson.has("data")) {
                                                String data = bodyJson.getString("data");
                                                JSONObject dataJson = new JSONObject(data);
                                                if (dataJson.has("picList")) {
                                                    String picList = dataJson.getString("picList");
                                                    Gson gson = new Gson();
                                                    // Gson turns the picList JSON array into a list of
                                                    // string-to-string maps; an empty result calls no
                                                    // view method.
                                                    List<Map<String, String>> picListObj = gson.fromJson(picList, new TypeToken<List<Map<String, String>>>() {
                                                    }.getType());
                                                    if (!picListObj.isEmpty()) {
                                                        getMvpView().showPictures(picListObj);
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        getMvpView().showUploadError();
                                    }
                                }
                            }


                        } catch (Exception e) {
                            // Malformed JSON or a failed read lands here and is only printed, so
                            // the view gets no error call.
                            e.printStackTrace();
                        }
                    }
                });
        subscriptions.add(subscription);
    }

}
