/*
 * Turns screen inputs into request payloads for the API client. Most methods pass alternating
 * field names and values to the private request helper, which fills an insertion-ordered map and
 * wraps it in ObjectBaseData; the map-taking builders wrap a caller's map directly, and the two
 * change builders also attach a copied list. The RequestBody methods serve other endpoints: JSON
 * via Gson, url-encoded forms, and multipart uploads that read image files from local paths.
 * Nothing is kept between calls, so every method is independent.
 */
package unnamed;

import com.google.gson.Gson;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.request.QualityChangeData;
import com.jalnovia.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds request bodies for PmsApiService. Every ObjectBaseData request has one shape:
 * {"body":{"data":{field: value, ...}}}, the fields named after what the callers pass. Uploads are
 * multipart bodies with one "file" part per path plus text fields.
 */
public class RequestBuilder {

    /**
     * Declares UTF-8 so the JSON string from Gson is sent with an explicit charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Wildcard image type put on every file part, whatever the actual file format is.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * Pairs of field name and value, in order, as the request data.
     */
    private static ObjectBaseData request(Object... fields) {
        // LinkedHashMap keeps the fields in the order given, so the data lists them as each
        // builder wrote them; a repeated name keeps its first position but takes the later value.
        Map<String, Object> data = new LinkedHashMap<>();
        // Steps two at a time: with an odd number of arguments the last name has no value and
        // fields[i + 1] throws ArrayIndexOutOfBoundsException, and a name that is not a String
        // throws ClassCastException. Example: request("id", "7") runs one pass and yields {id=7}.
        for (int i = 0; i < fields.length; i += 2) {
            // Null values are stored as they are, not dropped, and values keep their own type, so
            // a fee item list stays a list.
            data.put((String) fields[i], fields[i + 1]);
        }
        return new ObjectBaseData(data);
    }

    /**
     * build, buildObjectRequest, buildPageRequest, buildQueryRequest and the map form of
     * buildRequest all wrap the caller's map the same way; no key is renamed or filtered, so the
     * keys go out exactly as the caller put them.
     */
    public static ObjectBaseData build(Map<String, String> params) {
        return new ObjectBaseData(params);
    }

    public static ObjectBaseData buildObjectRequest(Map<String, String> params) {
        return new ObjectBaseData(params);
    }

    public static ObjectBaseData buildPageRequest(Map<String, String> params) {
        return new ObjectBaseData(params);
    }

    public static ObjectBaseData buildQueryRequest(Map<String, String> params) {
        return new ObjectBaseData(params);
    }

    public static ObjectBaseData buildRequest(Map<String, String> params) {
        return new ObjectBaseData(params);
    }

    /**
     * Fixed key set for the eight-argument form; each argument lands under the key of the same
     * name, including page as a string.
     */
    public static ObjectBaseData buildRequest(String userId, String token, String buildingId, String meetingRoomId,
                                              String startTime, String endTime, String date, String page) {
        return request("userId", userId, "token", token, "buildingId", buildingId, "meetingRoomId", meetingRoomId,
                "startTime", startTime, "endTime", endTime, "date", date, "page", page);
    }

    /**
     * The change itself as data and its task list as list.
     */
    public static ObjectBaseData buildChangeRequest(QualityChangeData change) {
        // The data map from the change becomes the request data unchanged.
        ObjectBaseData request = new ObjectBaseData(change.getData());
        // The task list is copied into a new ArrayList, widening its element type to Object and
        // detaching the request from later edits to the change's list; a null list throws
        // NullPointerException here.
        request.getBody().setList(new ArrayList<Object>(change.getList()));
        return request;
    }

    /**
     * Same two steps as buildChangeRequest, for the rectify form of the change data.
     */
    public static ObjectBaseData buildRectifyChangeRequest(QualityRectifyChangeData change) {
        ObjectBaseData request = new ObjectBaseData(change.getData());
        request.getBody().setList(new ArrayList<Object>(change.getList()));
        return request;
    }

