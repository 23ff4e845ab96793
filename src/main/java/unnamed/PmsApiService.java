/*
 * Declares every HTTP call the app makes, as Retrofit methods that become a live client. Each
 * method's path, annotations and return type fully decide how its request is sent and how its
 * reply is parsed. Most calls post an envelope and get a typed BaseData back; raw ResponseBody,
 * plain-envelope and head-only returns follow, then the help-desk calls. Nothing here checks the
 * result code, so a failed business result still reaches the subscriber as a normal reply.
 */
package unnamed;

import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.BaseDataHead;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.base.ListData;
import com.jalnovia.propertycommunity.ui.update.UpdateVersionData;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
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
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTask;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.data.model.response.MRMessageList;
import com.jalnovia.propertycommunity.data.model.response.MenuData;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecondRole;
import com.jalnovia.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;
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
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskMonthData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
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
import com.jalnovia.propertycommunity.data.model.response.helpcenter.CommonProblemData;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The server API, built by ApiServiceFactory. Requests are ObjectBaseData envelopes
 * {"body":{"data":{named fields}}} from RequestBuilder, or multipart/form/JSON bodies; replies are
 * {"head":{"resultcode":"0" on success,"errormsg":...},"body":{"data":{...},"list":[...]}}.
 */
public interface PmsApiService {

    /**
     * Each Observable is cold: no request goes out until subscribe, and every new subscription
     * posts the body again, so a retry or a second subscriber repeats the call.
     */
    @POST("api/getRoomInfo")
    Observable<BaseData<RoomInfoData, ListData>> getRoomInfo(@Body ObjectBaseData body);

    /**
     * CheckProblem is the second type argument here and the first in getCheckProblemDetail, so one
     * model class is parsed from both replies.
     */
    @POST("api/getCheckProblems")
    Observable<BaseData<Data, CheckProblem>> getCheckProblems(@Body ObjectBaseData body);

    @POST("api/getCheckProblemDetail")
    Observable<BaseData<CheckProblem, ListData>> getCheckProblemDetail(@Body ObjectBaseData body);

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's path instead of
     * replacing that path.
     */
    @POST("api/getCellInfoByCompany")
    Observable<BaseData<Data, CellInfoByCompanyData>> getCellInfoByCompany(@Body ObjectBaseData body);

    /**
     * saveCheckProblem and submitHouseCheck declare only Data and ListData, so nothing beyond
     * those general types is parsed from their replies.
     */
    @POST("api/saveCheckProblem")
    Observable<BaseData<Data, ListData>> saveCheckProblem(@Body ObjectBaseData body);

    @POST("api/submitHouseCheck")
    Observable<BaseData<Data, ListData>> submitHouseCheck(@Body ObjectBaseData body);

    /**
     * The quality-check reads all take the same ObjectBaseData, so the filter fields each one
     * needs are set by whoever builds the envelope, not by these signatures.
     */
    @POST("api/getQualityCheckTasks")
    Observable<BaseData<Data, QualityCheckTaskData>> getQualityCheckTasks(@Body ObjectBaseData body);

    @POST("api/getQualityCheckPlans")
    Observable<BaseData<Data, QualityCheckPlanData>> getQualityCheckPlans(@Body ObjectBaseData body);

    @POST("api/getStaffList")
    Observable<BaseData<Data, StaffData>> getStaffList(@Body ObjectBaseData body);

    @POST("api/getQualityCheckTaskMonth")
    Observable<BaseData<Data, QualityCheckTaskMonthData>> getQualityCheckTaskMonth(@Body ObjectBaseData body);

    @POST("api/getRepairTypes")
    Observable<BaseData<Data, RepairTypeInfo>> getRepairTypes(@Body ObjectBaseData body);

    /**
     * Three contacts endpoints differ in reply shape: this one adds NumData as the first argument,
     * obtainContactsListNew returns AddressDepartment as the second, and obtainContactsListRaw
     * hands back unparsed bytes.
     */
    @POST("api/obtainContactsList")
    Observable<BaseData<NumData, AddressBook>> obtainContactsList(@Body ObjectBaseData body);

