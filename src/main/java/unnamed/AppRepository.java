/*
 * Gathers the app's data access behind one injected singleton: remote calls through the API
 * service, per-login values kept in the session preferences, and rows in the local store. Most
 * public methods hand their argument straight to one of these three; others first fill company
 * code, staff id, user id or user token from the session and build the request with
 * RequestBuilder. The sync methods read pending local rows, upload them, and only when a reply's
 * head carries resultcode "0" clear or rewrite those rows. Calls returning CommonProblemData are
 * signed with a seconds timestamp through SignatureHelper.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.ui.update.UpdateVersionData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.request.QualityChangeData;
import com.jalnovia.propertycommunity.data.model.request.QualityChangePictureData;
import com.jalnovia.propertycommunity.data.model.request.QualityChangeScoreData;
import com.jalnovia.propertycommunity.data.model.request.QualityChangeTaskData;
import com.jalnovia.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.jalnovia.propertycommunity.data.model.request.QualityRectifyChangeDetailData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.data.model.response.ApprovalProcessList;
import com.jalnovia.propertycommunity.data.model.response.ApprovalTaskList;
import com.jalnovia.propertycommunity.data.model.response.AssignResultData;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.data.model.response.CheckTaskTimeListData;
import com.jalnovia.propertycommunity.data.model.response.CompanyListData;
import com.jalnovia.propertycommunity.data.model.response.ComplainConditionListData;
import com.jalnovia.propertycommunity.data.model.response.ComplainDetailData;
import com.jalnovia.propertycommunity.data.model.response.ComplainList;
import com.jalnovia.propertycommunity.data.model.response.ComplainNumData;
import com.jalnovia.propertycommunity.data.model.response.EquipmentInfo;
import com.jalnovia.propertycommunity.data.model.response.EquipmentListInfo;
import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;
import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;
import com.jalnovia.propertycommunity.data.model.response.GrabListData;
import com.jalnovia.propertycommunity.data.model.response.InspectionDevicesSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionDevicesUploadReportData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTask;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.data.model.response.MenuData;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.MenuSecondCode;
import com.jalnovia.propertycommunity.data.model.response.MenuSecondRole;
import com.jalnovia.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.jalnovia.propertycommunity.data.model.response.MyReportCommitPictureData;
import com.jalnovia.propertycommunity.data.model.response.MyReportCompanyData;
import com.jalnovia.propertycommunity.data.model.response.MyReportListData;
import com.jalnovia.propertycommunity.data.model.response.MyReportTypeData;
import com.jalnovia.propertycommunity.data.model.response.NumData;
import com.jalnovia.propertycommunity.data.model.response.ObjetData;
import com.jalnovia.propertycommunity.data.model.response.OrderCountData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailStepData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderListresultData;
import com.jalnovia.propertycommunity.data.model.response.OrderStateData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyResponseData;
import com.jalnovia.propertycommunity.data.model.response.QualityResponseTaskData;
import com.jalnovia.propertycommunity.data.model.response.RadarChartData;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.data.model.response.RepairTypeInfo;
import com.jalnovia.propertycommunity.data.model.response.ReportDetailData;
import com.jalnovia.propertycommunity.data.model.response.ReportWaitingListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlBaseDetailData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlComplaintData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlCostInfoData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlRepairData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.jalnovia.propertycommunity.data.model.response.SignPointCheckData;
import com.jalnovia.propertycommunity.data.model.response.SignPointData;
import com.jalnovia.propertycommunity.data.model.response.SignPointListData;
import com.jalnovia.propertycommunity.data.model.response.StaffData;
import com.jalnovia.propertycommunity.data.model.response.VisitorHoseInfoData;
import com.jalnovia.propertycommunity.data.model.response.VisitorReasonData;
import com.jalnovia.propertycommunity.data.model.response.VisitorRegistrationRecordData;
import com.jalnovia.propertycommunity.data.model.response.VisitorRoomData;
import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.BatchInfoData;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.CheckProblem;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.HouseCacheData;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.HouseInspectInfo;
import com.jalnovia.propertycommunity.data.model.response.houseinspect.RoomInfoData;
import com.jalnovia.propertycommunity.data.model.response.meeting.MeetingRoomType;
import com.jalnovia.propertycommunity.data.model.response.meeting.MyScheduledListData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledAllOffices;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledCurrentCity;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledDetailData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomData;
import com.jalnovia.propertycommunity.data.model.response.meeting.ScheduledMRoomResultData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One instance is shared through injection, so every caller works with the same four
 * collaborators; the class keeps no state of its own beyond these final references.
 */
@Singleton
public class AppRepository {

    /**
     * Remote endpoints. Calls returning an Observable or a retrofit Call are only built here; the
     * request goes out once the caller subscribes, executes or enqueues, except where this class
     * subscribes itself in the sync methods.
     */
    private final PmsApiService api;
    /**
     * Per-login values read by many requests here: company code, staff id, staff code, user id,
     * staff and company names, phone, tokens, the selected value and the cached search histories.
     */
    private final AppPreferences session;
    /**
     * Local persistence for inspection tasks, quality check and rectify rows, pictures, messages,
     * notices, meter readings and the wait queues; the sync methods read pending rows from it and
     * write server results back into it.
     */
    private final AppDependency localStore;
    private final AddressModel fileHelper;

    /**
     * Called by the injector; the arguments are kept as given and nothing else happens here, so
     * building the repository touches neither network nor storage.
     */
    @Inject
    public AppRepository(PmsApiService api, AppPreferences session, AppDependency localStore, AddressModel fileHelper) {
        this.api = api;
        this.session = session;
        this.localStore = localStore;
        this.fileHelper = fileHelper;
    }