    public static ObjectBaseData buildAddWhiteNodeRequest(String telName, String telNo, String staffCode) {
        return request("telName", telName, "telNo", telNo, "staffCode", staffCode);
    }

    public static ObjectBaseData buildAddressBookRequest(String staffId, String companyCode, String keyword, String deptId,
                                                         String postId, String flag, String pageNo, String updateTime) {
        return request("staffId", staffId, "companyCode", companyCode, "keyword", keyword, "deptId", deptId,
                "postId", postId, "flag", flag, "pageNo", pageNo, "updateTime", updateTime);
    }

    public static ObjectBaseData buildAddressSearchRequest(String staffId, String companyCode, String keyword, String deptId,
                                                           String postId, String flag, String pageNo, String updateTime) {
        // Delegates to buildAddressBookRequest, so search and browse send identical field sets and
        // differ only in the values given, such as keyword.
        return buildAddressBookRequest(staffId, companyCode, keyword, deptId, postId, flag, pageNo, updateTime);
    }

    public static ObjectBaseData buildApprovalListRequest(String userId, String pageNo) {
        return request("userId", userId, "pageNo", pageNo);
    }

    public static ObjectBaseData buildApprovalProcessRequest(String procInstId) {
        return request("procInstId", procInstId);
    }

    public static ObjectBaseData buildApprovalSubmitRequest(String procInstId, String taskId, String actionValue,
                                                            String reason, String userId, String typeCode) {
        return request("procInstId", procInstId, "taskId", taskId, "actionValue", actionValue, "reason", reason,
                "userId", userId, "typeCode", typeCode);
    }

    public static ObjectBaseData buildAssignRequest(String staffId, String token, String repairId, String staffCode, String description) {
        return request("staffId", staffId, "token", token, "repairId", repairId, "staffCode", staffCode, "description", description);
    }

    public static ObjectBaseData buildCellInfoRequest(String companyCode, String staffId) {
        return request("companyCode", companyCode, "staffId", staffId);
    }

    public static ObjectBaseData buildCollectionFeeRequest(String staffId, String token) {
        return request("staffId", staffId, "token", token);
    }

    public static ObjectBaseData buildCompanyParamRequest(String companyCode, String key, String value) {
        return request("companyCode", companyCode, "key", key, "value", value);
    }

    public static ObjectBaseData buildComplaintRequest(String staffId, String companyCode, String checkId, String repairId, String reason) {
        return request("staffId", staffId, "companyCode", companyCode, "checkId", checkId, "repairId", repairId, "reason", reason);
    }

    public static ObjectBaseData buildTakeCheckTask(String companyCode, String typeFlag, String taskId, String taskStatus,
                                                    String checkFlag, String remark) {
        return request("companyCode", companyCode, "typeFlag", typeFlag, "taskId", taskId, "taskStatus", taskStatus,
                "checkFlag", checkFlag, "remark", remark);
    }

    public static ObjectBaseData buildConfirmCheckTask(String companyCode, String typeFlag, String taskId, String taskStatus,
                                                       String checkFlag, String remark) {
        // Confirming a check task sends exactly the same fields as taking one; taskStatus and
        // checkFlag carry the difference.
        return buildTakeCheckTask(companyCode, typeFlag, taskId, taskStatus, checkFlag, remark);
    }

    public static ObjectBaseData buildCostInfoRequest(String companyCode, String houseId, int pageNo) {
        // pageNo is turned into text, so page 3 is sent as "3"; buildHistoryRequest,
        // buildGrabListRequest and buildRecordsRequest convert their int fields the same way.
        return request("companyCode", companyCode, "houseId", houseId, "pageNo", String.valueOf(pageNo));
    }

    public static ObjectBaseData buildDeleteWhiteNodeRequest(String id) {
        return request("id", id);
    }

    public static ObjectBaseData buildDepartmentRequest(String staffId, String companyCode, String deptId, String flag, String departmentType) {
        return request("staffId", staffId, "companyCode", companyCode, "deptId", deptId, "flag", flag, "departmentType", departmentType);
    }