    @POST("api/obtainContactsListNew")
    Observable<BaseData<Data, AddressDepartment>> obtainContactsListNew(@Body ObjectBaseData body);

    @POST("api/getQualityResponseTasks")
    Observable<BaseData<Data, QualityResponseTaskData>> getQualityResponseTasks(@Body ObjectBaseData body);

    @POST("api/getReportTypes")
    Observable<BaseData<Data, MyReportTypeData>> getReportTypes(@Body ObjectBaseData body);

    @POST("api/getReportCompanies")
    Observable<BaseData<Data, MyReportCompanyData>> getReportCompanies(@Body ObjectBaseData body);

    /**
     * commitReport types its first argument as ObjetData while updateReport leaves plain Data, so
     * only a commit's reply is parsed into a specific object.
     */
    @POST("api/commitReport")
    Observable<BaseData<ObjetData, ListData>> commitReport(@Body ObjectBaseData body);

    @POST("api/updateReport")
    Observable<BaseData<Data, ListData>> updateReport(@Body ObjectBaseData body);

    /**
     * getMyReports and getWaitingReports use different item types, MyReportListData and
     * ReportWaitingListData, so rows from the two lists are not interchangeable.
     */
    @POST("api/getMyReports")
    Observable<BaseData<Data, MyReportListData>> getMyReports(@Body ObjectBaseData body);

    @POST("api/getWaitingReports")
    Observable<BaseData<Data, ReportWaitingListData>> getWaitingReports(@Body ObjectBaseData body);

    /**
     * Both type arguments are specific here, so one reply fills a ReportDetailData and
     * MyReportCommitPictureData at the same time.
     */
    @POST("api/getReportDetail")
    Observable<BaseData<ReportDetailData, MyReportCommitPictureData>> getReportDetail(@Body ObjectBaseData body);

    @POST("api/handleReport")
    Observable<BaseData<Data, ListData>> handleReport(@Body ObjectBaseData body);

    /**
     * getInspectionTask below types its second argument as InspectionTask and leaves the first as
     * Data, the reverse of single-item reads such as getEquipmentInfo.
     */
    @POST("api/getInspectionTasks")
    Observable<BaseData<Data, InspectionTaskData>> getInspectionTasks(@Body ObjectBaseData body);

    /**
     * Both arguments are typed, so the devices summary and the sub-task entries come from one
     * response.
     */
    @POST("api/getCheckSubTaskList")
    Observable<BaseData<InspectionDevicesSubTaskData, InspectionSubTaskData>> getCheckSubTaskList(@Body ObjectBaseData body);

    @POST("api/getInspectionTask")
    Observable<BaseData<Data, InspectionTask>> getInspectionTask(@Body ObjectBaseData body);

    @POST("api/submitInspectionTask")
    Observable<BaseData<Data, ListData>> submitInspectionTask(@Body ObjectBaseData body);

    @POST("api/getServiceContacts")
    Observable<BaseData<Data, ServiceControlContactsListData>> getServiceContacts(@Body ObjectBaseData body);

    @POST("api/signIn")
    Observable<BaseData<Data, SignInResultData>> signIn(@Body ObjectBaseData body);

    /**
     * RegistrationInfoItemData is the first argument here and the second in getRegistrationList,
     * so one class is parsed for both endpoints.
     */
    @POST("api/getVisitApplyDetail")
    Observable<BaseData<RegistrationInfoItemData, ListData>> getVisitApplyDetail(@Body ObjectBaseData body);

    /**
     * Like commitReport and saveQualityRectifyResult, this write declares ObjetData as its first
     * argument instead of plain Data.
     */
    @POST("api/passOrRefuseVisitors")
    Observable<BaseData<ObjetData, ListData>> passOrRefuseVisitors(@Body ObjectBaseData body);

    @POST("api/getVisitorRecords")
    Observable<BaseData<Data, VisitorRegistrationRecordData>> getVisitorRecords(@Body ObjectBaseData body);

    /**
     * Approval tasks and processes are read here with typed replies, while approveTask further
     * down returns a raw ResponseBody.
     */
    @POST("api/getApprovalTasks")
    Observable<BaseData<Data, ApprovalTaskList>> getApprovalTasks(@Body ObjectBaseData body);

