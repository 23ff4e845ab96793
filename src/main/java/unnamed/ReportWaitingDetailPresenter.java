/*
 * Drives a report detail screen through three independent requests: loading the report detail,
 * uploading pictures and deleting the report. Each request runs on the IO scheduler, delivers on
 * the main thread and stores its subscription so detachView can cancel it. Detail loads and
 * deletes go through the AppRepository, while uploads use PmsApiService with the company code from
 * AppPreferences. Errors are mapped to one of two fixed messages or to the raw message, then sent
 * to the view's showError.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.data.model.response.ReportDetailData;
import com.jalnovia.propertycommunity.ui.base.BasePresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for one report: it loads the detail, uploads pictures for it and deletes it. The two
 * service fields are set by field injection, so they stay null until the members injector has run
 * after construction.
 */
public class ReportWaitingDetailPresenter extends BasePresenter<ReportDetailView> {

    /**
     * Passed in by constructor injection, unlike the two field-injected services.
     */
    private final AppRepository reportService;
    /**
     * Reassigned by each detail load or delete, so detachView can cancel only the latest of those.
     */
    private Subscription reportSubscription;

    @Inject
    PmsApiService uploadService;
    @Inject
    AppPreferences userSession;
    /**
     * Reassigned on each upload, and null until uploadPictures first runs.
     */
    private Subscription uploadSubscription;

    @Inject
    public ReportWaitingDetailPresenter(AppRepository reportService) {
        this.reportService = reportService;
    }

    /**
     * Adds nothing beyond the base attachView.
     */
    @Override
    public void attachView(ReportDetailView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops pending callbacks that would otherwise call getMvpView() after the
        // view has gone. Delete requests share this field with detail loads.
        if (reportSubscription != null) reportSubscription.unsubscribe();
        if (uploadSubscription != null) uploadSubscription.unsubscribe();
    }

    /**
     * Results arrive on the main thread. Responses whose head result code is not "0", or whose
     * body data is null, reach the view not at all.
     */
    public void loadReportDetail(ObjectBaseData reportDetail) {

        checkViewAttached();

        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain;
        // observeOn moves callbacks to the main thread so the view can be touched.
        reportSubscription = reportService.fetchReportDetail(reportDetail).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<ReportDetailData, MyReportCommitPictureData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures and HTTP status failures each get a fixed message. Any
                        // other error shows its own message, which may be null.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<ReportDetailData, MyReportCommitPictureData> reportDetailDataMyReportCommitPictureDataBaseData) {
                        // resultcode must be non-null here, or this throws inside onNext.
                        if (reportDetailDataMyReportCommitPictureDataBaseData.getHead().resultcode.equals("0")) {
                            if (reportDetailDataMyReportCommitPictureDataBaseData.getBody().getData() != null) {
                                // Logged only when the detail is actually shown.
                                Logger.log("showReport...........");
                                // The detail object and the body's picture list are handed over in
                                // one call.
                                getMvpView().showReportDetail(reportDetailDataMyReportCommitPictureDataBaseData.getBody().getData(), reportDetailDataMyReportCommitPictureDataBaseData.getBody().getList());

                            }
                        }
                    }
                });
    }

    /**
     * Sends all picture paths in one multipart request, together with the company code from the
     * user session. On success the view receives the picture list parsed from the response body.
     */
    public void uploadPictures(List<String> pictures) {
        // A null list throws NullPointerException at this loop; an empty list still reaches
        // buildMultipartBody and the upload request.
        for (String picture : pictures) {
            Logger.log("picList---->" + picture);
        }
        // Runs after the path logging, so an unattached view is only detected once the paths have
        // been logged.
        checkViewAttached();
        // Extra form fields for the multipart body; only companyCode is sent.
        HashMap<String, String> map = new HashMap<>();
        // The company code is read twice from userSession, once for the log and once for the map.
        Logger.log("companyCode--->" + userSession.getCompanyCode());
        map.put("companyCode", userSession.getCompanyCode());
        RequestBody requestBody = RequestBuilder.buildMultipartBody(pictures, map);
        // uploadService and userSession must have been injected before this is called.
        uploadSubscription = uploadService.uploadPostPic(requestBody)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the view is told, then mapped to a message
                        // the same way as in loadReportDetail.
                        Logger.log(e.getMessage());
                        Logger.log("上传失败！");
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    // Parses the body by hand with org.json rather than as a typed response, so
                    // every level is checked with has() before it is read.
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // string() consumes the response body, so it can be read only once.
                            String output = responseBody.string();
                            // Malformed JSON throws JSONException, which the catch below swallows.
                            JSONObject json = new JSONObject(output);
                            // A response with no head is ignored entirely.
                            if(json.has("head")){
                                // Reading "head" and "body" as strings and parsing them again
                                // handles both nested objects and JSON text held in a string
                                // field.
                                String headString = json.getString("head");
                                // A head that is not a JSON object fails to parse here, and that
                                // failure is swallowed too.
                                JSONObject head = new JSONObject(headString);
                                // Success needs resultcode present and equal to "0"; for example
                                // {"head":{"resultcode":"0"},"body":{"list":[...]}} ends in
                                // showPictures with the parsed list.
                                if(head.has("resultcode") && "0".equals(head.getString("resultcode"))){
                                    Logger.log("上传成功");
                                    // A success with no body, or a body with no list, gives the
                                    // view no callback at all.
                                    if(json.has("body")){
                                        String bodyString = json.getString("body");
                                        // The body goes through the same read-as-string-then-parse
                                        // step as head.
                                        JSONObject body = new JSONObject(bodyString);
                                        if(body.has("list")){
                                            String listString = body.getString("list");
                                            // The type token keeps the element type, so Gson
                                            // builds MyReportCommitPictureData items rather than
                                            // generic maps.
                                            List<MyReportCommitPictureData> list = new Gson().fromJson(listString,new TypeToken<List<MyReportCommitPictureData>>(){}.getType());
                                            getMvpView().showPictures(list);
                                        }

                                    }
                                } else if(head.has("resultcode")){
                                    // optString yields an empty string when errormsg is missing; a
                                    // head with no resultcode at all produces no callback.
                                    getMvpView().showError(head.optString("errormsg"));
                                }
                            }

                        } catch (Exception e) {
                            // Parse failures are only printed; the view gets neither pictures nor
                            // an error.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A result code other than "0" passes the server's errormsg to the view, which may be null.
     */
    public void deleteReport(ObjectBaseData reportDetail) {

        checkViewAttached();
        // Deletion is requested through fetchListPage with the given request object; only the
        // response head is read, never the body.
        reportSubscription = reportService.fetchListPage(reportDetail).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseData<Data, ListData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as the other two requests.
                        if (e instanceof IOException) {
                            getMvpView().showError("网络错误请检查网络是否连接");
                        } else if (e instanceof HttpException) {
                            getMvpView().showError("服务器数据错误");
                        } else {
                            getMvpView().showError(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseData<Data, ListData> dataDataBaseData) {
                        // Only an exact "0" counts as success; a null resultcode throws inside
                        // onNext.
                        if (dataDataBaseData.getHead().resultcode.equals("0")) {
                            getMvpView().onDeleteSuccess();
                        } else
                            getMvpView().showError(dataDataBaseData.getHead().errormsg);

                    }
                });
    }
}