    public static ObjectBaseData buildFeedbackData(String content, String staffCode) {
        return request("content", content, "staffCode", staffCode);
    }

    public static ObjectBaseData buildGdCountRequest(String userId, String tenantId, String state, String type, String companyIds) {
        return request("userId", userId, "tenantId", tenantId, "state", state, "type", type, "companyIds", companyIds);
    }

    public static ObjectBaseData buildGdItemRequest(String repairId) {
        return request("repairId", repairId);
    }

    public static ObjectBaseData buildGrabListRequest(String staffId, String companyCode, int operationType, String action) {
        // operationType is converted with String.valueOf, so 0 is sent as "0" and never omitted.
        return request("staffId", staffId, "companyCode", companyCode, "operationType", String.valueOf(operationType), "action", action);
    }

    /**
     * Same keys as buildCostInfoRequest but with pageNo before houseId, which changes only the
     * order in the map.
     */
    public static ObjectBaseData buildHistoryRequest(String companyCode, int pageNo, String houseId) {
        return request("companyCode", companyCode, "pageNo", String.valueOf(pageNo), "houseId", houseId);
    }

    public static ObjectBaseData buildHourListRequest(String staffId, String companyCode) {
        return request("staffId", staffId, "companyCode", companyCode);
    }

    public static ObjectBaseData buildHourSearchRequest(String staffId, String companyCode, String searchText) {
        return request("staffId", staffId, "companyCode", companyCode, "searchText", searchText);
    }

    public static ObjectBaseData buildLocationRequest(String cityCode, String districtCode, String longitude, String latitude) {
        return request("cityCode", cityCode, "districtCode", districtCode, "longitude", longitude, "latitude", latitude);
    }

    public static ObjectBaseData buildMenuRequest(String companyCode, String staffCode, String staffId, String updateTime) {
        return request("companyCode", companyCode, "staffCode", staffCode, "staffId", staffId, "updateTime", updateTime);
    }

    public static ObjectBaseData buildMrMessageRequest(String communityId, String userId, String messageType) {
        return request("communityId", communityId, "userId", userId, "messageType", messageType);
    }

    public static ObjectBaseData buildNoticeRequest(String userId, String buildingId, String communityId, String createTime, String noticeType) {
        return request("userId", userId, "buildingId", buildingId, "communityId", communityId, "createTime", createTime, "noticeType", noticeType);
    }

    public static ObjectBaseData buildOrderListRequest(String orgId, String staffId, String type, String pageNo, String keyword,
                                                       String category, String companyIds) {
        return request("orgId", orgId, "staffId", staffId, "type", type, "pageNo", pageNo, "keyword", keyword,
                "category", category, "companyIds", companyIds);
    }

    /**
     * The order steps share one field list: state "1" arrival (arrivePic1/2), "2" hang (pic1/2), "3", "4" finish (finishPic1/2),
     * "5" return visit (the rating in time).
     */
    public static ObjectBaseData buildStepRequest(String repairId, String staffId, String deptId, String token, String state,
                                                  String content, String time, String finishPic1, String finishPic2,
                                                  String arrivePic1, String arrivePic2, String pic1, String pic2, String totalFee,
                                                  String fee, String workHourId, List<GdFeeListData.GDFeeItemData> feeItems) {
        // Every photo and fee field is always sent, even for states that do not use it; those the
        // caller leaves null stay in the map as null entries, and feeItems is kept as the list
        // object rather than a string.
        return request("repairId", repairId, "staffId", staffId, "deptId", deptId, "token", token, "state", state,
                "content", content, "time", time, "finishPic1", finishPic1, "finishPic2", finishPic2, "arrivePic1", arrivePic1,
                "arrivePic2", arrivePic2, "pic1", pic1, "pic2", pic2, "totalFee", totalFee, "fee", fee, "workHourId", workHourId,
                "feeItems", feeItems);
    }