    @POST("api/getApprovalProcesses")
    Observable<BaseData<Data, ApprovalProcessList>> getApprovalProcesses(@Body ObjectBaseData body);

    @POST("api/getVisitorHouseInfo")
    Observable<BaseData<Data, VisitorHoseInfoData>> getVisitorHouseInfo(@Body ObjectBaseData body);

    /**
     * The matching write, submitCheckTaskTime, returns ObjectBaseData instead of BaseData.
     */
    @POST("api/getCheckTaskTimes")
    Observable<BaseData<Data, CheckTaskTimeListData>> getCheckTaskTimes(@Body ObjectBaseData body);

    /**
     * The equipment list types the second argument and getEquipmentInfo the first, so the two
     * replies use different parts of the envelope.
     */
    @POST("api/getEquipmentList")
    Observable<BaseData<Data, EquipmentListInfo>> getEquipmentList(@Body ObjectBaseData body);

    @POST("api/getEquipmentInfo")
    Observable<BaseData<EquipmentInfo, ListData>> getEquipmentInfo(@Body ObjectBaseData body);

    /**
     * Among the service-control reads, getServiceBaseDetail, getServiceCostInfo,
     * getServiceRepairInfo and getServiceComplaintInfo type only the first argument, while
     * getServiceHistory and getServiceWhiteNodes type only the second.
     */
    @POST("api/getServiceBaseDetail")
    Observable<BaseData<ServiceControlBaseDetailData, ListData>> getServiceBaseDetail(@Body ObjectBaseData body);

    @POST("api/getServiceHistory")
    Observable<BaseData<Data, ServiceControlHistoricalListData>> getServiceHistory(@Body ObjectBaseData body);

    @POST("api/getServiceCostInfo")
    Observable<BaseData<ServiceControlCostInfoData, ListData>> getServiceCostInfo(@Body ObjectBaseData body);

    @POST("api/getServiceRepairInfo")
    Observable<BaseData<ServiceControlRepairData, ListData>> getServiceRepairInfo(@Body ObjectBaseData body);

    @POST("api/getServiceComplaintInfo")
    Observable<BaseData<ServiceControlComplaintData, ListData>> getServiceComplaintInfo(@Body ObjectBaseData body);

    /**
     * The white-node fragment's RefreshRecyclerFragment is typed on
     * List<ServiceControlWhiteNodeData>, the same class parsed from this reply.
     */
    @POST("api/getServiceWhiteNodes")
    Observable<BaseData<Data, ServiceControlWhiteNodeData>> getServiceWhiteNodes(@Body ObjectBaseData body);

    @POST("api/submitServiceWhiteNode")
    Observable<BaseData<Data, ListData>> submitServiceWhiteNode(@Body ObjectBaseData body);

    /**
     * MeetingRoomType is the first argument, with ListData as the second.
     */
    @POST("api/getMeetingRoomTypes")
    Observable<BaseData<MeetingRoomType, ListData>> getMeetingRoomTypes(@Body ObjectBaseData body);

    @POST("api/getScheduledRooms")
    Observable<BaseData<Data, ScheduledMRoomData>> getScheduledRooms(@Body ObjectBaseData body);

    /**
     * Both arguments are typed: ScheduledCurrentCity first and ScheduledAllOffices second, parsed
     * from a single reply.
     */
    @POST("api/getScheduledOffices")
    Observable<BaseData<ScheduledCurrentCity, ScheduledAllOffices>> getScheduledOffices(@Body ObjectBaseData body);

    /**
     * scheduleMeetingRoom and cancelScheduledRoom reply with the same ScheduledMRoomResultData, so
     * one result model serves both booking and cancelling.
     */
    @POST("api/scheduleMeetingRoom")
    Observable<BaseData<ScheduledMRoomResultData, ListData>> scheduleMeetingRoom(@Body ObjectBaseData body);

    @POST("api/getMyScheduledList")
    Observable<BaseData<Data, MyScheduledListData>> getMyScheduledList(@Body ObjectBaseData body);