    /**
     * Uploads the pictures of one inspection sub task and stores the returned picture urls locally.
     */
    private void uploadSubTaskPictures(String type, String taskId, final String subTaskId, List<String> paths, String companyCode) {
        // Form fields sent along with the picture files. typeFlag is looked up per task in the
        // local store, while type is "5" for begin pictures and "2" for end pictures, as chosen by
        // uploadSubTaskPics, the only caller here.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyCode", companyCode);
        params.put("taskId", taskId);
        params.put("subTaskId", subTaskId);
        params.put("typeFlag", localStore.getTypeFlag(taskId));
        params.put("type", type);
        // RequestBuilder combines the local file paths and the fields into one body; the paths
        // arrive already stripped of their "&5" or "&2" markers by the caller.
        RequestBody body = RequestBuilder.buildPicBody(paths, params);
        // The subscription is fire-and-forget: the method returns at once and the outcome shows
        // only in the log and in the local store. No scheduler is set here, so the thread is
        // whatever the API service's Observable uses.
        api.uploadInspectionPics(body)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        Logger.log("上传失败！");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The reply is parsed by hand: head and body are nested JSON objects read
                        // as strings and parsed again. Only resultcode "0" goes on; any other code
                        // or a missing head leaves the local rows untouched, and exceptions are
                        // printed and swallowed.
                        try {
                            String str = responseBody.string();
                            JSONObject object = new JSONObject(str);
                            if (object.has("head")) {
                                String head = object.getString("head");
                                JSONObject jh = new JSONObject(head);
                                if (jh.has("resultcode") && "0".equals(jh.getString("resultcode"))) {
                                    Logger.log("上传成功");
                                    // The local sub task is cleared before the returned picture
                                    // records are written, so the clear happens even when the body
                                    // carries no list; a false result is only logged and the
                                    // picture write-back still runs.
                                    if (localStore.clearSubTask(subTaskId)) {
                                        Logger.log("清除任务成功");
                                    } else {
                                        Logger.log("清除任务失败");
                                    }
                                    if (object.has("body")) {
                                        String body = object.getString("body");
                                        JSONObject jb = new JSONObject(body);
                                        if (jb.has("list")) {
                                            final String list = jb.getString("list");
                                            // Each list entry is a flat string map; for example
                                            // {picId:"p1", picUrl:"u1", picName:"n"} rewrites the
                                            // local picture p1 of this sub task with url u1 and
                                            // name n.
                                            List<Map<String, String>> map = new Gson().fromJson(list,
                                                    new TypeToken<List<Map<String, String>>>() {
                                                    }.getType());
                                            if (!map.isEmpty()) {
                                                for (Map<String, String> me : map) {
                                                    final String picUrl = me.get("picUrl");
                                                    final String picId = me.get("picId");
                                                    final String picName = me.get("picName");
                                                    Logger.log(picName + "----------");
                                                    // Entries with an empty picId or picUrl are skipped;
                                                    // TextUtils.isEmpty also treats null as empty, so
                                                    // entries missing either key are skipped too, while
                                                    // picName may be null.
                                                    if (!TextUtils.isEmpty(subTaskId) && !TextUtils.isEmpty(picId)
                                                            && !TextUtils.isEmpty(picUrl)
                                                            && localStore.updateSubTaskPic(subTaskId, picUrl, picId, picName)) {
                                                        Logger.log("更新成功");
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Uploads the report pictures of an inspection task and replaces the local picture records.
     */
    private void uploadTaskReportPictures(String type, final String taskId, List<String> paths, String companyCode) {
        // Same form fields as the sub task upload but without subTaskId. typeFlag is read from the
        // local store per task, and type is the report kind chosen by uploadReportPictures; content
        // is the reason kept on the task.
        HashMap<String, String> params = new HashMap<>();
        params.put("companyCode", companyCode);
        params.put("taskId", taskId);
        params.put("typeFlag", localStore.getTypeFlag(taskId));
        params.put("type", type);
        // Type "7" takes the stored reportInfo column and any other type (only "6" is passed here)
        // the pauseReason column, both read through resolveName under "deviceTask" for this task.
        params.put("content", localStore.resolveName("7".equals(type) ? "reportInfo" : "pauseReason", taskId, "deviceTask"));
        RequestBody body = RequestBuilder.buildPicBody(paths, params);
        // Fired without waiting, like the sub task upload; the local report pictures change only
        // when the reply is a success.
        api.uploadInspectionPics(body)
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e.getMessage());
                        Logger.log("上传失败！");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String str = responseBody.string();
                            JSONObject object = new JSONObject(str);
                            if (object.has("head")) {
                                String head = object.getString("head");
                                JSONObject jh = new JSONObject(head);
                                // Unlike the sub task upload, nothing is cleared on success before
                                // the body is read; the local change is the replacement below.
                                if (jh.has("resultcode") && "0".equals(jh.getString("resultcode"))) {
                                    Logger.log("上传成功");
                                    if (object.has("body")) {
                                        String body = object.getString("body");
                                        JSONObject jb = new JSONObject(body);
                                        if (jb.has("list")) {
                                            final String list = jb.getString("list");
                                            Logger.log("upload report & hang black data list : %s", list);
                                            final Gson gson = new Gson();
                                            // Here the list comes back as full picture records, so
                                            // it is parsed straight into InspectionSubTaskPicData
                                            // instead of plain maps.
                                            List<InspectionSubTaskPicData> pics = gson.fromJson(list,
                                                    new TypeToken<List<InspectionSubTaskPicData>>() {
                                                    }.getType());
                                            // The type of the first returned picture decides which
                                            // local report set is replaced: the old set for that
                                            // type and task is deleted and the whole returned list
                                            // saved as one JSON string. An empty or null list
                                            // leaves the old pictures in place.
                                            if (pics != null && pics.size() >= 1) {
                                                localStore.deleteReportPics(pics.get(0).type, taskId);
                                                localStore.saveReportPics(pics.get(0).type, taskId, gson.toJson(pics));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public Observable<BaseData<RoomInfoData, ListData>> fetchRoomInfo(ObjectBaseData data) {
        return api.getRoomInfo(data);
    }

    /**
     * Uploads the pictures of each detail of the rectify changes read for this company and staff,
     * one request per detail, then marks them sent and stores the server urls. Nothing is
     * returned; outcomes are only logged and written back. The local read is subscribed on the io
     * scheduler and callbacks are delivered on the main thread, so the loops, JSON parsing and
     * store writes below run on the main thread.
     */
    public void syncQualityRectifyPics(final String companyCode, final String staffId) {
        localStore.getRectifyChanges(companyCode, staffId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityRectifyChangeData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed local read ends here with no upload, and since the method returns
                    // nothing the caller cannot tell.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QualityRectifyChangeData> list) {
                        for (QualityRectifyChangeData changeData : list) {
                            // One upload per detail: the picture urls kept on the detail are the
                            // local paths that RequestBuilder sends as files.
                            for (QualityRectifyChangeDetailData detailData : changeData.getList()) {
                                final List<String> paths = new ArrayList<>();
                                List<QualityRectifyPictureData> pictureDatas = detailData.getPictureDatas();
                                for (QualityRectifyPictureData pictureData : pictureDatas) {
                                    paths.add(pictureData.getPictureUrl());
                                }
                                final HashMap<String, String> params = new HashMap<>();
                                params.put("companyCode", companyCode);
                                // The flag field is fixed to "QC_FD" for rectify pictures;
                                // syncQualityChangePics uses the same endpoint without a flag
                                // field.
                                params.put("flag", "QC_FD");
                                params.put("taskId", changeData.getData().getTaskId());
                                params.put("taskScoreId", detailData.getTaskScoreId());
                                RequestBody body = RequestBuilder.buildPicBody(paths, params);
                                // Each detail's request is subscribed on its own, so uploads can
                                // run side by side and their replies arrive in any order;
                                // changeData and detailData are captured per iteration, so each
                                // reply updates its own detail.
                                api.uploadQualityCheckPic(body)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe(new Observer<ResponseBody>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                Logger.log(e.getMessage());
                                                Logger.log("上传失败！");
                                            }

                                            @Override
                                            public void onNext(ResponseBody responseBody) {
                                                try {
                                                    String str = responseBody.string();
                                                    JSONObject object = new JSONObject(str);
                                                    if (object.has("head")) {
                                                        String head = object.getString("head");
                                                        JSONObject jh = new JSONObject(head);
                                                        if (jh.has("resultcode")) {
                                                            String result = jh.getString("resultcode");
                                                            if ("0".equals(result)) {
                                                                Logger.log("上传成功");
                                                                // The local picture flag is cleared first, with "2"
                                                                // as the last argument; only when that returns true
                                                                // are the returned urls written, so a false clear
                                                                // leaves the rows without the server urls and only
                                                                // logs.
                                                                if (localStore.clearRectifyPicFlag(staffId, companyCode, changeData.getData().getTaskId(), detailData.getTaskScoreId(), "2")) {
                                                                    Logger.log("清除图片成功");
                                                                    if (object.has("body")) {
                                                                        String body = object.getString("body");
                                                                        JSONObject jb = new JSONObject(body);
                                                                        if (jb.has("list")) {
                                                                            final String list = jb.getString("list");
                                                                            final Gson gson = new Gson();
                                                                            java.lang.reflect.Type type = new TypeToken<List<Map<String, String>>>() {
                                                                            }.getType();
                                                                            List<Map<String, String>> map = gson.fromJson(list, type);
                                                                            // Each entry carries picId, picUrl and picSmallUrl;
                                                                            // entries without picId or picUrl are skipped, while
                                                                            // an empty or missing picSmallUrl is still written
                                                                            // as it is.
                                                                            if (!map.isEmpty()) {
                                                                                for (Map<String, String> me : map) {
                                                                                    final String picUrl = me.get("picUrl");
                                                                                    final String picSmallUrl = me.get("picSmallUrl");
                                                                                    final String picId = me.get("picId");
                                                                                    Logger.log(picId + "---picId----------");
                                                                                    if (!TextUtils.isEmpty(picId) && !TextUtils.isEmpty(picUrl)) {
                                                                                        // The trailing "0" and "2" go to the store as given;
                                                                                        // "2" is the same value the clear above passed, so
                                                                                        // both calls address the same set of rectify
                                                                                        // pictures.
                                                                                        if (localStore.updateRectifyPicUrl(picUrl, picSmallUrl, picId, staffId, companyCode, changeData.getData().getTaskId(), detailData.getTaskScoreId(), "0", "2")) {
                                                                                            Logger.log("更新成功");

                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }

                                                                    }

                                                                } else {
                                                                    Logger.log("清除图片失败");
                                                                }
                                                            }
                                                        }
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }

                    }

                });
    }

    public Observable<BaseData<Data, CheckProblem>> fetchCheckProblems(ObjectBaseData data) {
        return api.getCheckProblems(data);
    }

    /**
     * Uploads the score pictures of the quality change tasks read for this company and staff, one
     * request per score item, then clears and rewrites their local picture rows. The store returns
     * tasks grouped under a string key; that key goes into the local clear and update in the place
     * where the other score picture calls take planId. Threading is the same as in
     * syncQualityRectifyPics: io for the read, main thread for callbacks.
     */
    public void syncQualityChangePics(final String companyCode, final String staffId) {
        localStore.getQualityChangeTasks(companyCode, staffId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Map<String, List<QualityChangeTaskData>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Read errors are dropped, as in syncQualityRectifyPics, so no upload starts.
                    @Override
                    public void onError(Throwable e) {

                    }


                    @Override
                    public void onNext(Map<String, List<QualityChangeTaskData>> stringListMap) {
                        for (Map.Entry<String, List<QualityChangeTaskData>> en : stringListMap.entrySet()) {
                            // Held final so each reply callback passes the key of the group its
                            // task came from.
                            final String key = en.getKey();
                            List<QualityChangeTaskData> value = en.getValue();
                            for (QualityChangeTaskData data : value) {
                                for (QualityChangeScoreData sub : data.getScoreItemList()) {
                                    final List<String> paths = new ArrayList<>();
                                    List<QualityChangePictureData> list = sub.getPictureList();
                                    for (QualityChangePictureData da : list) {
                                        paths.add(da.getPictureUrl());
                                    }
                                    // No flag field here, unlike the rectify upload, although both
                                    // go to uploadQualityCheckPic; the server is told the task and
                                    // the taskScoreId only.
                                    HashMap<String, String> params = new HashMap<>();
                                    params.put("companyCode", companyCode);
                                    params.put("taskId", data.getTaskId());
                                    params.put("taskScoreId", sub.getTaskScoreId());
                                    RequestBody body = RequestBuilder.buildPicBody(paths, params);
                                    api.uploadQualityCheckPic(body)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(new Observer<ResponseBody>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    Logger.log(e.getMessage());
                                                    Logger.log("上传失败！");
                                                }

                                                @Override
                                                public void onNext(ResponseBody responseBody) {
                                                    try {
                                                        String str = responseBody.string();
                                                        JSONObject obj = new JSONObject(str);
                                                        if (obj.has("head")) {
                                                            String head = obj.getString("head");
                                                            JSONObject jh = new JSONObject(head);
                                                            if (jh.has("resultcode")) {
                                                                String result = jh.getString("resultcode");
                                                                if ("0".equals(result)) {
                                                                    Logger.log("上传成功");
                                                                    // The request used taskScoreId, while the local
                                                                    // clear and the update below use scoreItemId
                                                                    // together with the group key; a false clear only
                                                                    // logs and skips the url write-back.
                                                                    if (localStore.clearScorePics(staffId, companyCode, key, data.getTaskId(), sub.getScoreItemId())) {
                                                                        Logger.log("清除图片成功");
                                                                        if (obj.has("body")) {
                                                                            String body = obj.getString("body");
                                                                            JSONObject jb = new JSONObject(body);
                                                                            if (jb.has("list")) {
                                                                                final String list = jb.getString("list");
                                                                                final Gson gson = new Gson();
                                                                                java.lang.reflect.Type type = new TypeToken<List<Map<String, String>>>() {
                                                                                }.getType();
                                                                                List<Map<String, String>> map = gson.fromJson(list, type);
                                                                                if (!map.isEmpty()) {
                                                                                    for (Map<String, String> m : map) {
                                                                                        final String picUrl = m.get("picUrl");
                                                                                        final String picSmallUrl = m.get("picSmallUrl");
                                                                                        final String picId = m.get("picId");
                                                                                        Logger.log(picId + "---picId----------");
                                                                                        if (!TextUtils.isEmpty(picId) && !TextUtils.isEmpty(picUrl)) {
                                                                                            // The trailing "0" and "1" go to the store as given;
                                                                                            // the rectify write-back passes "2" in the last
                                                                                            // place, which keeps the two picture kinds apart.
                                                                                            if (localStore.updateScorePicUrl(picUrl, picSmallUrl, picId, staffId, companyCode, key, data.getTaskId(), sub.getScoreItemId(), "0", "1")) {
                                                                                                Logger.log("更新成功");

                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }

                                                                        }
                                                                    } else {
                                                                        Logger.log("清除图片失败");
                                                                    }
                                                                }
                                                            }

                                                        }

                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                }
                            }
                        }
                    }
                });
    }

    public Observable<BaseData<CheckProblem, ListData>> fetchCheckProblemDetail(ObjectBaseData data) {
        return api.getCheckProblemDetail(data);
    }

    /**
     * Unlike most fetch methods here, it builds its own request from the given company code and
     * staff id instead of taking a prepared one.
     */
    public Observable<BaseData<Data, CellInfoByCompanyData>> fetchCellInfoByCompany(String companyCode, String staffId) {
        ObjectBaseData data = RequestBuilder.buildCellInfoRequest(companyCode, staffId);
        return api.getCellInfoByCompany(data);
    }

    public Observable<BaseData<Data, ListData>> saveCheckProblem(ObjectBaseData data) {
        return api.saveCheckProblem(data);
    }

    public Observable<BaseData<Data, ListData>> submitHouseCheck(ObjectBaseData data) {
        return api.submitHouseCheck(data);
    }

    public Observable<BaseData<Data, QualityCheckTaskData>> fetchQualityCheckTask(ObjectBaseData data) {
        return api.getQualityCheckTasks(data);
    }

    public Observable<BaseData<Data, QualityCheckPlanData>> fetchQualityCheckPlanList(ObjectBaseData data) {
        return api.getQualityCheckPlans(data);
    }

    public Observable<BaseData<Data, StaffData>> fetchStaffList(ObjectBaseData data) {
        return api.getStaffList(data);
    }

    public Observable<BaseData<Data, QualityCheckTaskMonthData>> fetchQualityCheckTaskMonth(ObjectBaseData data) {
        return api.getQualityCheckTaskMonth(data);
    }

    public Observable<BaseData<Data, RepairTypeInfo>> fetchRepairTypes(ObjectBaseData data) {
        return api.getRepairTypes(data);
    }

    public Observable<BaseData<NumData, AddressBook>> fetchAddressBook(ObjectBaseData data) {
        // Sent through obtainContactsList; the reply's data part is a NumData and its list holds
        // AddressBook entries.
        return api.obtainContactsList(data);

    }

    /**
     * Same kind of contacts request as fetchAddressBook, through obtainContactsListRaw, but the
     * body comes back unparsed; the caller reads it, and an OkHttp ResponseBody should be closed
     * once read.
     */
    public Observable<ResponseBody> fetchRawResponse(ObjectBaseData data) {
        return api.obtainContactsListRaw(data);
    }

    /**
     * The department form of the contacts list, through obtainContactsListNew.
     */
    public Observable<BaseData<Data, AddressDepartment>> fetchAddressDepartment(ObjectBaseData data) {
        return api.obtainContactsListNew(data);
    }

    public Observable<BaseData<Data, QualityResponseTaskData>> fetchQualityResponseTasks(ObjectBaseData data) {
        return api.getQualityResponseTasks(data);
    }

    public Observable<BaseData<Data, MyReportTypeData>> fetchMyReportTypes(ObjectBaseData data) {
        return api.getReportTypes(data);
    }

    public Observable<BaseData<Data, MyReportCompanyData>> fetchReportCompanies(ObjectBaseData data) {
        return api.getReportCompanies(data);
    }

    /**
     * Submits a report through commitReport; the reply's data part is an ObjetData.
     */
    public Observable<BaseData<ObjetData, ListData>> fetchObjetList(ObjectBaseData data) {
        return api.commitReport(data);
    }

    public Observable<BaseData<Data, ListData>> updateReport(ObjectBaseData data) {
        return api.updateReport(data);
    }

    public Observable<BaseData<Data, MyReportListData>> fetchMyReportList(ObjectBaseData data) {
        return api.getMyReports(data);
    }

    public Observable<BaseData<Data, ReportWaitingListData>> fetchReportWaitingList(ObjectBaseData data) {
        return api.getWaitingReports(data);
    }

    public Observable<BaseData<ReportDetailData, MyReportCommitPictureData>> fetchReportDetail(ObjectBaseData data) {
        return api.getReportDetail(data);
    }

    /**
     * Sends a report handling action through handleReport and returns its reply unchanged.
     */
    public Observable<BaseData<Data, ListData>> fetchListPage(ObjectBaseData data) {
        return api.handleReport(data);
    }

    public Observable<BaseData<Data, InspectionTaskData>> fetchInspectionTasks(ObjectBaseData data) {
        return api.getInspectionTasks(data);
    }

    public Observable<BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData>> fetchInspectionSubTasks(ObjectBaseData data) {
        return api.getCheckSubTaskList(data);
    }

    public Observable<BaseData<Data, InspectionTask>> fetchInspectionTask(ObjectBaseData data) {
        return api.getInspectionTask(data);
    }

    public Observable<BaseData<Data, ServiceControlContactsListData>> fetchServiceContacts(ObjectBaseData data) {
        return api.getServiceContacts(data);
    }

    /**
     * Returns the rows directly rather than an Observable, so the store read happens on the
     * calling thread before this returns.
     */
    public List<QualityRectifyPictureData> loadRectifyPictures(String staffId, String companyCode, String taskId, String taskScoreId, String type) {
        return localStore.loadRectifyPictures(staffId, companyCode, taskId, taskScoreId, type);
    }

    public List<QualityCheckScorePictureData> loadScorePictures(String staffId, String companyCode, String planId, String taskId, String scoreItemId, String type) {
        return localStore.loadScorePictures(staffId, companyCode, planId, taskId, scoreItemId, type);
    }

    /**
     * Synchronous like loadRectifyPictures; syncQualityChanges reads through getQualityChanges
     * with the same three arguments instead.
     */
    public List<QualityChangeData> loadQualityChanges(String staffId, String companyCode, boolean flag) {
        return localStore.loadQualityChanges(staffId, companyCode, flag);
    }

    /**
     * Gives callers the shared session; values they change through it are seen by every later
     * request built here.
     */
    public AppPreferences getSession() {
        return session;
    }

    /**
     * Keyed by the session's company code and user id, not staff id; the white node calls use the
     * same pair.
     */
    public Observable<List<ServiceControlContactsListData>> fetchServiceContactsByType(int option) {
        return localStore.getServiceContacts(option, session.getCompanyCode(), session.getUserId());
    }

    /**
     * For statuses 0, 1 and 2 the session's selected value, the one setStaffName stores and
     * getRoleCode returns, goes to the store as an extra argument; any other status passes an
     * empty string. For example status 1 with selected value "R" queries with "R", status 3 with
     * "". Company code and staff id come from the session.
     */
    public Observable<List<InspectionTaskData>> fetchInspectionTasksByStatus(int status_in, int pn_in) {
        final int status = status_in;
        final int pn = pn_in;
        String auxParam = "";
        if (status == 0 || status == 1 || status == 2) auxParam = session.getSelectValue();
        return localStore.getInspectionTasksByStatus(status, pn, session.getCompanyCode(), session.getStaffId(), auxParam);
    }

    /**
     * Same status rule as fetchInspectionTasksByStatus, with the second argument a String passed
     * on as it is.
     */
    public Observable<List<InspectionTaskData>> fetchInspectionTasksByStatusAndId(int status_in, String pn_in) {
        final int status = status_in;
        final String pn = pn_in;
        String auxParam = "";
        if (status == 0 || status == 1 || status == 2) auxParam = session.getSelectValue();
        return localStore.getInspectionTasksByStatusAndId(status, pn, session.getCompanyCode(), session.getStaffId(), auxParam);
    }

    /**
     * The key is the current time in whole seconds, e.g. 12345678 ms gives "12345"; the same key
     * is both sent and signed, so it is read from the clock once and reused.
     */
    public Observable<CommonProblemData> fetchCommonProblem(long id) {
        String key = String.valueOf(System.currentTimeMillis() / 1000);
        return api.getPostView(key, SignatureHelper.sign(key), id);
    }

    /**
     * The resolver is passed through; the store does the media query.
     */
    public Observable<List<Uri>> listImageUris(ContentResolver resolver) {
        return localStore.loadImageUris(resolver);
    }

    /**
     * Writes companyCode and staffCode into the caller's own map, replacing any values under those
     * keys, before it is wrapped as the request; the caller sees these entries afterwards.
     */
    public Observable<ObjectBaseData> updateStaffSettings(ArrayMap<String, String> map) {
        map.put("companyCode", session.getCompanyCode());
        map.put("staffCode", session.getStaffCode());
        return api.updateStaffSettings(RequestBuilder.buildObjectRequest(map));
    }

    public Observable<BaseData<Data, SignInResultData>> signIn(ObjectBaseData data) {
        return api.signIn(data);
    }

    public Observable<Boolean> saveMessage(JMessageData jMessage) {
        return localStore.saveMessage(jMessage);
    }

    public Observable<Boolean> savePropertyNotice(PropertyNoticeListData node) {
        return localStore.savePropertyNotice(node);
    }

    public Observable<QualityCheckScorePictureData> saveScorePicture(QualityCheckScorePictureData picture, String staffId, String companyCode, String planId, String taskId, String scoreItemId, String changeFlag, String type) {
        return localStore.saveScorePicture(picture, staffId, companyCode, planId, taskId, scoreItemId, changeFlag, type);
    }

    public Observable<QualityCheckScorePictureData> saveScorePictureFlagged(QualityCheckScorePictureData picture, String staffId, String companyCode, String planId, String taskId, String scoreItemId, boolean state, String type) {
        return localStore.saveScorePictureFlagged(picture, staffId, companyCode, planId, taskId, scoreItemId, state, type);
    }

    public Observable<QualityCheckTaskData> saveQualityCheckTask(QualityCheckTaskData data, String staffId, String
            companyCode, String planId, String taskId) {
        return localStore.saveQualityCheckTask(data, staffId, companyCode, planId, taskId);
    }

    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScore(QualityCheckTaskScoreData taskData, String staffId, String companyCode, String planId, String taskId, String scoreItemId) {
        return localStore.saveQualityCheckTaskScore(taskData, staffId, companyCode, planId, taskId, scoreItemId);
    }

    public Observable<QualityRectifyData> saveQualityRectify(QualityRectifyData rectifyData, String staffId, String companyCode, String taskId) {
        return localStore.saveQualityRectify(rectifyData, staffId, companyCode, taskId);
    }

    public Observable<QualityRectifyDetailData> saveQualityRectifyDetail(QualityRectifyDetailData detailData, String staffId, String companyCode, String taskId, String taskScoreId) {
        return localStore.saveQualityRectifyDetail(detailData, staffId, companyCode, taskId, taskScoreId);
    }

    public Observable<QualityRectifyPictureData> saveRectifyPicture(QualityRectifyPictureData pictureData, String staffId, String companyCode, String taskId, String taskScoreId, String changeFlag, String type) {
        return localStore.saveRectifyPicture(pictureData, staffId, companyCode, taskId, taskScoreId, changeFlag, type);
    }

    public Observable<QualityRectifyPictureData> saveRectifyPictureFlagged(QualityRectifyPictureData data, String staffId, String companyCode, String taskId, String taskScoreId, boolean state, String type) {
        return localStore.saveRectifyPictureFlagged(data, staffId, companyCode, taskId, taskScoreId, state, type);
    }

    /**
     * Runs at once and returns the store's result; the other white node calls are Observables
     * keyed by company and user id, while this one goes by id only.
     */
    public boolean deleteWhiteNode(String id) {
        return localStore.deleteWhiteNode(id);
    }

    /**
     * Stored under the session's company code and user id, the same keys fetchWhiteNodes reads
     * with.
     */
    public Observable<ServiceControlWhiteNodeData> saveWhiteNode(ServiceControlWhiteNodeData data) {
        return localStore.saveWhiteNode(data, session.getCompanyCode(), session.getUserId());
    }

    /**
     * The int type is turned into its decimal string, e.g. 2 becomes "2", because the store takes
     * a String.
     */
    public Observable<List<InspectionSubTaskData>> fetchSubTasksById(String taskId, int type) {
        return localStore.getInspectionSubTasks(taskId, String.valueOf(type));
    }

    public Observable<List<MenuList>> fetchMenuList(String companyCode, String staffCode) {
        return localStore.getMenuLists(companyCode, staffCode);
    }

    public Observable<List<MenuSecond>> fetchMenuSecond(String companyCode, String staffCode, String firstMenuId) {
        return localStore.getMenuSeconds(companyCode, staffCode, firstMenuId);
    }

    public Observable<List<QualityCheckTaskScoreData>> fetchQualityScores(String staffId, String companyCode, String planId, String taskId) {
        return localStore.fetchQualityCheckTaskScores(staffId, companyCode, planId, taskId);
    }

    /**
     * The session's company code and staff id are added so the pictures are stored for the staff
     * currently in the session.
     */
    public Observable<Boolean> saveSubTaskPics(String taskId, String subTaskId, String devId, List<InspectionSubTaskPicData> list) {
        return localStore.saveSubTaskPics(taskId, subTaskId, devId, list, session.getCompanyCode(), session.getStaffId());
    }

    public Observable<InspectionSubTaskData> submitInspectionSubTasks(String taskId, String timeFlag, List<InspectionSubTaskData> list) {
        return localStore.saveInspectionSubTasks(taskId, timeFlag, list);
    }

    /**
     * Writes the given tasks into the store under the status and the session's company code; the
     * Observable carries the store's save result.
     */
    public Observable<List<InspectionTaskData>> fetchTasksByList(List<InspectionTaskData> list, int status) {
        return localStore.saveInspectionTasks(list, status, session.getCompanyCode());
    }

    /**
     * Kept under the phone number, the same key fetchSignInList reads with.
     */
    public Observable<SignInResultData> saveSignInResults(List<SignInResultData> list, String phone) {
        return localStore.saveSignInResults(list, phone);
    }

    public Observable<MenuList> submitMenus(List<MenuList> list, String companyCode, String staffCode) {
        return localStore.saveMenuLists(list, companyCode, staffCode);
    }

    public Observable<MenuSecondCode> submitMenuSecondCodes(List<MenuSecondCode> list, String staffId, String companyCode, int value) {
        return localStore.saveMenuSecondCodes(list, staffId, companyCode, value);
    }

    public Observable<QualityCheckTaskData> submitQualityCheckTasks(List<QualityCheckTaskData> list, String staffId, String companyCode, String planId, String executeTime) {
        return localStore.saveQualityCheckTasks(list, staffId, companyCode, planId, executeTime);
    }

    public Observable<QualityCheckScorePictureData> submitScorePictures(List<QualityCheckScorePictureData> list, String staffId, String companyCode, String planId, String taskId, String scoreItemId, boolean state, String type) {
        return localStore.saveScorePictures(list, staffId, companyCode, planId, taskId, scoreItemId, state, type);
    }

    /**
     * Puts the session's user token into the caller's map itself, so the map is changed for the
     * caller. The timestamp is taken once and used both as the first argument and as the signed
     * text, e.g. "12345" and sign("12345").
     */
    public Observable<CommonProblemData> uploadFiles(List<String> paths, Map<String, String> params) {
        long nowTime = System.currentTimeMillis() / 1000;
        params.put("userToken", session.getKf5UserToken());
        RequestBody body = RequestBuilder.buildPicBody(paths, params);
        return api.uploadFeedbackAttachment(nowTime + "", SignatureHelper.sign(nowTime + ""), body);
    }

    /**
     * Builds a fresh map so the caller's map is left alone: token and title go in first, then the
     * caller's entries, which replace either key if present. A null params sends just the token
     * and the title, which names the session's company and staff name.
     */
    public Observable<CommonProblemData> submitFeedback(Map<String, String> params) {
        long nowTime = System.currentTimeMillis() / 1000;
        Map<String, String> newParams = new ArrayMap<>();
        newParams.put("userToken", session.getKf5UserToken());
        newParams.put("title", String.format("来自%s%s人的问题反馈-android", session.getCompanyName(), session.getStaffName()));
        if (params != null) newParams.putAll(params);
        RequestBody body = RequestBuilder.buildJsonBody(newParams);
        return api.submitFeedback(nowTime + "", SignatureHelper.sign(nowTime + ""), body);
    }

    /**
     * Passes a body the caller built to uploadPicture and returns the raw reply for the caller to
     * parse.
     */
    public Observable<ResponseBody> sendRequest(RequestBody body) {
        return api.uploadPicture(body);
    }

    /**
     * Stores the name as the session's selected value; getRoleCode returns this same value and the
     * inspection task queries pass it for statuses 0, 1 and 2.
     */
    public void setStaffName(String name) {
        session.saveSelectValue(name);
    }

    /**
     * Hands the records to the session; getLocalRecords reads back what the session keeps.
     */
    public void saveLocalRecords(List<Map<String, String>> map) {
        session.saveRecords(map);
    }

    public Observable<BaseData<RegistrationInfoItemData, ListData>> fetchRegistrationInfo(ObjectBaseData data) {
        return api.getVisitApplyDetail(data);
    }

    /**
     * Sends a visitor pass or refuse decision through passOrRefuseVisitors; the reply's data part
     * is an ObjetData.
     */
    public Observable<BaseData<ObjetData, ListData>> fetchObjetPage(ObjectBaseData data) {
        return api.passOrRefuseVisitors(data);
    }

    public Observable<BaseData<Data, VisitorRegistrationRecordData>> fetchVisitorRegistrations(ObjectBaseData data) {
        return api.getVisitorRecords(data);
    }

    public Observable<BaseData<Data, ApprovalTaskList>> fetchApprovalTasks(ObjectBaseData data) {
        return api.getApprovalTasks(data);
    }

    public Observable<BaseData<Data, ApprovalProcessList>> fetchApprovalProcesses(ObjectBaseData data) {
        return api.getApprovalProcesses(data);
    }

    /**
     * Sends an approval through approveTask and returns the raw reply for the caller to parse.
     */
    public Observable<ResponseBody> fetchApprovalRaw(ObjectBaseData data) {
        return api.approveTask(data);
    }

    public Observable<BaseData<Data, VisitorHoseInfoData>> fetchVisitorHouseInfo(ObjectBaseData data) {
        return api.getVisitorHouseInfo(data);
    }

    public Observable<ObjectBaseData> registerVisitor(ObjectBaseData data) {
        return api.registerVisitor(data);
    }

    public Observable<BaseData<Data, CheckTaskTimeListData>> fetchCheckTaskTimes(ObjectBaseData data) {
        return api.getCheckTaskTimes(data);
    }

    /**
     * Submits a check task time through submitCheckTaskTime and returns the whole reply.
     */
    public Observable<ObjectBaseData> fetchEquipmentObject(ObjectBaseData data) {
        return api.submitCheckTaskTime(data);
    }

    public Observable<BaseData<Data, EquipmentListInfo>> fetchEquipmentList(ObjectBaseData data) {
        return api.getEquipmentList(data);
    }

    public Observable<BaseData<EquipmentInfo, ListData>> fetchEquipmentInfo(ObjectBaseData data) {
        return api.getEquipmentInfo(data);
    }

    public Observable<BaseData<ServiceControlBaseDetailData, ListData>> fetchServiceBaseDetail(ObjectBaseData data) {
        return api.getServiceBaseDetail(data);
    }

    public Observable<BaseData<Data, ServiceControlHistoricalListData>> fetchServiceHistory(ObjectBaseData data) {
        return api.getServiceHistory(data);
    }

    public Observable<BaseData<ServiceControlCostInfoData, ListData>> fetchServiceCostInfo(ObjectBaseData data) {
        return api.getServiceCostInfo(data);
    }

    public Observable<BaseData<ServiceControlRepairData, ListData>> fetchServiceRepair(ObjectBaseData data) {
        return api.getServiceRepairInfo(data);
    }

    public Observable<BaseData<ServiceControlComplaintData, ListData>> fetchServiceComplaint(ObjectBaseData data) {
        return api.getServiceComplaintInfo(data);
    }

    public Observable<BaseData<Data, ServiceControlWhiteNodeData>> fetchServiceWhiteNode(ObjectBaseData data) {
        return api.getServiceWhiteNodes(data);
    }

    /**
     * Submits a white node through submitServiceWhiteNode.
     */
    public Observable<BaseData<Data, ListData>> fetchServiceList(ObjectBaseData data) {
        return api.submitServiceWhiteNode(data);
    }

    /**
     * Service control request whose reply is returned unparsed.
     */
    public Observable<ResponseBody> fetchServiceRaw(ObjectBaseData data) {
        return api.getServiceControlRaw(data);
    }

    public Observable<BaseData<MeetingRoomType, ListData>> fetchMeetingRoomTypes(ObjectBaseData data) {
        return api.getMeetingRoomTypes(data);
    }

    public Observable<BaseData<Data, ScheduledMRoomData>> fetchScheduledRooms(ObjectBaseData data) {
        return api.getScheduledRooms(data);
    }

    public Observable<BaseData<ScheduledCurrentCity, ScheduledAllOffices>> fetchScheduledOffices(ObjectBaseData data) {
        return api.getScheduledOffices(data);
    }

    public Observable<BaseData<ScheduledMRoomResultData, ListData>> scheduleMeetingRoom(ObjectBaseData data) {
        return api.scheduleMeetingRoom(data);
    }

    public Observable<BaseData<Data, MyScheduledListData>> fetchMyScheduledList(ObjectBaseData data) {
        return api.getMyScheduledList(data);
    }

    /**
     * Cancels a scheduled room through cancelScheduledRoom; the reply's data part is a
     * ScheduledMRoomResultData.
     */
    public Observable<BaseData<ScheduledMRoomResultData, ListData>> fetchScheduledResultList(ObjectBaseData data) {
        return api.cancelScheduledRoom(data);
    }

    public Observable<BaseData<ScheduledDetailData, ListData>> fetchScheduledDetail(ObjectBaseData data) {
        return api.getScheduledDetail(data);
    }

    public Observable<BaseData<Data, ListData>> updateSchedule(ObjectBaseData data) {
        return api.updateSchedule(data);
    }

    public Observable<BaseData<ComplainNumData, ComplainList>> fetchComplainList(ObjectBaseData data) {
        return api.getComplainList(data);
    }

    public Observable<BaseData<ComplainDetailData, ListData>> fetchComplainDetail(ObjectBaseData data) {
        return api.getComplainDetail(data);
    }

    public Observable<BaseData<ComplainNumData, ComplainList>> fetchHandledComplainList(ObjectBaseData data) {
        return api.getHandledComplainList(data);
    }

    public Observable<BaseData<Data, ComplainConditionListData>> fetchComplainConditions(ObjectBaseData data) {
        return api.getComplainConditions(data);
    }

    public Observable<BaseData<Data, SignPointListData>> fetchSignPointList(ObjectBaseData data) {
        return api.getSignPoints(data);
    }

    /**
     * Reads one sign point through getSignPoint; fetchSignPointsAlt has the same reply type but
     * goes to updateSignPoint.
     */
    public Observable<BaseData<SignPointData, ListData>> fetchSignPoints(ObjectBaseData data) {
        return api.getSignPoint(data);
    }

    /**
     * Updates a sign point through updateSignPoint.
     */
    public Observable<BaseData<SignPointData, ListData>> fetchSignPointsAlt(ObjectBaseData data) {
        return api.updateSignPoint(data);
    }

    public Observable<BaseData<SignPointCheckData, ListData>> fetchSignPointCheck(ObjectBaseData data) {
        return api.getSignPointCheck(data);
    }

    public Observable<BaseData<UpdateVersionData, ListData>> fetchVersion(ObjectBaseData data) {
        return api.getVersion(data);
    }

    public Observable<BaseData<Data, MRMessageList>> fetchMRMessages(ObjectBaseData data) {
        return api.getMeetingMessages(data);
    }

    public Observable<BaseData<ObjetData, RegistrationInfoItemData>> fetchRegistrationItems(ObjectBaseData data) {
        return api.getRegistrationList(data);
    }

    public Observable<List<MeterReadDetailSynInfo>> fetchMeterReadDetailSync() {
        return localStore.fetchMeterReadDetailSync();
    }

    /**
     * Reads white nodes for the option under the session's company code and user id, the keys
     * saveWhiteNode writes with.
     */
    public Observable<List<ServiceControlWhiteNodeData>> fetchWhiteNodes(int option) {
        return localStore.getWhiteNodes(option, session.getCompanyCode(), session.getUserId());
    }

    /**
     * Signed like fetchCommonProblem; the fixed 30 and the page follow the app id, and the
     * session's user token goes last.
     */
    public Observable<CommonProblemData> fetchCommonProblemByPage(int inspectionAppId, int page) {
        String nowTime = System.currentTimeMillis() / 1000 + "";
        return api.getRequestList(nowTime, SignatureHelper.sign(nowTime), inspectionAppId, 30, page, session.getKf5UserToken());
    }

    public Observable<BaseData<Data, GrabListData>> fetchGrabList(int operationType, String action) {
        // Staff id and company code always come from the session; the caller only gives the operation
        // type and the action filter.
        ObjectBaseData data = RequestBuilder.buildGrabListRequest(session.getStaffId(), session.getCompanyCode(), operationType, action);
        return api.getGrabList(data);
    }

    /**
     * The admin menu request; the reply's data part is a MenuData and its list holds MenuList
     * entries.
     */
    public Observable<BaseData<MenuData, MenuList>> fetchMenuData(ObjectBaseData data) {
        return api.getAdminMenu(data);
    }

    /**
     * Used by syncRectifyChanges to write the detail flags it derives from a rectify reply.
     */
    public Observable<QualityRectifyDetailData> saveRectifyDetailScores(QualityRectifyDetailData detailData, String staffId, String companyCode, String taskId, String taskScoreId) {
        return localStore.saveRectifyDetailScores(detailData, staffId, companyCode, taskId, taskScoreId);
    }

    public Observable<JMessageData> fetchJMessage(String staffId) {
        return localStore.getMessage(staffId);
    }

    public Observable<List<QualityCheckPlanData>> fetchQualityCheckPlans(String staffId, String companyCode, String cycleType) {
        return localStore.fetchQualityCheckPlans(staffId, companyCode, cycleType);
    }

    public Observable<List<MeterReadDetailInfo>> fetchMeterReadDetails(String taskId, String buildCode, String unitName, String unitCode) {
        return localStore.fetchMeterReadDetails(taskId, buildCode, unitName, unitCode);
    }

    public Observable<List<ServiceControlContactsListData>> saveServiceContacts(String companyCode, String userId, List<ServiceControlContactsListData> node) {
        return localStore.saveServiceContacts(companyCode, userId, node);
    }

    public Observable<Boolean> saveMeterReadTaskItems(List<MeterReadTaskItemInfo> list, String taskId) {
        return localStore.saveMeterReadTaskItems(list, taskId);
    }

    public Observable<Boolean> saveMeterReadUnits(List<MeterReadUnitInfo> list, String taskId, String buildingCode) {
        return localStore.saveMeterReadUnits(list, taskId, buildingCode);
    }

    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScores(List<QualityCheckTaskScoreData> taskDatas, String staffId, String companyCode, String planId, String taskId) {
        return localStore.saveQualityCheckTaskScores(taskDatas, staffId, companyCode, planId, taskId);
    }

    /**
     * Same as submitFeedback without the title entry, and sent to submitFeedbackRaw; caller
     * entries still replace the token if they carry one.
     */
    public Observable<CommonProblemData> submitFeedbackWithoutTitle(Map<String, String> params) {
        long nowTime = System.currentTimeMillis() / 1000;
        Map<String, String> newParams = new ArrayMap<>();
        newParams.put("userToken", session.getKf5UserToken());
        if (params != null) newParams.putAll(params);
        RequestBody body = RequestBuilder.buildJsonBody(newParams);
        return api.submitFeedbackRaw(nowTime + "", SignatureHelper.sign(nowTime + ""), body);
    }

    public Observable<ResponseBody> uploadAttachment(RequestBody body) {
        return api.uploadAttachment(body);
    }

    /**
     * Sends each quality change read for this staff, company and flag through
     * fetchQualityResponseTasks and, for accepted replies, writes the server's counts and flags
     * back to the local task and score rows. Each request and each local save is subscribed on its
     * own and not awaited, so saves may finish in any order and this method returns before any of
     * them. The local read runs on io with callbacks on the main thread.
     */
    public void syncQualityChanges(String staffId, String companyCode, boolean flag) {
        localStore.getQualityChanges(staffId, companyCode, flag)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<QualityChangeData>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<QualityChangeData> listDatas) {
                        for (QualityChangeData data : listDatas) {
                            // RequestBuilder turns the local change, with its task and score
                            // lists, into the request for this one change.
                            ObjectBaseData baseData = RequestBuilder.buildChangeRequest(data);
                            fetchQualityResponseTasks(baseData)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeOn(Schedulers.io())
                                    .subscribe(new Subscriber<BaseData<Data, QualityResponseTaskData>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(final BaseData<Data, QualityResponseTaskData> dataQualityResponseTaskDataBaseData) {
                                            // Only resultcode "0" is handled; any other code, and
                                            // any request error, leave the local rows as they
                                            // were.
                                            if (dataQualityResponseTaskDataBaseData.getHead().resultcode.equals("0")) {
                                                List<QualityChangeTaskData> changeList = data.getList();
                                                List<QualityResponseTaskData> responseList = dataQualityResponseTaskDataBaseData.getBody().getList();
                                                // Each returned task is matched to the local change
                                                // tasks by taskId; a returned task with no local
                                                // match only updates its task row, and every local
                                                // task with the same id has its score items written.
                                                for (QualityResponseTaskData qualityResponseTaskData : responseList) {
                                                    // The task row keeps the server's count of scored
                                                    // items. A returned flag of "1" means the task row
                                                    // also carries the server's taskTimeFlag, before its
                                                    // score items are updated.
                                                    QualityCheckTaskData qualityTaskData = new QualityCheckTaskData();
                                                    qualityTaskData.setFinshScoreItemCount(qualityResponseTaskData.getFinshScoreItemCount());
                                                    if (qualityResponseTaskData.getFlag() != null && qualityResponseTaskData.getFlag().equals("1")) {
                                                        qualityTaskData.setTaskTimeFlag(qualityResponseTaskData.getTaskTimeFlag());
                                                        // subscribe() with no arguments starts the save and
                                                        // discards its result; the planId comes from the
                                                        // local change, the taskId from the reply.
                                                        saveQualityCheckTask(qualityTaskData, session.getStaffId(), session.getCompanyCode(), data.getData().getPlanId(), qualityResponseTaskData.getTaskId()).subscribe();
                                                        for (QualityChangeTaskData changeTaskData : changeList) {
                                                            if (changeTaskData.getTaskId().equals(qualityResponseTaskData.getTaskId())) {
                                                                List<QualityChangeScoreData> qualityChangeScoreData = changeTaskData.getScoreItemList();
                                                                for (QualityChangeScoreData scoreData : qualityChangeScoreData) {
                                                                    QualityCheckTaskScoreData scoreTaskData = new QualityCheckTaskScoreData();
                                                                    // Score items flagged "1" become current with change
                                                                    // and commit reset; others only have change reset.
                                                                    // For example items flagged "1" and "0" write
                                                                    // (current "1", change "0", commit "0") and (change
                                                                    // "0").
                                                                    if (scoreData.getFlag().equals("1")) {
                                                                        scoreTaskData.setCurrentFlag("1");
                                                                        scoreTaskData.setChangeFlag("0");
                                                                        scoreTaskData.setCommitFlag("0");

                                                                    } else {
                                                                        scoreTaskData.setChangeFlag("0");

                                                                    }
                                                                    // Rows are keyed by the session's staff id and
                                                                    // company code, the change's planId, the task id and
                                                                    // the score item id.
                                                                    saveQualityCheckTaskScore(scoreTaskData, session.getStaffId(), session.getCompanyCode(), data.getData().getPlanId(), changeTaskData.getTaskId(), scoreData.getScoreItemId()).subscribe();
                                                                }
                                                            }
                                                        }

                                                    } else {
                                                        // In this branch the task row gets only the count.
                                                        // Score items flagged "1" get change and commit reset
                                                        // to "0", but their current flag is not set.
                                                        saveQualityCheckTask(qualityTaskData, session.getStaffId(), session.getCompanyCode(), data.getData().getPlanId(), qualityResponseTaskData.getTaskId()).subscribe();
                                                        for (QualityChangeTaskData changeTaskData : changeList) {
                                                            if (changeTaskData.getTaskId().equals(qualityResponseTaskData.getTaskId())) {
                                                                List<QualityChangeScoreData> qualityChangeScoreData = changeTaskData.getScoreItemList();
                                                                for (QualityChangeScoreData scoreData : qualityChangeScoreData) {
                                                                    QualityCheckTaskScoreData scoreTaskData = new QualityCheckTaskScoreData();
                                                                    if (scoreData.getFlag().equals("1")) {
                                                                        scoreTaskData.setChangeFlag("0");
                                                                        scoreTaskData.setCommitFlag("0");
                                                                    } else {
                                                                        scoreTaskData.setChangeFlag("0");

                                                                    }
                                                                    saveQualityCheckTaskScore(scoreTaskData, session.getStaffId(), session.getCompanyCode(), data.getData().getPlanId(), changeTaskData.getTaskId(), scoreData.getScoreItemId()).subscribe();
                                                                }
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Synchronous check against the store by task id and company code.
     */
    public boolean checkTaskExists(String taskId, String companyCode) {
        return localStore.checkTaskExists(taskId, companyCode);
    }

    public boolean hasRecordPresent(String staffId, String companyCode, String planId, String taskId, String scoreItemId) {
        return localStore.hasRecordPresent(staffId, companyCode, planId, taskId, scoreItemId);
    }

    public boolean hasStaffRecord(String staffId, String companyCode, String planId, String taskId, String scoreItemId, String type) {
        return localStore.hasStaffRecord(staffId, companyCode, planId, taskId, scoreItemId, type);
    }

    /**
     * Saves the list as the session's cell search history and returns the session's result;
     * fetchPhoneNumbers reads it back and isLoggedIn clears it.
     */
    public boolean checkPicList(List<String> list) {
        return session.saveCellSearchHistory(list);
    }

    public String getCompanyCode() {
        return session.getCompanyCode();
    }

    /**
     * Signed like fetchCommonProblem; the type and a fixed 30 are sent with the session's user
     * token.
     */
    public Observable<CommonProblemData> fetchCommonProblemByType(int type) {
        long nowTime = System.currentTimeMillis() / 1000;
        return api.getRequestComments(nowTime + "", SignatureHelper.sign(nowTime + ""), type, 30, session.getKf5UserToken());
    }

    public Observable<BaseData<MenuSecondRole, ListData>> fetchMenuSecondRole(ObjectBaseData data) {
        return api.getUserMenus(data);
    }

    public Observable<Integer> fetchUnreadCount(String type) {
        return localStore.countUnreadByType(type);
    }

    public Observable<List<QualityCheckTaskData>> fetchQualityCheckTasks(String staffId, String companyCode, String
            planId) {
        return localStore.getQualityCheckTasks(staffId, companyCode, planId);
    }

    public Observable<Boolean> savePicUrls(String id, String repairId, String url, String smallUrl) {
        return localStore.savePicUrls(id, repairId, url, smallUrl);
    }

    public Observable<MeterReadCommitInfo> fetchMeterReadCommitInfo(String taskId, String buildCode, String unitCode, String houseCode, String meterId) {
        return localStore.getMeterReadCommitInfo(taskId, buildCode, unitCode, houseCode, meterId);
    }

    public Observable<List<ServiceControlWhiteNodeData>> saveWhiteNodes(String companyCode, String userId, List<ServiceControlWhiteNodeData> node) {
        return localStore.saveWhiteNodes(companyCode, userId, node);
    }

    public Observable<Boolean> saveMeterReadTasks(List<MeterReadTaskInfo> list, String staffCode, String companyCode) {
        return localStore.saveMeterReadTasks(list, staffCode, companyCode);
    }

    public Observable<Boolean> savePropertyNotices(List<PropertyNoticeListData> datas, String staffCode, String staffId, String url, String noticeType) {
        return localStore.savePropertyNotices(datas, staffCode, staffId, url, noticeType);
    }

    public Observable<CommonProblemData> submitFeedbackPlain(Map<String, String> params) {
        long nowTime = System.currentTimeMillis() / 1000;
        Map<String, String> newParams = new ArrayMap<>();
        newParams.put("userToken", session.getKf5UserToken());
        if (params != null) newParams.putAll(params);
        RequestBody body = RequestBuilder.buildJsonBody(newParams);
        return api.submitFeedbackPlain(String.valueOf(nowTime), SignatureHelper.sign(nowTime + ""), body);
    }

    /**
     * Asks the store's hasLocalRecord for this staff and company.
     */
    public boolean hasSameRecord(String staffId, String companyCode) {
        return localStore.hasLocalRecord(staffId, companyCode);
    }

    /**
     * Synchronous count by state from the store.
     */
    public int countByState(int state) {
        return localStore.countByState(state);
    }

    public int countRecords(String staffId, String companyCode) {
        return localStore.countRecords(staffId, companyCode);
    }

    public String getStaffCode() {
        return session.getStaffCode();
    }

    public Observable<BaseData<Data, QualityRectifyData>> fetchQualityRectify(ObjectBaseData data) {
        return api.getQualityRectifyList(data);
    }

    public Observable<Boolean> clearCache(String filePath) {
        return localStore.clearCache(filePath);
    }

    public Observable<List<QualityRectifyData>> fetchQualityRectifies(String staffId, String companyCode, String finishFlag) {
        return localStore.getQualityRectifies(staffId, companyCode, finishFlag);
    }

    public Observable<InspectionSubTaskData> fetchInspectionSubTaskByPath(String devId, String companyCode, String staffId, String type) {
        return localStore.getInspectionSubTask(devId, companyCode, staffId, type);
    }

    public Observable<Boolean> updateMeterReadTaskItems(List<MeterReadTaskItemInfo> list, String taskId, String buildingCode) {
        return localStore.updateMeterReadTaskItems(list, taskId, buildingCode);
    }

    public Observable<Boolean> saveMeterReadDetails(List<MeterReadDetailInfo> list, String taskId, String buildCode, String unitName, String unitCode) {
        return localStore.saveMeterReadDetails(list, taskId, buildCode, unitName, unitCode);
    }

    public String getStaffId() {
        return session.getStaffId();
    }

    /**
     * Commits a rectify change through commitQualityRectify; syncRectifyChanges reads the reply's
     * data part for its flag, taskTimeFlag and taskId.
     */
    public Observable<BaseData<QualityRectifyResponseData, ListData>> fetchQualityRectifyResponses(ObjectBaseData data) {
        return api.commitQualityRectify(data);
    }

    public Observable<Integer> countByCode(String code, String staffId) {
        return localStore.countByCode(code, staffId);
    }

    public boolean checkFile(String filepath) {
        return localStore.checkFile(filepath);
    }

    public boolean checkRecordExists(String staffId, String companyCode, String taskId) {
        return localStore.checkRecordExists(staffId, companyCode, taskId);
    }

    public int countPendingFiles(String staffId, String companyCode, String taskId) {
        return localStore.countPendingFiles(staffId, companyCode, taskId);
    }

    /**
     * Read under the session's company code and staff code rather than staff id.
     */
    public Observable<SignInResultData> fetchSignInResult() {
        return localStore.getSignInResult(session.getCompanyCode(), session.getStaffCode());
    }

    public Observable<BaseData<Data, MeterReadTaskInfo>> fetchMeterReadTasks(ObjectBaseData data) {
        return api.getMeterReadTasks(data);
    }

    public Observable<List<SignInResultData>> fetchSignInList(String phone) {
        return localStore.getSignInResults(phone);
    }

    public Observable<Integer> countUnread(String staffCode, String noticeType) {
        return localStore.countUnread(staffCode, noticeType);
    }

    /**
     * Uploads the stored phone records and emits, per reply, whether that record counts as done
     * locally. concatMap turns the stored list into single maps in order; flatMap then starts each
     * upload without waiting for the previous one, so replies, and the Booleans, can arrive in any
     * order. A request error ends the stream for the records still pending.
     */
    public Observable<Boolean> syncPhoneRecords() {
        return localStore.getPhoneRecordMaps()
                .concatMap(new Func1<List<HashMap<String, String>>, Observable<HashMap<String, String>>>() {
                    @Override
                    public Observable<HashMap<String, String>> call(List<HashMap<String, String>> list) {
                        return Observable.from(list);
                    }
                })
                .flatMap(new Func1<HashMap<String, String>, Observable<ObjectBaseData>>() {
                    @Override
                    public Observable<ObjectBaseData> call(HashMap<String, String> map) {
                        Logger.log("getPhoneRecord :" + map.toString());
                        // Each record map is sent as form fields, one request per record.
                        RequestBody body = RequestBuilder.buildFormBody(map);
                        return api.uploadPhoneRecord(body);
                    }
                })
                .map(new Func1<ObjectBaseData, Boolean>() {
                    @Override
                    public Boolean call(ObjectBaseData data) {
                        Boolean result;

                        // A true result needs resultcode "0", the store's uploaded mark for the
                        // returned id, and a file at the stored path; e.g. a "0" reply whose
                        // record file is gone gives false. Any other code gives false without
                        // touching the store.
                        if ("0".equals(data.getHead().resultcode)) {
                            // The body's data part is read as a string map, and its "id" entry is
                            // the key used for the local record lookups below.
                            Map<String, String> map = (Map<String, String>) data.getBody().getData();
                            String recordId = map.get("id");

                            Logger.log("getPhoneRecord form service result; %s", map.toString());

                            String filePath = localStore.getRecordFilePath(recordId);

                            Logger.log("getFilePath " + filePath);

                            // isRecordUploaded is asked first; the file check runs only when it
                            // returns true.
                            result = localStore.isRecordUploaded(recordId) && FileUtils.exists(new File(filePath));
                        } else {
                            result = false;
                        }

                        return result;
                    }
                });


    }

    public Observable<BaseData<Data, MeterReadTaskItemInfo>> fetchMeterReadTaskItems(ObjectBaseData data) {
        return api.getMeterReadTaskItems(data);
    }

    public Observable<List<MeterReadTaskItemInfo>> loadMeterReadTaskItems(String taskId) {
        return localStore.getMeterReadTaskItems(taskId);
    }

    public Observable<PropertyNoticeListData> fetchPropertyNotices(String staffCode, String noticeType) {
        return localStore.getPropertyNotices(staffCode, noticeType);
    }

    public Observable<List<QualityRectifyDetailData>> fetchQualityRectifyDetails(String staffId, String companyCode, String taskId) {
        return localStore.fetchQualityRectifyDetails(staffId, companyCode, taskId);
    }

    /**
     * Returns an unstarted Call: nothing is sent until the caller executes or enqueues it, and the
     * timestamp and signature are fixed now, when the Call is built. The email is made from the
     * session's phone, which is also sent as the phone next to the staff name.
     */
    public Call<CommonProblemData> createKf5User() {
        long nowTime = System.currentTimeMillis() / 1000;
        Map<String, String> params = new HashMap<>();
        params.put("email", String.format("%s@mail.example", session.getPhone()));
        params.put("phone", session.getPhone());
        params.put("name", session.getStaffName());
        RequestBody body = RequestBuilder.buildJsonBody(params);
        return api.createKf5User(nowTime + "", SignatureHelper.sign(nowTime + ""), body);
    }

    public Observable<BaseData<Data, MeterReadUnitInfo>> fetchMeterReadUnits(ObjectBaseData data) {
        return api.getMeterReadUnits(data);
    }

    public Observable<Boolean> checkNotice(String repairId, String state) {
        return localStore.checkNotice(repairId, state);
    }

    public Observable<List<QualityRectifyLogData>> fetchQualityRectifyLogs(String staffId, String companyCode, String taskId) {
        return localStore.fetchQualityRectifyLogs(staffId, companyCode, taskId);
    }

    public void saveToken(String token) {
        session.saveToken(token);
    }

    /**
     * One column of the stored inspection task, e.g. its pause reason.
     */
    public String resolveName(String column, String taskId) {
        return localStore.resolveName(column, taskId, "deviceTask");
    }

    /**
     * The email is formed from the session's phone in the same way as in createKf5User, so both
     * calls refer to one user.
     */
    public Observable<CommonProblemData> requestEmailRegistration() {
        long nowTime = System.currentTimeMillis() / 1000;
        Map<String, String> params = new HashMap<>();
        params.put("email", String.format("%s@mail.example", session.getPhone()));
        RequestBody body = RequestBuilder.buildJsonBody(params);
        return api.loginKf5User(nowTime + "", SignatureHelper.sign(nowTime + ""), body);
    }

    public Observable<BaseData<Data, MeterReadDetailInfo>> fetchMeterReadDetailList(ObjectBaseData data) {
        return api.getMeterReadDetails(data);
    }

    public Observable<Boolean> updateNoticeState(String staffCode, String noticeType) {
        return localStore.updateNoticeState(staffCode, noticeType);
    }

    /**
     * Later requests that read the session's staff id, such as fetchGrabList, uploadFile and
     * fetchCompanyList, use this value.
     */
    public void setStaffId(String staffId) {
        session.setStaffId(staffId);
    }

    /**
     * Signed like the other CommonProblemData calls; the three fixed string arguments go as given.
     */
    public Observable<CommonProblemData> requestHotline() {
        long nowTime = System.currentTimeMillis() / 1000;
        return api.getCommonProblems(nowTime + "", SignatureHelper.sign(nowTime + ""), "116114", "1", "30");
    }

    public Observable<BaseData<MeterReadCommitInfo, ListData>> commitMeterRead(ObjectBaseData data) {
        return api.commitMeterRead(data);
    }

    public Observable<List<MeterReadUnitInfo>> loadMeterReadUnits(String taskId, String buildingCode) {
        return localStore.getMeterReadUnits(taskId, buildingCode);
    }

    public Observable<List<JMessageData>> fetchJMessages(String lastId, String staffId, String isCheck) {
        return localStore.fetchJMessages(lastId, staffId, isCheck);
    }

    /**
     * Hands the menu update time to the session.
     */
    public void saveMenuUpdateTime(String time) {
        session.setMenuUpdateTime(time);
    }

    public Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> fetchPropertyNoticeData(ObjectBaseData data) {
        return api.getPropertyNotices(data);
    }

    public Observable<List<MeterReadTaskInfo>> loadMeterReadTasks(String staffCode, String companyCode) {
        return localStore.getMeterReadTasks(staffCode, companyCode);
    }

    public Observable<List<PropertyNoticeListData>> fetchPropertyNoticeList(String staffCode, String staffId, String noticeType) {
        return localStore.fetchPropertyNoticeList(staffCode, staffId, noticeType);
    }

    /**
     * Asked under the session's company code and staff id, so it reflects only the staff currently
     * in the session.
     */
    public boolean hasPendingUploads() {
        return localStore.hasPendingUploads(session.getCompanyCode(), session.getStaffId());
    }

    public boolean isFileCached(String filepath) {
        return localStore.isFileCached(filepath);
    }

    public int countDetails(String staffId, String companyCode, String taskId) {
        return localStore.countDetails(staffId, companyCode, taskId);
    }

    /**
     * Builds the company parameter request from the session's company code, the key and an empty
     * value. The returned Call runs only when executed or enqueued, unlike fetchHashMapByTask,
     * which sends a value and returns an Observable.
     */
    public Call<BaseData<Data, HashMap<String, String>>> fetchCompanyParamsCall(String key) {
        ObjectBaseData data = RequestBuilder.buildCompanyParamRequest(session.getCompanyCode(), key, "");
        return api.getCompanyParamsCall(data);
    }

    public Observable<BaseData<Data, Map<String, String>>> fetchUserMap() {
        // The request carries the session's staff id and company code.
        ObjectBaseData data = RequestBuilder.buildStaffRequest(session.getStaffId(), session.getCompanyCode());
        return api.getStaffParams(data);
    }

    /**
     * Sent through refreshPropertyNotices; the reply's data part is a PropertyNoticeData and its
     * list holds PropertyNoticeListData.
     */
    public Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> refreshPropertyNotices(ObjectBaseData data) {
        return api.refreshPropertyNotices(data);
    }

    /**
     * Goes to the same refreshPropertyNotices endpoint as refreshPropertyNotices, so the two send
     * the same request.
     */
    public Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> fetchPropertyNoticeDetail(ObjectBaseData data) {
        return api.refreshPropertyNotices(data);
    }

    public Observable<List<MeterReadTaskItemInfo>> loadMeterReadTaskItemsByUnit(String taskId, String buildingCode) {
        return localStore.getMeterReadTaskItemsByUnit(taskId, buildingCode);
    }

    /**
     * Counts through the store's countUnsubmitted for this staff, company and task.
     */
    public int countByPath(String staffId, String companyCode, String taskId) {
        return localStore.countUnsubmitted(staffId, companyCode, taskId);
    }

    public List<Map<String, String>> getLocalRecords() {
        return session.getCachedRecords();
    }

    /**
     * Returns the grouped tasks directly on the calling thread; syncQualityChangePics reads its
     * groups through getQualityChangeTasks instead.
     */
    public Map<String, List<QualityChangeTaskData>> loadQualityChangeTasks(String companyCode, String staffId) {
        return localStore.loadQualityChangeTasks(companyCode, staffId);
    }

    public Observable<BaseData<OrderCountData, ListData>> fetchOrderCount(ObjectBaseData data) {
        return api.getOrderCount(data);
    }

    /**
     * A three-entry map: company code and staff id from the session plus the given file string,
     * sent as a form body, so the file argument travels as a text value.
     */
    public Observable<BaseData<Data, HashMap<String, String>>> uploadFile(String file) {
        HashMap<String, String> params = new HashMap<>(3);
        params.put("companyCode", session.getCompanyCode());
        params.put("staffId", session.getStaffId());
        params.put("file", file);
        RequestBody body = RequestBuilder.buildFormBody(params);
        return api.uploadFile(body);
    }

    /**
     * Drops the stored inspection tasks of this list status for the session's company.
     */
    public int countByType(int status) {
        return localStore.countByType(String.valueOf(status), session.getCompanyCode());
    }

    /**
     * Returns the session's selected value, the same value setStaffName stores.
     */
    public String getRoleCode() {
        return session.getSelectValue();
    }

    public Observable<BaseData<Data, OrderListresultData>> fetchOrderList(ObjectBaseData data) {
        return api.getOrderList(data);
    }

    /**
     * Passes the id, info type and file path to fetchResource and returns the raw reply.
     */
    public Observable<ResponseBody> submitPicFile(String id, String infoType, String filePath) {
        return api.fetchResource(id, infoType, filePath);
    }

    /**
     * Checked under the session's company code and user id.
     */
    public boolean checkStaffPermission(String option) {
        return localStore.checkStaffPermission(option, session.getCompanyCode(), session.getUserId());
    }

    public int countLocalRecords(String staffId, String companyCode) {
        return localStore.countLocalRecords(staffId, companyCode);
    }

    /**
     * Emits the session's cell search history once and completes; the history is read each time
     * the Observable is subscribed, on the subscribing thread. A null history is reported as an
     * error with the message "Context is null", and a subscriber already unsubscribed gets
     * nothing.
     */
    public Observable<List<String>> fetchPhoneNumbers() {
        return Observable.create(newSubscriber -> {
            if (!newSubscriber.isUnsubscribed()) {
                List<String> pn = session.getCellSearchHistory();
                if (pn == null) {
                    newSubscriber.onError(new Throwable("Context is null"));
                    return;
                }
                newSubscriber.onNext(pn);
                newSubscriber.onCompleted();
            }
        });

    }

    public Observable<BaseData<OrderDetailresultData, OrderDetailStepData>> fetchOrderDetail(ObjectBaseData data) {
        return api.getOrderDetail(data);
    }

    /**
     * Builds a request from the session's staff id, staff name and company code with the repair
     * id, and sends it through submitStaffRequest.
     */
    public Observable<ObjectBaseData> fetchFileInfo(String repairId) {
        ObjectBaseData data = RequestBuilder.buildStaffNameRequest(session.getStaffId(), session.getStaffName(), session.getCompanyCode(), repairId);
        return api.submitStaffRequest(data);
    }

    public boolean isRecordPresent(String search, String companyCode, String staffId) {
        return localStore.isRecordPresent(search, companyCode, staffId);
    }

    /**
     * Sent through updateOrder; the reply type is only the head.
     */
    public Observable<BaseDataHead> fetchBaseDataHead(ObjectBaseData data) {
        return api.updateOrder(data);
    }

    public Observable<List<InspectionSubTaskPicData>> fetchInspectionPicList(String devId, String subTaskId) {
        return localStore.fetchInspectionPicList(devId, subTaskId);
    }

    /**
     * Hands the cell id to the session; fetchCellCoverage takes its cell id as an argument
     * instead.
     */
    public void saveCellId(String cellId) {
        session.saveCellId(cellId);
    }

    /**
     * Commits each rectify change read for this staff, company and flag through
     * fetchQualityRectifyResponses and, on resultcode "0", writes the reply's taskTimeFlag and the
     * detail flags back locally. The flag argument only filters the local read; the per-detail
     * flags below come from each change's own data flag. Requests and saves are subscribed
     * separately and not awaited.
     */
    public void syncRectifyChanges(final String staffId, final String companyCode, String flag) {
        localStore.getRectifyChangeList(staffId, companyCode, flag).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new Subscriber<List<QualityRectifyChangeData>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<QualityRectifyChangeData> list) {
                // final so each reply callback reads the change it was built from.
                for (final QualityRectifyChangeData data : list) {
                    ObjectBaseData baseData = RequestBuilder.buildRectifyChangeRequest(data);
                    fetchQualityRectifyResponses(baseData)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Subscriber<BaseData<QualityRectifyResponseData, ListData>>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(final BaseData<QualityRectifyResponseData, ListData> dataQualityResponseTaskDataBaseData) {
                                    // Anything but resultcode "0", and request errors, leave the
                                    // local rows unchanged.
                                    if (dataQualityResponseTaskDataBaseData.getHead().resultcode.equals("0")) {
                                        data.getList();

                                        Logger.log("dataQualityResponseTaskDataBaseData.getBody().getData()----->" + dataQualityResponseTaskDataBaseData.getBody().getData().toString());


                                        // A reply flag of "1" also stores the reply's taskTimeFlag
                                        // on the rectify row of the reply's taskId; details are
                                        // then written only when the reply's taskId equals the
                                        // taskId this change was sent for.
                                        if (dataQualityResponseTaskDataBaseData.getBody().getData().getFlag().equals("1")) {
                                            QualityRectifyData qualityRectifyData = new QualityRectifyData();

                                            qualityRectifyData.setTaskTimeFlag(dataQualityResponseTaskDataBaseData.getBody().getData().getTaskTimeFlag());
                                            saveQualityRectify(qualityRectifyData, session.getStaffId(), session.getCompanyCode(), dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId()).subscribe();


                                            Logger.log("data.getData().getTaskId()---->" + data.getData().getTaskId() + "---dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId()--->" + dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId() + "," + (data.getData().getTaskId().equals(dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId())));

                                            if (data.getData().getTaskId().equals(dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId())) {
                                                if (data.getList() != null && data.getList().size() != 0) {
                                                    for (QualityRectifyChangeDetailData changeTaskData : data.getList()) {


                                                        QualityRectifyDetailData qualityRectifyDetailData = new QualityRectifyDetailData();
                                                        // A local change flag of "1" or "2" marks each
                                                        // detail current "2" with change and commit reset;
                                                        // any other flag resets change only. E.g. flag "2"
                                                        // with details s1 and s2 writes both as current "2",
                                                        // change "0", commit "0".
                                                        if ("1".equals(data.getData().getFlag()) || "2".equals(data.getData().getFlag())) {

                                                            qualityRectifyDetailData.setCurrentFlag("2");
                                                            qualityRectifyDetailData.setChangeFlag("0");
                                                            qualityRectifyDetailData.setCommitFlag("0");
                                                        } else {
                                                            qualityRectifyDetailData.setChangeFlag("0");
                                                        }

                                                        saveRectifyDetailScores(qualityRectifyDetailData, session.getStaffId(), session.getCompanyCode(), data.getData().getTaskId(), changeTaskData.getTaskScoreId()).subscribe();

                                                    }
                                                } else {
                                                    checkRecordExists(session.getStaffId(), session.getCompanyCode(), dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId());

                                                }

                                            }

                                        } else {
                                            if (data.getList().isEmpty()) {
                                                checkRecordExists(session.getStaffId(), session.getCompanyCode(), dataQualityResponseTaskDataBaseData.getBody().getData().getTaskId());
                                            } else {
                                                // With a reply flag other than "1" the task row and
                                                // the taskId match are skipped; details still get
                                                // change reset, plus commit for local flags "1" or
                                                // "2", but no current flag.
                                                for (QualityRectifyChangeDetailData changeTaskData : data.getList()) {
                                                    QualityRectifyDetailData qualityRectifyDetailData = new QualityRectifyDetailData();
                                                    if ("1".equals(data.getData().getFlag()) || "2".equals(data.getData().getFlag())) {
                                                        qualityRectifyDetailData.setChangeFlag("0");
                                                        qualityRectifyDetailData.setCommitFlag("0");
                                                    } else {
                                                        qualityRectifyDetailData.setChangeFlag("0");
                                                    }
                                                    saveRectifyDetailScores(qualityRectifyDetailData, session.getStaffId(), session.getCompanyCode(), data.getData().getTaskId(), changeTaskData.getTaskScoreId()).subscribe();

                                                }

                                            }

                                        }
                                    }
                                }
                            });


                }

            }

        });
    }

    /**
     * Clears the saved cell search history (the cell search screen's clear action).
     */
    public boolean isLoggedIn() {
        return session.clearCellSearchHistory();
    }

    /**
     * The request carries the session's staff id and company code, built with
     * RequestBuilder.buildObjectRequest.
     */
    public Observable<BaseData<Data, CompanyListData>> fetchCompanyList() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("staffId", session.getStaffId());
        map.put("companyCode", session.getCompanyCode());
        ObjectBaseData data = RequestBuilder.buildObjectRequest(map);
        return api.getCompanyList(data);
    }

    /**
     * Sends an order assignment through assignOrder; the reply's data part is an AssignResultData.
     */
    public Observable<BaseData<AssignResultData, ListData>> fetchAssignResults(ObjectBaseData data) {
        return api.assignOrder(data);
    }

    /**
     * Sends the given phone number with the session's company code.
     */
    public Observable<BaseData<Data, VisitorRoomData>> fetchVisitorRoom(String telNo) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("telNo", telNo);
        map.put("companyCode", session.getCompanyCode());
        return api.getVisitorRooms(RequestBuilder.buildObjectRequest(map));
    }

    public Observable<List<InspectionSubTaskStandardData>> fetchStandardList(String devId, String subTaskId) {
        return localStore.fetchStandardList(devId, subTaskId);
    }

    /**
     * Same two session keys as fetchCompanyList: staff id and company code.
     */
    public Observable<BaseData<RadarChartData, ListData>> fetchRadarChart() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("staffId", session.getStaffId());
        map.put("companyCode", session.getCompanyCode());
        ObjectBaseData data = RequestBuilder.buildObjectRequest(map);
        return api.getRadarChart(data);
    }

    public Observable<BaseData<OrderStateData, ListData>> fetchOrderState(ObjectBaseData data) {
        return api.getOrderState(data);
    }

    /**
     * Only the cell id is sent; no session values are added.
     */
    public Observable<BaseData<Data, HashMap<String, String>>> fetchCellCoverage(String cellId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("cellId", cellId);
        return api.getCellSettings(RequestBuilder.buildObjectRequest(map));
    }

    /**
     * Also the source of the tasks walked by uploadWaitTasks.
     */
    public Observable<List<InspectionTaskData>> fetchInspectionTaskList(String companyCode, String staffId) {
        return localStore.fetchInspectionTaskList(companyCode, staffId);
    }

    /**
     * Sends what each deviceWaitTask row of the tasks waiting for upload stands for: a sub task's
     * values and items, or the task's finish (pt), submit (qr) or hand-over (jb), each with the
     * task as it stands here. A row is cleared once the server accepts it; emits the rows sent.
     */
    public Observable<String> uploadWaitTasks(final String companyCode, final String staffId) {
        // Tasks are taken one at a time by concatMap, and within each task its wait rows one at a
        // time, so requests go out in order and the next starts only after the previous reply. A
        // request error ends the whole chain, and rows not yet sent stay stored.
        return fetchInspectionTaskList(companyCode, staffId)
                .flatMap(list -> Observable.from(list))
                .concatMap(task -> Observable.from(localStore.getWaitTasks(task.taskId, companyCode, staffId))
                        .concatMap(id -> {
                            Map<String, Object> data = new HashMap<>();
                            data.put("companyCode", companyCode);
                            data.put("staffId", staffId);
                            data.put("taskId", task.taskId);
                            // A row id of "full" plus the task id plus a suffix names a whole-task
                            // action and the suffix becomes the action, e.g. task "42" and id
                            // "full42qr" give "qr". Any other id sends an empty action.
                            data.put("action", id.startsWith("full" + task.taskId) ? id.substring(("full" + task.taskId).length()) : "");
                            data.put("task", task);
                            data.put("subTask", localStore.getSubTaskResult(id));
                            // The row is deleted only after a "0" reply, and the id is emitted
                            // only when that delete also returns true; a non-zero reply emits
                            // nothing and keeps the row for the next run. The sub task result is
                            // looked up by the row id itself, for whole-task rows too.
                            return api.submitInspectionTask(new ObjectBaseData(data))
                                    .filter(reply -> "0".equals(reply.getHead().resultcode) && localStore.deleteWaitTask(id))
                                    .map(reply -> id);
                        }));
    }

    public Observable<BaseData<Data, VisitorReasonData>> fetchVisitorReasons() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("companyCode", session.getCompanyCode());
        return api.getVisitorReasons(RequestBuilder.buildObjectRequest(map));
    }

    /**
     * Sends an order handling action through handleOrder.
     */
    public Observable<BaseData<Data, ListData>> fetchDataListAlt(ObjectBaseData data) {
        return api.handleOrder(data);
    }

    /**
     * Uploads the locally stored sub task pictures; paths tagged "&5" are begin pictures, "&2" end pictures.
     * Emits the picture groups sent for each sub task.
     */
    public Observable<HashMap<String, List<String>>> uploadSubTaskPics(final String companyCode, String staffId) {
        // The store gives a map from task id to a list of maps from sub task id to stored paths;
        // the two ids go to uploadSubTaskPictures as given.
        return localStore.getSubTaskPicPaths(companyCode, staffId)
                .flatMap(new Func1<HashMap<String, List<HashMap<String, List<String>>>>, Observable<HashMap<String, List<String>>>>() {
                    @Override
                    public Observable<HashMap<String, List<String>>> call(HashMap<String, List<HashMap<String, List<String>>>> map) {
                        List<HashMap<String, List<String>>> sent = new ArrayList<>();
                        for (Map.Entry<String, List<HashMap<String, List<String>>>> entry : map.entrySet()) {
                            String key = entry.getKey();
                            for (HashMap<String, List<String>> subTasks : entry.getValue()) {
                                for (Map.Entry<String, List<String>> subEntry : subTasks.entrySet()) {
                                    String subKey = subEntry.getKey();
                                    List<String> value = subEntry.getValue();
                                    // A sub task with no stored paths is cleared locally, sends
                                    // nothing and adds no group to the result.
                                    if (value.isEmpty()) {
                                        localStore.clearSubTask(subKey);
                                        continue;
                                    }
                                    List<String> begin = new ArrayList<>();
                                    List<String> end = new ArrayList<>();
                                    // A path with "&2" goes to end, otherwise one with "&5" goes
                                    // to begin, with that marker removed, e.g. "/p/a.jpg&5"
                                    // becomes "/p/a.jpg" in begin. Paths with neither marker are
                                    // dropped, and one holding both counts as end with its "&5"
                                    // left in.
                                    for (String path : value) {
                                        if (path.contains("&2")) {
                                            end.add(path.replace("&2", ""));
                                            continue;
                                        }
                                        if (path.contains("&5")) {
                                            begin.add(path.replace("&5", ""));
                                        }
                                    }
                                    for (String path : begin) {
                                        Logger.log("-----------upload pic 处理前 : %s ------------", path);
                                    }
                                    for (String path : end) {
                                        Logger.log("-----------upload pic 处理后 : %s ------------", path);
                                    }
                                    // The groups map is recorded before it is filled, so a sub
                                    // task whose paths all lack markers still emits an empty map.
                                    HashMap<String, List<String>> groups = new HashMap<>();
                                    sent.add(groups);
                                    if (begin.size() >= 1) {
                                        groups.put("begin", begin);
                                    }
                                    if (end.size() >= 1) {
                                        groups.put("end", end);
                                    }
                                    // Begin pictures upload as type "5" and end pictures as "2",
                                    // one request per group. The uploads are fire-and-forget, so
                                    // an emitted group means its requests were started, not that
                                    // they succeeded.
                                    for (Map.Entry<String, List<String>> group : groups.entrySet()) {
                                        String groupKey = group.getKey();
                                        Logger.log("=============key:%s============", groupKey);
                                        if ("begin".equals(groupKey)) {
                                            uploadSubTaskPictures("5", key, subKey, begin, companyCode);
                                            continue;
                                        }
                                        if ("end".equals(groupKey)) {
                                            uploadSubTaskPictures("2", key, subKey, end, companyCode);
                                        }
                                    }
                                }
                            }
                        }
                        // All uploads of this call start before the first group is emitted.
                        return Observable.from(sent);
                    }
                });
    }

    /**
     * Sends the session's company code to getVisitorSettings.
     */
    public Observable<BaseData<Data, HashMap<String, String>>> fetchCompanyHashMap() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("companyCode", session.getCompanyCode());
        return api.getVisitorSettings(RequestBuilder.buildObjectRequest(map));
    }

    /**
     * Saves a rectify result through saveQualityRectifyResult; the reply's data part is an
     * ObjetData.
     */
    public Observable<BaseData<ObjetData, ListData>> fetchObjetPageAlt(ObjectBaseData data) {
        return api.saveQualityRectifyResult(data);
    }

    public boolean isInspectionTaskDone(String taskId, String companyCode) {
        return localStore.isInspectionTaskDone(taskId, companyCode);
    }

    /** Saves a task's report ("7") or hang ("6") locally; the sync uploads its pictures. */
    public Observable<Boolean> saveTaskReport(String type, String taskId, String content, List<InspectionSubTaskPicData> pics) {
        // The pictures are stored as one JSON string together with the session's staff id and
        // company code.
        return localStore.saveTaskReport(type, taskId, content, new Gson().toJson(pics),
                session.getStaffId(), session.getCompanyCode());
    }

    /**
     * Starts the report ("7") and pause ("6") picture uploads of each stored report and emits true
     * once per list read, without waiting for any upload; success or failure shows only in the
     * store and the log. Reports with no pictures of a kind send nothing for that kind.
     */
    public Observable<Boolean> uploadReportPictures() {
        return localStore.getUploadReports()
                .flatMap(new Func1<List<InspectionDevicesUploadReportData>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<InspectionDevicesUploadReportData> list) {
                        for (InspectionDevicesUploadReportData data : list) {
                            if (data.reportPicList != null && data.reportPicList.size() >= 1) {
                                List<String> paths = new ArrayList<>();
                                for (InspectionSubTaskPicData pic : data.reportPicList) {
                                    // The stored picture urls are the local file paths that
                                    // RequestBuilder sends as files.
                                    paths.add(pic.picUrl);
                                }
                                uploadTaskReportPictures("7", data.taskId, paths, data.companyCode);
                            }
                            if (data.pausePicList != null && data.pausePicList.size() >= 1) {
                                List<String> paths = new ArrayList<>();
                                for (InspectionSubTaskPicData pic : data.pausePicList) {
                                    paths.add(pic.picUrl);
                                }
                                uploadTaskReportPictures("6", data.taskId, paths, data.companyCode);
                            }
                        }
                        return Observable.just(true);
                    }
                });
    }

    public Observable<BaseData<GdCollectionFeeData, ListData>> fetchGdCollectionFees(ObjectBaseData data) {
        return api.getGdCollectionFee(data);
    }

    public boolean isSubTaskDone(String subTaskId, String devId) {
        return localStore.isSubTaskDone(subTaskId, devId);
    }

    public Observable<BaseData<Data, GdHourSearchListData>> fetchGdHourList(ObjectBaseData data) {
        return api.getGdHourList(data);
    }

    /**
     * Sends the session's company code with the given key and value; the Observable counterpart of
     * fetchCompanyParamsCall, but through getCompanyParams.
     */
    public Observable<BaseData<Data, HashMap<String, String>>> fetchHashMapByTask(String key, String value) {
        ObjectBaseData data = RequestBuilder.buildCompanyParamRequest(session.getCompanyCode(), key, value);
        return api.getCompanyParams(data);
    }

    public Boolean hasUploadedPictures(String subTaskId, String type) {
        return localStore.hasUploadedPictures(subTaskId, type);
    }

    /**
     * Commits a quality check through commitQualityCheck; the reply type is only the head.
     */
    public Observable<BaseDataHead> fetchHeadOnly(ObjectBaseData data) {
        return api.commitQualityCheck(data);
    }

    public Observable<BaseData<BatchInfoData, ListData>> fetchBatchInfo(ObjectBaseData data) {
        return api.getBatchInfo(data);
    }

    public Observable<List<String>> loadPicturePaths(String subTaskId, String type) {
        return localStore.loadPicturePaths(subTaskId, type);
    }

    public String loadSubTaskState(String subTaskId, String devId) {
        return localStore.loadSubTaskState(subTaskId, devId);
    }

    public Observable<BaseData<HouseCacheData, ListData>> fetchHouseCache(ObjectBaseData data) {
        return api.getHouseCache(data);
    }

    public Observable<BaseData<Data, HouseInspectInfo>> fetchHouseInspectInfo(ObjectBaseData data) {
        return api.getHouseInspectInfo(data);
    }

    public boolean hasPendingSubTasks(String taskId, String subStatus) {
        return localStore.hasPendingSubTasks(taskId, subStatus);
    }

    public Observable<BaseData<Data, ListData>> submitAddressBookResult(ObjectBaseData data) {
        return api.submitAddressBookResult(data);
    }

    public Observable<BaseData<Data, ListData>> transferAddress(ObjectBaseData data) {
        return api.transferAddress(data);
    }

    public Observable<ObjectBaseData> fetchVisitorPass(ObjectBaseData data) {
        return api.fetchVisitorPass(data);
    }

    /**
     * Later requests that read the company name from the session, such as the feedback title, pick
     * this value up.
     */
    public void setCompanyName(String companyName) {
        session.setCompanyName(companyName);
    }

    /**
     * Later requests that read the staff code from the session, such as updateStaffSettings and
     * fetchSignInResult, use this value.
     */
    public void setStaffCode(String staffCode) {
        session.setStaffCode(staffCode);
    }

    /**
     * The address book search history of this company and staff.
     */
    public Observable<List<String>> fetchStringList(String companyCode, String staffId) {
        return localStore.getAddressHistory(companyCode, staffId);
    }

    /**
     * Saves the search text into the address book history of this company and staff and returns
     * the store's result.
     */
    public boolean checkRecordState(String searchText, String companyCode, String staffId) {
        return localStore.saveAddressHistory(searchText, companyCode, staffId);
    }

    /**
     * Clears the address book history of this company and staff and returns the store's result.
     */
    public boolean checkRecord(String companyCode, String staffId) {
        return localStore.clearAddressHistory(companyCode, staffId);
    }

    /**
     * Stores the task's check-in state ("1" when every located device is checked in).
     */
    public boolean hasRecord(String checkIn, String taskId) {
        return localStore.updateTaskCheckIn(taskId, checkIn);
    }

    /**
     * Whether this staff has inspection tasks stored for the company, which then need location
     * for check-in.
     */
    public boolean checkExists(String staffId, String companyCode) {
        return localStore.hasInspectionTasks(staffId, companyCode);
    }

    /**
     * Stores an order's new repair state on its detail row.
     */
    public Observable<Boolean> checkPicture(String repairId, String repairState) {
        return localStore.updateItemState(repairId, repairState);
    }
}