    public static ObjectBaseData buildOrderStateRequest(String repairId, String orgId, String userPhone, String staffId, String state,
                                                        String content, String time, String finishPic1, String finishPic2,
                                                        String arrivePic1, String arrivePic2, String pic1, String pic2, String totalFee,
                                                        String fee, String workHourId, List<GdFeeListData.GDFeeItemData> feeItems) {
        // Same field list as buildStepRequest except that orgId and userPhone replace deptId and
        // token; keep the two in step when a field is added.
        return request("repairId", repairId, "orgId", orgId, "userPhone", userPhone, "staffId", staffId, "state", state,
                "content", content, "time", time, "finishPic1", finishPic1, "finishPic2", finishPic2, "arrivePic1", arrivePic1,
                "arrivePic2", arrivePic2, "pic1", pic1, "pic2", pic2, "totalFee", totalFee, "fee", fee, "workHourId", workHourId,
                "feeItems", feeItems);
    }

    public static ObjectBaseData buildRecordsRequest(String companyCode, int pageIndex, String keyWord, String type) {
        // The page is keyed pageIndex here, not pageNo as in the other paged builders, and keyWord
        // keeps its capital W; the keys go out exactly as written.
        return request("companyCode", companyCode, "pageIndex", String.valueOf(pageIndex), "keyWord", keyWord, "type", type);
    }

    public static ObjectBaseData buildRectifyData(String companyCode, String staffCode, String planId, String type) {
        return request("companyCode", companyCode, "staffCode", staffCode, "planId", planId, "type", type);
    }

    public static ObjectBaseData buildRepair(String repairPerson, String repairCode, String repairContent, String repairAddress,
                                             String description, String phone, String receiveCompanyCode, String imageUrl1,
                                             String imageUrl2, String speech1, String speech2, String userId, String deviceId,
                                             String repairSource, String houseCode, String companyCode, String receiveCellId,
                                             String receiveCommunityCode, String communityCode) {
        // Nineteen fields sent in parameter order; the receive codes and the house, company and
        // community codes are separate keys, so mixing up two adjacent String arguments sends
        // wrong values without any error.
        return request("repairPerson", repairPerson, "repairCode", repairCode, "repairContent", repairContent,
                "repairAddress", repairAddress, "description", description, "phone", phone,
                "receiveCompanyCode", receiveCompanyCode, "imageUrl1", imageUrl1, "imageUrl2", imageUrl2,
                "speech1", speech1, "speech2", speech2, "userId", userId, "deviceId", deviceId,
                "repairSource", repairSource, "houseCode", houseCode, "companyCode", companyCode,
                "receiveCellId", receiveCellId, "receiveCommunityCode", receiveCommunityCode, "communityCode", communityCode);
    }

    public static ObjectBaseData buildRoleRequest(String companyCode, String menuId) {
        return request("companyCode", companyCode, "menuId", menuId);
    }

    public static ObjectBaseData buildServiceContactsRequest(String companyCode, String staffCode, String tel) {
        return request("companyCode", companyCode, "staffCode", staffCode, "tel", tel);
    }

    public static ObjectBaseData buildServiceDetailRequest(String companyCode, String type) {
        return request("companyCode", companyCode, "type", type);
    }

    public static ObjectBaseData buildVersionRequest(String version) {
        return request("version", version);
    }

    public static ObjectBaseData buildSignPointCheckRequest(String staffId, String companyCode, String deptId, String type) {
        return request("staffId", staffId, "companyCode", companyCode, "deptId", deptId, "type", type);
    }

    public static ObjectBaseData buildSignPointListRequest(String propertyId, String userType) {
        return request("propertyId", propertyId, "userType", userType);
    }

    public static ObjectBaseData buildSignPointRequest(String staffId, String companyCode, String operateType, String signPointId,
                                                       String name, String longitude, String latitude) {
        return request("staffId", staffId, "companyCode", companyCode, "operateType", operateType, "signPointId", signPointId,
                "name", name, "longitude", longitude, "latitude", latitude);
    }