    @POST("api/cancelScheduledRoom")
    Observable<BaseData<ScheduledMRoomResultData, ListData>> cancelScheduledRoom(@Body ObjectBaseData body);

    /**
     * updateSchedule below declares only Data and ListData, unlike the typed results of scheduling
     * and cancelling.
     */
    @POST("api/getScheduledDetail")
    Observable<BaseData<ScheduledDetailData, ListData>> getScheduledDetail(@Body ObjectBaseData body);

    @POST("api/updateSchedule")
    Observable<BaseData<Data, ListData>> updateSchedule(@Body ObjectBaseData body);

    /**
     * getComplainList and getHandledComplainList declare identical reply types, so both parse into
     * ComplainNumData and ComplainList.
     */
    @POST("api/getComplainList")
    Observable<BaseData<ComplainNumData, ComplainList>> getComplainList(@Body ObjectBaseData body);

    @POST("api/getComplainDetail")
    Observable<BaseData<ComplainDetailData, ListData>> getComplainDetail(@Body ObjectBaseData body);

    @POST("api/getHandledComplainList")
    Observable<BaseData<ComplainNumData, ComplainList>> getHandledComplainList(@Body ObjectBaseData body);

    @POST("api/getComplainConditions")
    Observable<BaseData<Data, ComplainConditionListData>> getComplainConditions(@Body ObjectBaseData body);

    @POST("api/getSignPoints")
    Observable<BaseData<Data, SignPointListData>> getSignPoints(@Body ObjectBaseData body);

    @POST("api/getSignPoint")
    Observable<BaseData<SignPointData, ListData>> getSignPoint(@Body ObjectBaseData body);

    /**
     * updateSignPoint replies with the same SignPointData type that getSignPoint reads, not a bare
     * acknowledgement.
     */
    @POST("api/updateSignPoint")
    Observable<BaseData<SignPointData, ListData>> updateSignPoint(@Body ObjectBaseData body);

    @POST("api/getSignPointCheck")
    Observable<BaseData<SignPointCheckData, ListData>> getSignPointCheck(@Body ObjectBaseData body);

    /**
     * UpdateVersionData comes from the ui.update package rather than the response models, and is
     * the first argument.
     */
    @POST("api/getVersion")
    Observable<BaseData<UpdateVersionData, ListData>> getVersion(@Body ObjectBaseData body);

    @POST("api/getMeetingMessages")
    Observable<BaseData<Data, MRMessageList>> getMeetingMessages(@Body ObjectBaseData body);

    /**
     * ObjetData is the first argument and RegistrationInfoItemData the second.
     */
    @POST("api/getRegistrationList")
    Observable<BaseData<ObjetData, RegistrationInfoItemData>> getRegistrationList(@Body ObjectBaseData body);

    @POST("api/getGrabList")
    Observable<BaseData<Data, GrabListData>> getGrabList(@Body ObjectBaseData body);

    /**
     * getAdminMenu types both arguments, while getUserMenus types only the first, as
     * MenuSecondRole.
     */
    @POST("api/getAdminMenu")
    Observable<BaseData<MenuData, MenuList>> getAdminMenu(@Body ObjectBaseData body);

    @POST("api/getUserMenus")
    Observable<BaseData<MenuSecondRole, ListData>> getUserMenus(@Body ObjectBaseData body);

    @POST("api/getQualityRectifyList")
    Observable<BaseData<Data, QualityRectifyData>> getQualityRectifyList(@Body ObjectBaseData body);

    /**
     * The two rectify writes answer differently: commitQualityRectify with
     * QualityRectifyResponseData, saveQualityRectifyResult with ObjetData.
     */
    @POST("api/commitQualityRectify")
    Observable<BaseData<QualityRectifyResponseData, ListData>> commitQualityRectify(@Body ObjectBaseData body);

    /**
     * The four meter-read reads each type only the second argument, and commitMeterRead then types
     * only the first, as MeterReadCommitInfo.
     */
    @POST("api/getMeterReadTasks")
    Observable<BaseData<Data, MeterReadTaskInfo>> getMeterReadTasks(@Body ObjectBaseData body);

    @POST("api/getMeterReadTaskItems")
    Observable<BaseData<Data, MeterReadTaskItemInfo>> getMeterReadTaskItems(@Body ObjectBaseData body);

    @POST("api/getMeterReadUnits")
    Observable<BaseData<Data, MeterReadUnitInfo>> getMeterReadUnits(@Body ObjectBaseData body);

    @POST("api/getMeterReadDetails")
    Observable<BaseData<Data, MeterReadDetailInfo>> getMeterReadDetails(@Body ObjectBaseData body);

    @POST("api/commitMeterRead")
    Observable<BaseData<MeterReadCommitInfo, ListData>> commitMeterRead(@Body ObjectBaseData body);

    /**
     * refreshPropertyNotices declares exactly this reply type, so either call's result can take
     * the same handling.
     */
    @POST("api/getPropertyNotices")
    Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> getPropertyNotices(@Body ObjectBaseData body);

    /**
     * This is a Call rather than an Observable. It runs through execute(), which blocks the
     * calling thread and so cannot be used on Android's main thread, or through enqueue(). A Call
     * object runs only once, so clone() it to repeat the request.
     */
    @POST("api/getCompanyParams")
    Call<BaseData<Data, HashMap<String, String>>> getCompanyParamsCall(@Body ObjectBaseData body);

    /**
     * getStaffParams declares a Map, while getCompanyParams, getCellSettings, getVisitorSettings
     * and uploadFile declare a HashMap; all of them map string keys to string values.
     */
    @POST("api/getStaffParams")
    Observable<BaseData<Data, Map<String, String>>> getStaffParams(@Body ObjectBaseData body);

    @POST("api/refreshPropertyNotices")
    Observable<BaseData<PropertyNoticeData, PropertyNoticeListData>> refreshPropertyNotices(@Body ObjectBaseData body);

    /**
     * The order writes answer in three shapes: assignOrder with AssignResultData, handleOrder with
     * plain Data and ListData, and updateOrder with only BaseDataHead.
     */
    @POST("api/getOrderCount")
    Observable<BaseData<OrderCountData, ListData>> getOrderCount(@Body ObjectBaseData body);

    @POST("api/getOrderList")
    Observable<BaseData<Data, OrderListresultData>> getOrderList(@Body ObjectBaseData body);

    /**
     * Both arguments are typed, so one call yields the order detail and the OrderDetailStepData
     * together.
     */
    @POST("api/getOrderDetail")
    Observable<BaseData<OrderDetailresultData, OrderDetailStepData>> getOrderDetail(@Body ObjectBaseData body);

    @POST("api/getCompanyList")
    Observable<BaseData<Data, CompanyListData>> getCompanyList(@Body ObjectBaseData body);

    @POST("api/assignOrder")
    Observable<BaseData<AssignResultData, ListData>> assignOrder(@Body ObjectBaseData body);

    @POST("api/getVisitorRooms")
    Observable<BaseData<Data, VisitorRoomData>> getVisitorRooms(@Body ObjectBaseData body);

    @POST("api/getRadarChart")
    Observable<BaseData<RadarChartData, ListData>> getRadarChart(@Body ObjectBaseData body);

    @POST("api/getOrderState")
    Observable<BaseData<OrderStateData, ListData>> getOrderState(@Body ObjectBaseData body);

    @POST("api/getCellSettings")
    Observable<BaseData<Data, HashMap<String, String>>> getCellSettings(@Body ObjectBaseData body);

    @POST("api/getVisitorReasons")
    Observable<BaseData<Data, VisitorReasonData>> getVisitorReasons(@Body ObjectBaseData body);

    @POST("api/handleOrder")
    Observable<BaseData<Data, ListData>> handleOrder(@Body ObjectBaseData body);

    @POST("api/getVisitorSettings")
    Observable<BaseData<Data, HashMap<String, String>>> getVisitorSettings(@Body ObjectBaseData body);

    @POST("api/saveQualityRectifyResult")
    Observable<BaseData<ObjetData, ListData>> saveQualityRectifyResult(@Body ObjectBaseData body);