    public static ObjectBaseData buildStaffNameRequest(String staffId, String staffName, String companyCode, String repairId) {
        return request("staffId", staffId, "staffName", staffName, "companyCode", companyCode, "repairId", repairId);
    }

    /**
     * Sends the same two fields as buildHourListRequest.
     */
    public static ObjectBaseData buildStaffRequest(String staffId, String companyCode) {
        return request("staffId", staffId, "companyCode", companyCode);
    }

    public static ObjectBaseData buildSubTaskRequest(String taskId, String timeFlag, String staffId, String staffCode) {
        return request("taskId", taskId, "timeFlag", timeFlag, "staffId", staffId, "staffCode", staffCode);
    }

    public static ObjectBaseData buildSysTaskRequest(String taskStatus, String staffId, String staffCode, String pageNo, String ids) {
        return request("taskStatus", taskStatus, "staffId", staffId, "staffCode", staffCode, "pageNo", pageNo, "ids", ids);
    }

    public static ObjectBaseData buildTransferRequest(String repairId, String staffId, String code, String token, String reason) {
        return request("repairId", repairId, "staffId", staffId, "code", code, "token", token, "reason", reason);
    }

    /** Both callers pass the typed reason before the chosen staff code. */
    public static ObjectBaseData buildTurnToSendRequest(String companyCode, String staffId, String postId, String reason, String code) {
        // The keys put code before reason, the reverse of the parameter order; only the names
        // matter to the map, but swapping the last two arguments at a call site would silently
        // exchange the values.
        return request("companyCode", companyCode, "staffId", staffId, "postId", postId, "code", code, "reason", reason);
    }

    public static ObjectBaseData buildWhiteNodeListRequest(String staffCode, String tel) {
        return request("staffCode", staffCode, "tel", tel);
    }

    public static RequestBody buildJsonBody(Map<String, String> params) {
        // Serializes the string map with a new Gson instance per call into a JSON object with one
        // member per entry; unlike the builders above, the result is not wrapped in
        // ObjectBaseData.
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    public static RequestBody buildFormBody(Map<String, String> params) {
        // FormBody url-encodes names and values as the builder adds them.
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are skipped, so a missing value leaves the field out
            // entirely rather than sending it empty; an empty or all-null map gives an empty form.
            if (entry.getValue() != null) builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    /**
     * One "file" part per local path, then the params as text parts.
     */
    public static RequestBody buildPicBody(List<String> paths, Map<String, String> params) {
        // FORM type makes the body multipart/form-data, where each part is read by its name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Files are only referenced here; OkHttp reads each one when the request body is written,
        // so a missing or unreadable path fails at send time, not in this method.
        for (String path : paths) {
            File file = new File(path);
            // Every file uses the same part name "file" and keeps its own file name, e.g. the
            // paths /a/x.jpg and /b/y.jpg give two "file" parts named x.jpg and y.jpg.
            builder.addFormDataPart("file", file.getName(), RequestBody.create(IMAGE, file));
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null-valued params are left out; with no paths and no non-null params the builder
            // has no parts and OkHttp's build throws IllegalStateException.
            if (entry.getValue() != null) builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    public static RequestBody buildMultipartBody(List<String> paths, Map<String, String> params) {
        // Plain alias for buildPicBody.
        return buildPicBody(paths, params);
    }

    /**
     * token is sent as an ordinary text part after the file parts.
     */
    public static RequestBody buildPictureRequest(String token, List<String> paths) {
        // A fresh LinkedHashMap holding only the token; a null token is dropped by buildPicBody,
        // leaving just the file parts.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        return buildPicBody(paths, params);
    }

    public static RequestBody buildRepairPictures(String companyCode, List<String> paths) {
        Map<String, String> params = new LinkedHashMap<>();
        // Same pattern with companyCode as the only text part, also dropped when null.
        params.put("companyCode", companyCode);
        return buildPicBody(paths, params);
    }
}