    /**
     * getGdCollectionFee types the first argument, and getGdHourList types the second, as
     * GdHourSearchListData.
     */
    @POST("api/getGdCollectionFee")
    Observable<BaseData<GdCollectionFeeData, ListData>> getGdCollectionFee(@Body ObjectBaseData body);

    @POST("api/getGdHourList")
    Observable<BaseData<Data, GdHourSearchListData>> getGdHourList(@Body ObjectBaseData body);

    /**
     * Same path as getCompanyParamsCall, but as an Observable that is sent only on subscribe, for
     * callers inside an Rx chain.
     */
    @POST("api/getCompanyParams")
    Observable<BaseData<Data, HashMap<String, String>>> getCompanyParams(@Body ObjectBaseData body);

    /**
     * getBatchInfo and getHouseCache type the first argument, and getHouseInspectInfo types the
     * second.
     */
    @POST("api/getBatchInfo")
    Observable<BaseData<BatchInfoData, ListData>> getBatchInfo(@Body ObjectBaseData body);

    @POST("api/getHouseCache")
    Observable<BaseData<HouseCacheData, ListData>> getHouseCache(@Body ObjectBaseData body);

    @POST("api/getHouseInspectInfo")
    Observable<BaseData<Data, HouseInspectInfo>> getHouseInspectInfo(@Body ObjectBaseData body);

    /**
     * ResponseBody skips the converter, so the raw bytes reach the caller, who must read and close
     * the body to release its connection.
     */
    @POST("api/obtainContactsListRaw")
    Observable<ResponseBody> obtainContactsListRaw(@Body ObjectBaseData body);

    /**
     * ObjectBaseData is the request envelope class reused as the reply type, so only the fields
     * that class maps are read from the response.
     */
    @POST("api/updateStaffSettings")
    Observable<ObjectBaseData> updateStaffSettings(@Body ObjectBaseData body);

    /**
     * approveTask, getServiceControlRaw, takeCheckTask and confirmCheckTask all return raw bodies,
     * so each caller parses the JSON itself.
     */
    @POST("api/approveTask")
    Observable<ResponseBody> approveTask(@Body ObjectBaseData body);

    @POST("api/registerVisitor")
    Observable<ObjectBaseData> registerVisitor(@Body ObjectBaseData body);

    @POST("api/submitCheckTaskTime")
    Observable<ObjectBaseData> submitCheckTaskTime(@Body ObjectBaseData body);

    @POST("api/getServiceControlRaw")
    Observable<ResponseBody> getServiceControlRaw(@Body ObjectBaseData body);

    /**
     * No body is declared; the three values travel in the query string, URL-encoded by Retrofit,
     * and a null argument is left out of the URL entirely.
     */
    @POST("api/fetchResource")
    Observable<ResponseBody> fetchResource(@Query("id") String id, @Query("infoType") String infoType, @Query("filePath") String filePath);

    @POST("api/submitStaffRequest")
    Observable<ObjectBaseData> submitStaffRequest(@Body ObjectBaseData body);

    /**
     * updateOrder and commitQualityCheck parse the reply as BaseDataHead instead of BaseData, so
     * neither declares any data or list type.
     */
    @POST("api/updateOrder")
    Observable<BaseDataHead> updateOrder(@Body ObjectBaseData body);

    @POST("api/commitQualityCheck")
    Observable<BaseDataHead> commitQualityCheck(@Body ObjectBaseData body);

    @POST("api/takeCheckTask")
    Observable<ResponseBody> takeCheckTask(@Body ObjectBaseData body);

    @POST("api/confirmCheckTask")
    Observable<ResponseBody> confirmCheckTask(@Body ObjectBaseData body);

    /**
     * fetchVisitorPass, like registerVisitor, returns the bare ObjectBaseData envelope.
     */
    @POST("api/fetchVisitorPass")
    Observable<ObjectBaseData> fetchVisitorPass(@Body ObjectBaseData body);

    @POST("api/submitAddressBookResult")
    Observable<BaseData<Data, ListData>> submitAddressBookResult(@Body ObjectBaseData body);

    @POST("api/transferAddress")
    Observable<BaseData<Data, ListData>> transferAddress(@Body ObjectBaseData body);

    /**
     * Upload calls take an okhttp3 RequestBody, which Retrofit sends unchanged; the caller builds
     * the multipart or form body and sets its media type.
     */
    @POST("api/uploadPicture")
    Observable<ResponseBody> uploadPicture(@Body RequestBody body);

    @POST("api/uploadAttachment")
    Observable<ResponseBody> uploadAttachment(@Body RequestBody body);

    /**
     * Unlike the raw-body uploads around it, uploadPhoneRecord's reply goes through the converter
     * into ObjectBaseData.
     */
    @POST("api/uploadPhoneRecord")
    Observable<ObjectBaseData> uploadPhoneRecord(@Body RequestBody body);

    /**
     * uploadFile's reply is converted into BaseData with a string map as its second argument, not
     * returned raw.
     */
    @POST("api/uploadFile")
    Observable<BaseData<Data, HashMap<String, String>>> uploadFile(@Body RequestBody body);

    @POST("api/uploadInspectionPics")
    Observable<ResponseBody> uploadInspectionPics(@Body RequestBody body);

    @POST("api/uploadQualityCheckPic")
    Observable<ResponseBody> uploadQualityCheckPic(@Body RequestBody body);

    @POST("api/uploadPostPic")
    Observable<ResponseBody> uploadPostPic(@Body RequestBody body);

    // KF5 help desk: no envelope; every call carries the seconds timestamp and its signature.

    @POST("kf5/createKf5User")
    Call<CommonProblemData> createKf5User(@Query("timestamp") String timestamp, @Query("sign") String sign, @Body RequestBody body);

    /**
     * Because timestamp and sign are query parameters, a null for either is dropped from the URL
     * instead of being sent empty.
     */
    @POST("kf5/loginKf5User")
    Observable<CommonProblemData> loginKf5User(@Query("timestamp") String timestamp, @Query("sign") String sign, @Body RequestBody body);

    @POST("kf5/submitFeedback")
    Observable<CommonProblemData> submitFeedback(@Query("timestamp") String timestamp, @Query("sign") String sign, @Body RequestBody body);

    /**
     * submitFeedbackPlain and submitFeedbackRaw share submitFeedback's signature and differ only
     * in path, so what each one receives depends entirely on the RequestBody the caller builds.
     */
    @POST("kf5/submitFeedbackPlain")
    Observable<CommonProblemData> submitFeedbackPlain(@Query("timestamp") String timestamp, @Query("sign") String sign, @Body RequestBody body);

    @POST("kf5/submitFeedbackRaw")
    Observable<CommonProblemData> submitFeedbackRaw(@Query("timestamp") String timestamp, @Query("sign") String sign, @Body RequestBody body);

    @POST("kf5/uploadFeedbackAttachment")
    Observable<CommonProblemData> uploadFeedbackAttachment(@Query("timestamp") String timestamp, @Query("sign") String sign, @Body RequestBody body);

    /**
     * A GET cannot carry a body, so every input, the long id included, becomes a query string
     * value.
     */
    @GET("kf5/getPostView")
    Observable<CommonProblemData> getPostView(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") long id);

    /**
     * The int arguments are written as decimal text, and a null userToken is omitted from the
     * query.
     */
    @GET("kf5/getRequestList")
    Observable<CommonProblemData> getRequestList(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("appId") int appId, @Query("perPage") int perPage, @Query("page") int page, @Query("userToken") String userToken);

    @GET("kf5/getRequestComments")
    Observable<CommonProblemData> getRequestComments(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("id") int id, @Query("perPage") int perPage, @Query("userToken") String userToken);

    /**
     * page and perPage are Strings here, unlike the ints in getRequestList, so a caller can pass
     * null to leave them out of the query.
     */
    @GET("kf5/getCommonProblems")
    Observable<CommonProblemData> getCommonProblems(@Query("timestamp") String timestamp, @Query("sign") String sign, @Query("categoryId") String categoryId, @Query("page") String page, @Query("perPage") String perPage);
}
