// Stand-in for the app's server, which can't be had: the routing table of the app's api/<name> calls.
package standin;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static standin.Server.*;

/**
 * Stand-in for the app's server, which can't be had: the routing table of every call of
 * unnamed.PmsApiService (POST api/&lt;name&gt;) to a generic handler of Server (list, get, add, set,
 * del, upload) over a table of seed.json, or to a handler below where the call does more (sign-in,
 * menus, the work-order flow, bookings, visitor checks, approvals...). The request fields are those
 * unnamed.RequestBuilder and the screens put in body.data; the last arguments of r() are the
 * required ones.
 */
class Api {

    private final Server s;
    private static final String[] NONE = {};
    /** AddressBook fields over a staff row; VisitorHoseInfoData / VisitorRoomData spellings over a house row. */
    private static final String[] BOOK = {"code=staffCode", "staffTel=staffPhone", "pic=headImage"},
            HOUSE = {"houseInfo=houseinfo", "userName=username"};
    /** Order states: 1 submitted, 2 dispatched, 3 hung, 4 in repair, 5 finished, 6 visited, 7 hang awaiting audit. */
    private static final String OPEN = "1,2,3,4,7", DONE = "5,6";

    Api(Server server) {
        s = server;
    }

    private void r(String name, Handler h, String... need) {
        s.api.put(name, q -> {
            need(q, need);
            return h.run(q);
        });
    }

    private static String[] as(String... aliases) {
        return aliases;
    }

    private static boolean in(Object value, String set) {
        return ("," + set + ",").contains("," + str(value) + ",");
    }

    /** Moves the row's field to "to" when it holds one of "from", else fails with msg. */
    private static Row move(Row row, String field, String from, String to, String msg) {
        if (!in(row.get(field), from)) throw new Fail("2", msg);
        row.put(field, to);
        return row;
    }

    void register() {
        s.bare.add("updateOrder");
        s.bare.add("commitQualityCheck");

        // sign-in, staff, menus, companies, address book
        r("signIn", this::signIn, "userPhone", "password");
        r("updateStaffSettings", q -> {
            Row me = s.one("staff", q, "staffCode", "companyCode");
            for (Row row : s.rows("staff", "staffPhone", me.s("staffPhone"))) row.put("password", q.s("password"));
            return body(null, null);
        }, "password");
        r("getAdminMenu", q -> {
            List<Row> menus = views(s.rows("menus", "companyCode", q.s("companyCode")));
            String time = menus.isEmpty() ? "" : Collections.max(menus, (a, b) -> a.s("updateTime").compareTo(b.s("updateTime"))).s("updateTime");
            return body(map("needUpdate", menus.isEmpty() ? "0" : "1", "updateTime", time), menus);
        }, "companyCode");
        r("getUserMenus", this::userMenus, "companyCode", "menuId");
        r("getStaffList", s.list("staff", 20, BOOK, "companyCode", "deptId", "keyword~staffName+staffPhone"), "companyCode");
        r("getStaffParams", s.list("busiTypes", "companyCode"), "companyCode");
        r("getCompanyList", q -> body(null, Collections.singletonList(map("companyList", companies(s.must("staff", "staffId", q.s("staffId")))))),
                "staffId");
        r("getRadarChart", s.get("radar", NONE, "companyCode"), "staffId");
        Handler book = s.list("staff", 20, BOOK, "companyCode", "deptId", "keyword~staffName+staffPhone+deptName+job");
        r("obtainContactsList", book, "companyCode");
        r("obtainContactsListRaw", book, "companyCode");
        r("obtainContactsListNew", s.list("depts", 100, as("code=deptId"), "companyCode", "deptId=parentId"), "companyCode");
        r("submitAddressBookResult", this::forwardReport, "postId", "code");
        r("transferAddress", this::forwardReport, "postId", "code");

        // work orders, repairs, grabbing, hang audits, hours and fees
        r("getRepairTypes", s.list("repairTypes", "companyCode"), "companyCode");
        r("getCellInfoByCompany", s.list("cells", 100, NONE, "companyCode", "staffId~cellName+communityName"), "companyCode");
        // getCompanyParams (also getCompanyParamsCall): the houses of a phone (key) in a community (value)
        r("getCompanyParams", s.list("houses", 100, NONE, "key=phone", "value=communityCode"), "key");
        r("saveQualityRectifyResult", this::createOrder, "repairAddress", "phone");
        // GdListViewFragment sends the staff id as orgId and the company code as staffId
        r("getOrderList", q -> body(null, page(orders(q.s("orgId"), q.s("staffId"), q.s("category"), q), q, 10)), "orgId", "type");
        r("getOrderCount", q -> body(map("repairOrderCount", String.valueOf(orders(q.s("userId"), q.s("tenantId"), q.s("state"), q).size())), null),
                "userId", "state");
        r("getOrderDetail", q -> {
            Row order = s.must("orders", "repairid", q.s("repairId"));
            return body(view(order), order.list("steps"));
        }, "repairId");
        r("getOrderState", this::orderStep, "repairId", "state");
        r("assignOrder", q -> dispatch(q.s("repairId"), q.s("staffCode"), q.s("description")), "repairId", "staffCode");
        r("submitStaffRequest", q -> dispatch(q.s("repairId"), s.must("staff", "staffId", q.s("staffId")).s("staffCode"), "抢单"),
                "staffId", "repairId");
        r("updateOrder", q -> {
            handOver(s.must("orders", "repairid", q.s("repairId")), q.s("code"), q.s("reason"));
            return body(null, null);
        }, "repairId", "code");
        r("handleOrder", q -> {
            Row o = move(s.must("orders", "repairid", q.s("repairId")), "isComplaint", "0,", "1", "该工单已申诉");
            apply(o, q, "isShowButton:=1", "complaintReason=reason");
            return body(null, null);
        }, "repairId", "reason");
        r("getGrabList", q -> {
            q.data.put("page", q.s("operationType"));
            return body(null, views(page(s.rows("orders", "companyCode", q.s("companyCode"), "repairState", "1"), q, 30)));
        }, "staffId", "companyCode");
        r("getCheckTaskTimes", s.list("checks", 10, NONE, "companyCode", "checkFlag", "businessType"), "companyCode", "checkFlag");
        r("submitCheckTaskTime", this::auditHang, "checkId", "executeType");
        // GdDetailActivity sends the company code as token, GdHourFragment as companyCode
        r("getGdCollectionFee", q -> s.get("feeConfig", NONE, q.s("token").isEmpty() ? "companyCode" : "token=companyCode").run(q));
        r("getGdHourList", q -> {
            List<Row> out = new ArrayList<>();
            leaves(s.must("feeConfig", "companyCode", q.s("companyCode")).list("collections"), q.s("searchText"), out);
            return body(null, out);
        }, "companyCode");
        r("uploadPicture", s.upload());
        r("uploadAttachment", s.upload());
        r("uploadFile", q -> body(null, Collections.singletonList(s.add("uploads", "picId", "fileName=file").run(q).get("data"))), "file");

        // device inspection, equipment
        r("getInspectionTasks", s.list("tasks", 10, NONE, "staffId", "taskStatus", "ids@busiType"), "staffId", "taskStatus");
        r("getInspectionTask", s.list("tasks", "taskId"), "taskId");
        r("getCheckSubTaskList", q -> {
            Row t = s.must("tasks", "taskId", q.s("taskId"));
            return body(map("taskId", t.get("taskId"), "timeFlag", q.s("timeFlag"), "status", t.get("status"), "pauseReason", t.get("pauseReason"),
                    "pauseTime", t.get("pauseTime"), "pausePicList", t.list("pausePicList")), views(s.rows("subtasks", "taskId", q.s("taskId"))));
        }, "taskId");
        r("takeCheckTask", s.set("tasks", as("taskId"), "taskStatus:=0", "checkText=remark"), "taskId");
        r("confirmCheckTask", s.set("tasks", as("taskId"), "taskStatus:=5", "checkStatus:=1", "checkText=remark"), "taskId");
        // a transfer (转派): the task goes to the staff member of the address book's code
        r("fetchVisitorPass", q -> {
            Row t = s.must("tasks", "taskId", q.s("taskId")), to = s.must("staff", "staffCode", q.s("code"));
            t.putAll(map("staffId", to.get("staffId"), "staffName", to.get("staffName"), "staffTel", to.get("staffPhone")));
            return s.add("taskReviews", "reviewId").run(q);
        }, "taskId", "code");
        r("uploadInspectionPics", this::inspectionPics, "taskId");
        r("submitInspectionTask", this::inspectionResult, "taskId", "task");
        r("fetchResource", s.add("scans", "scanId"), "id");
        r("getEquipmentList", s.list("equipRecords", 10, NONE, "id=equipId", "flag"), "id");
        r("getEquipmentInfo", s.get("equipment", NONE, "id"), "id");

        // reports
        r("getReportTypes", s.list("reportTypes", "companyCode"), "companyCode");
        r("getReportCompanies", q -> {
            List<Row> out = new ArrayList<>();
            for (Row c : s.t("companies")) {
                out.add(map("companyCode", c.get("companyCode"), "companyName", c.get("companyName"),
                        "deptList", views(s.rows("depts", "companyCode", c.s("companyCode")), "deptName=name")));
            }
            return body(null, out);
        }, "companyCode");
        r("commitReport", this::commitReport, "staffId", "typeId", "content");
        r("updateReport", s.set("reports", as("postId"), "content=content"), "postId");
        r("getMyReports", s.list("reports", "staffId", "companyCode"), "staffId");
        r("getWaitingReports", q -> body(null, views(page(s.rows("reports", "handlerCode",
                s.must("staff", "staffId", q.s("staffId")).s("staffCode"), "state", "0"), q, 10))), "staffId");
        r("getReportDetail", q -> {
            Row report = s.must("reports", "postId", q.s("postId"));
            return body(view(report), report.list("pictures"));
        }, "postId");
        r("handleReport", s.set("reports", as("postId"), "state:=1", "stateName:=已处理", "handleContent=content", "star=star"), "postId");
        r("uploadPostPic", s.upload());

        // approvals: approveTask replies {flag, msg} in the body, as ApprovalDealListPresenter reads it
        r("getApprovalTasks", s.list("approvals", "userId", "state:=0"), "userId");
        r("getApprovalProcesses", q -> {
            s.must("approvals", "proc_inst_id", q.s("procInstId"));
            return body(null, views(s.rows("approvalSteps", "proc_inst_id", q.s("procInstId"))));
        }, "procInstId");
        r("approveTask", q -> {
            Row a = s.one("approvals", q, "procInstId=proc_inst_id", "taskId=task_id");
            if (!"0".equals(a.get("state"))) return map("flag", "0", "msg", "该审批已处理");
            a.put("state", q.s("actionValue"));
            Row me = s.find("staff", "userId", q.s("userId"));
            s.t("approvalSteps").add(map("proc_inst_id", a.get("proc_inst_id"), "time", now(), "approve_info",
                    (me == null ? q.s("userId") : me.s("staffName")) + ("pass".equals(q.s("actionValue")) ? " 同意 " : " 驳回 ") + q.s("reason")));
            return map("flag", "1", "msg", "", "data", view(a));
        }, "actionValue");

        // visitors
        r("getRegistrationList", this::registrations, "companyCode");
        r("getVisitApplyDetail", q -> {
            if (q.s("id").isEmpty()) need(q, "code");
            List<Row> found = filter(s.t("visitors"), q, "id", "code");
            if (found.isEmpty()) throw new Fail("2", "unknown visitor");
            return body(view(found.get(0)), null);
        });
        r("passOrRefuseVisitors", this::checkVisitor, "id", "flag");
        r("getVisitorRecords", s.list("visitorRecords", 20, NONE, "phone=visitorPhone", "cellId"), "phone");
        r("getVisitorHouseInfo", s.list("houses", 10, HOUSE, "buildingCode", "houseName~houseName+houseinfo"), "buildingCode");
        r("getVisitorRooms", s.list("houses", 100, HOUSE, "telNo=phone", "companyCode"), "telNo");
        r("getVisitorReasons", s.list("visitorReasons", "companyCode"), "companyCode");
        r("getVisitorSettings", s.list("cells", 100, NONE, "companyCode"), "companyCode");
        r("getCellSettings", s.list("buildings", 100, NONE, "cellId"), "cellId");
        r("registerVisitor", this::registerVisitor, "houseCode", "visitorName", "visitorPhone");

        // sign points (flag "0" is success) and the daily sign-in (check flag "0": not signed in today)
        r("getSignPoints", s.list("signPoints", 100, NONE, "propertyId=companyCode"), "propertyId");
        r("getSignPoint", this::editSignPoint, "staffId", "companyCode", "operateType");
        r("updateSignPoint", q -> {
            s.must("staff", "staffId", q.s("staffId"));
            s.t("signIns").add(map("staffId", q.s("staffId"), "companyCode", q.s("companyCode"), "date", today(), "time", now(),
                    "longitude", q.s("longitude"), "latitude", q.s("latitude")));
            return body(map("flag", "0"), null);
        }, "staffId", "companyCode");
        r("getSignPointCheck", q -> body(map("flag", s.find("signIns", "staffId", q.s("staffId"), "companyCode", q.s("companyCode"),
                "date", today()) == null ? "0" : "1"), null), "staffId", "companyCode");
        // app update: the latest version, its package served at files/<fileId>/<fileName>; the same version comes back alone
        for (Row v : s.t("versions")) s.files.put(v.s("fileId"), new Object[]{"application/vnd.android.package-archive", v.s("fileName").getBytes()});
        r("getVersion", q -> {
            Row v = s.t("versions").get(s.t("versions").size() - 1);
            if (v.s("newVersion").equals(q.s("version"))) return body(map("newVersion", q.s("version")), null);
            Row out = view(v);
            out.put("url", q.base + "files/" + v.s("fileId") + "/" + v.s("fileName"));
            return body(out, null);
        }, "version");

        // notices (those newer than createTime) and messages
        Handler notices = q -> {
            List<Row> rows = filter(s.t("notices"), q, "communityId=companyCode", "noticeType", "createTime>createTime");
            // the app opens a notice as this page plus "&announcementId=..." (Server serves it)
            return body(map("announcementUrl", rows.isEmpty() ? "" : q.base + "notice?communityId=" + q.s("communityId")), views(rows));
        };
        r("getPropertyNotices", notices, "communityId");
        r("refreshPropertyNotices", notices, "communityId");
        r("getMeetingMessages", s.list("messages", 100, NONE, "communityId=companyCode", "userId=staffCode", "messageType"), "communityId");

        // meeting rooms: offices (buildings), rooms (resources), bookings (state 1 to review, 2 passed, 3 rejected, 4 cancelled)
        r("getMeetingRoomTypes", q -> {
            Row o = q.s("buildingId").isEmpty() ? s.t("offices").get(0) : s.must("offices", "buildingId", q.s("buildingId"));
            return body(map("buildingId", o.get("buildingId"), "buildingName", o.get("buildingName"),
                    "resourceList", views(s.rows("rooms", "buildingId", o.s("buildingId")), "id=resourceId", "name=resourceName")), null);
        });
        r("getScheduledRooms", this::roomUse, "buildingId");
        r("getScheduledOffices", q -> {
            Map<String, Row> cities = new TreeMap<>();
            for (Row o : s.t("offices")) {
                cities.computeIfAbsent(o.s("cityName"), c -> map("cityName", c)).list("officeList")
                        .add(map("buildingId", o.get("buildingId"), "buildingName", o.get("buildingName")));
            }
            return body(null, new ArrayList<>(cities.values()));
        }, "staffId");
        r("scheduleMeetingRoom", this::book, "staffId", "resourceId", "startTime", "endTime", "theme");
        r("getMyScheduledList", this::myBookings, "staffId", "type");
        r("cancelScheduledRoom", q -> body(view(apply(move(s.must("bookings", "orderId", q.s("orderId")), "state", "1,2", "4", "预订不能取消"),
                q, "reason=reason")), null), "orderId");
        r("getScheduledDetail", s.get("bookings", NONE, "orderId"), "orderId");
        r("updateSchedule", q -> {
            if (!in(q.s("state"), "2,3")) throw new Fail("1", "unknown state: " + q.s("state"));
            Row b = apply(move(s.must("bookings", "orderId", q.s("orderId")), "state", "1", q.s("state"), "预订已审核"), q, "reason=reason");
            Row me = s.find("staff", "staffId", q.s("staffId"));
            if (me != null) b.put("auditor", me.get("staffName"));
            return body(null, null);
        }, "orderId", "state");

        // call centre: call records (calls), the caller's orders, complaints and bills, white list
        r("getServiceContacts", s.list("calls", 100, NONE, "companyCode", "tel~telNo"), "companyCode");
        r("getServiceBaseDetail", this::callDetail, "type");
        r("getServiceHistory", s.list("calls", 10, NONE, "companyCode", "houseId=telNo"), "houseId");
        r("getServiceCostInfo", this::costInfo, "houseId");
        r("getServiceRepairInfo", q -> {
            List<Row> rows = new ArrayList<>();
            for (Row o : filter(s.t("orders"), q, "keyWord=repairtel", "companyCode")) {
                rows.add(map("id", o.get("repairid"), "repairName", o.get("repairTypeName"), "repairAddress", o.get("repairaddress"),
                        "satisfaction", o.get("satisfaction"), "repairState", o.get("repairState"), "state", stateName(o.s("repairState")),
                        "stateCode", o.get("repairState"), "ymd", o.get("createTime")));
            }
            int done = (int) rows.stream().filter(o -> in(o.get("repairState"), DONE)).count();
            return body(map("counta", String.valueOf(rows.size()), "countb", String.valueOf(done), "result", page(rows, q, 10)), null);
        }, "keyWord");
        r("getServiceComplaintInfo", q -> body(map("result", page(views(filter(s.t("complaints"), q, "keyWord=ownerPhone", "companyCode"),
                "ymd=complainDate", "state=stateName"), q, 10)), null), "keyWord");
        r("getServiceWhiteNodes", s.list("whiteNodes", 100, NONE, "staffCode", "tel~telNo"), "staffCode");
        r("getServiceControlRaw", q -> {
            if (s.find("whiteNodes", "telNo", q.s("telNo"), "staffCode", q.s("staffCode")) != null) throw new Fail("2", "号码已在白名单");
            return s.add("whiteNodes", "id").run(q);
        }, "telNo", "staffCode");
        r("submitServiceWhiteNode", s.del("whiteNodes", "id"), "id");
        // a phone record of CallRecordRequestService (form fields of its local row); the reply echoes its local id
        r("uploadPhoneRecord", q -> {
            s.t("calls").add(0, map("id", s.nextId("T"), "telNo", q.s("telNo"), "recordtype", q.s("recordType"), "duration", q.s("duration"),
                    "successFlag", q.s("successFlag"), "createTime", q.s("createTime").isEmpty() ? now() : q.s("createTime"),
                    "companyCode", q.s("companyCode"), "userId", q.s("userId"), "username", "", "address", "", "gender", "", "url", ""));
            return body(map("id", q.s("id")), null);
        }, "id", "telNo");

        // quality checks (commitQualityCheck takes the app's feedback) and rectification
        r("getQualityCheckPlans", s.list("plans", 100, NONE, "companyCode"), "companyCode");
        r("getQualityCheckTasks", s.list("qtasks", 100, NONE, "companyCode", "planId", "month"), "planId");
        r("getQualityCheckTaskMonth", this::taskMonths, "planId");
        r("getQualityResponseTasks", this::scoreTasks, "planId");
        r("commitQualityCheck", s.add("feedback", "feedbackId"), "content");
        Handler rectifies = s.list("rectifies", 100, NONE, "companyCode", "staffCode", "planId");
        r("getQualityRectifyList", q -> {
            if ("0".equals(q.s("planId"))) q.data.put("planId", ""); // the list screen asks with plan "0": every plan
            return rectifies.run(q);
        }, "companyCode");
        r("commitQualityRectify", this::rectify, "taskId");
        r("uploadQualityCheckPic", this::qualityPics, "taskId", "taskScoreId");

        // complaints: state 0 to handle, 1 handled
        r("getComplainList", s.list("complaints", 10, NONE, "companyCode", "staffId=handlerId", "conditionCode", "state:=0"), "companyCode");
        r("getHandledComplainList", s.list("complaints", 10, NONE, "companyCode", "staffId=handlerId", "conditionCode", "state:=1"), "companyCode");
        r("getComplainDetail", s.get("complaints", NONE, "complainId"), "complainId");
        r("getComplainConditions", s.list("complainConditions", 100, NONE, "companyCode"), "companyCode");

        // meter reading
        r("getMeterReadTasks", s.list("meterTasks", 100, NONE, "companyCode", "staffCode"), "companyCode");
        r("getMeterReadTaskItems", q -> {
            List<Row> items = views(filter(s.t("meterItems"), q, "taskId", "buildingCode"));
            // an item's progress is the share of its building's meters that carry a reading
            for (Row item : items) {
                List<Row> meters = s.rows("meterDetails", "taskId", item.s("taskId"), "buildCode", item.s("buildingCode"));
                long read = meters.stream().filter(m -> "1".equals(m.s("checkState"))).count();
                item.put("finishPercent", String.valueOf(meters.isEmpty() ? 0 : read * 100 / meters.size()));
            }
            return body(null, items);
        }, "taskId");
        r("getMeterReadUnits", s.list("meterUnits", 100, NONE, "taskId", "buildingCode"), "taskId");
        r("getMeterReadDetails", s.list("meterDetails", 100, NONE, "taskId", "buildingCode=buildCode", "buildCode", "unitCode", "houseCode"),
                "taskId");
        r("commitMeterRead", q -> {
            Row d = s.one("meterDetails", q, "taskId", "meterId");
            apply(d, q, "currenteRecordData=currenteRecordData", "currenteRecordDate=currenteRecordDate", "checkState:=1");
            if (d.s("currenteRecordDate").isEmpty()) d.put("currenteRecordDate", today());
            return body(view(d), null);
        }, "currenteRecordData");

        // house inspection: batches, houses (houseChecks), rooms (hrooms), problems
        r("getBatchInfo", s.get("batches", NONE, "companyCode"), "companyCode");
        r("getHouseInspectInfo", s.list("houseChecks", 20, NONE, "companyCode", "batchId", "keyword~houseName"), "companyCode");
        r("getHouseCache", q -> {
            Row house = view(s.must("houseChecks", "houseId", q.s("houseId")));
            for (Row room : s.rows("hrooms", "houseId", q.s("houseId"))) house.list("roomList").add(room(room));
            return body(house, null);
        }, "houseId");
        r("getRoomInfo", q -> body(room(s.must("hrooms", "roomId", q.s("roomId"))), null), "roomId");
        r("getCheckProblems", s.list("problems", 100, NONE, "houseId", "roomId"), "houseId");
        r("getCheckProblemDetail", s.get("problems", NONE, "problemId"), "problemId");
        r("saveCheckProblem", q -> {
            Row room = s.must("hrooms", "roomId", q.s("roomId"));
            return s.add("problems", "problemId", "houseId:=" + room.get("houseId"), "roomName:=" + room.get("roomName"),
                    "stateName:=待整改", "date:=" + today()).run(q);
        }, "roomId", "description");
        r("submitHouseCheck", q -> {
            boolean open = !s.rows("problems", "houseId", q.s("houseId"), "stateName", "待整改").isEmpty();
            s.must("houseChecks", "houseId", q.s("houseId")).put("stateName", open ? "待整改" : "已验收");
            return body(null, null);
        }, "houseId");
    }

    // ---------------------------------------------------------------- sign-in, menus

    /** The companies of the staff rows that share this staff member's phone. */
    private List<Row> companies(Row staff) {
        List<Row> out = new ArrayList<>();
        for (Row row : s.rows("staff", "staffPhone", staff.s("staffPhone"))) out.add(view(s.must("companies", "companyCode", row.s("companyCode"))));
        return out;
    }

    /** One entry per company of the phone's staff rows, each with its company's name and the company list. */
    private Row signIn(Req q) {
        if (s.find("staff", "staffPhone", q.s("userPhone")) == null) throw new Fail("2", "账号不存在");
        List<Row> out = new ArrayList<>();
        for (Row row : s.rows("staff", "staffPhone", q.s("userPhone"), "password", q.s("password"))) {
            Row c = s.must("companies", "companyCode", row.s("companyCode"));
            Row v = view(row);
            v.putAll(map("companyName", c.get("companyName"), "companyLogo", c.get("companyLogo"), "companyList", companies(row)));
            out.add(v);
        }
        if (out.isEmpty()) throw new Fail("2", "密码错误");
        return body(null, out);
    }

    /** View rights: every second-level code of the menu; operate rights: those marked operate "1". */
    private Row userMenus(Req q) {
        Row menu = s.one("menus", q, "companyCode", "menuId=firstMenuId");
        List<Row> view = new ArrayList<>(), operate = new ArrayList<>();
        for (Row second : menu.list("secondMenuList")) {
            view.add(map("menuSecondCode", second.get("secondMenuCode")));
            if ("1".equals(second.get("operate"))) operate.add(map("menuSecondCode", second.get("secondMenuCode")));
        }
        return body(map("menuAuthorList", view, "operateAuthorList", operate), null);
    }

    // ---------------------------------------------------------------- work orders

    /**
     * The orders of a list: of the companies named (else the staff member's company); type "3" all of
     * them, other types those the staff member handles; category "1" open, "2" done, "3" waiting to be
     * assigned, "5" key orders.
     */
    private List<Row> orders(String staffId, String companyCode, String category, Req q) {
        String companies = q.s("companyIds").isEmpty() ? companyCode : q.s("companyIds"), keyword = q.s("keyword");
        List<Row> out = new ArrayList<>();
        for (Row o : s.t("orders")) {
            if (in(o.get("companyCode"), companies) && ("3".equals(q.s("type")) || staffId.equals(o.s("handlerId")))
                    && (!"1".equals(category) || in(o.get("repairState"), OPEN)) && (!"2".equals(category) || in(o.get("repairState"), DONE))
                    && (!"3".equals(category) || "1".equals(o.get("repairState")))
                    && (!"5".equals(category) || "1".equals(o.get("isKey"))) && (o.s("repairreason") + o.s("repairaddress")).contains(keyword)) {
                out.add(view(o));
            }
        }
        return out;
    }

    private static String stateName(String state) {
        return new String[]{"", "提交", "派单", "挂起", "维修中", "完成", "完成回访", "挂起待审核"}["1234567".indexOf(state) + 1];
    }

    /** Fills step slot i of an order (0 dispatch, 1 arrival, 2 hang, 3 finish) as GdDetailActivity reads them. */
    private static void step(Row order, int i, String first, String second) {
        List<Row> steps = order.list("steps");
        while (steps.size() <= i) steps.add(map("updataTime", "", "firstParam", "", "secondParam", ""));
        steps.set(i, map("updataTime", now(), "firstParam", first, "secondParam", second));
    }

    private static void pictures(Row order, String list, String urlKey, String smallKey, String... urls) {
        for (String url : urls) if (!url.isEmpty()) order.list(list).add(map(urlKey, url, smallKey, url));
    }

    /** A repair (RequestBuilder.buildRepair) becomes a new order of the receiving company in state "1", with the scanned device (deviceId). */
    private Row createOrder(Req q) {
        String company = q.s("receiveCompanyCode").isEmpty() ? q.s("companyCode") : q.s("receiveCompanyCode");
        s.must("companies", "companyCode", company);
        Row type = s.find("repairTypes", "repairCode", q.s("repairCode")), device = s.find("equipment", "id", q.s("deviceId"));
        Row o = map("repairid", s.nextId("R"), "companyCode", company, "repairState", "1",
                "repairTypeName", type == null ? "" : type.get("repairName"), "repairTypeCode", q.s("repairCode"),
                "repairperson", q.s("repairPerson"), "repairtel", q.s("phone"), "repairreason", q.s("repairContent"),
                "repairaddress", q.s("repairAddress"), "houseCode", q.s("houseCode"), "handlerId", "", "handlerName", "", "assistFlag", "0",
                "checkId", "", "isComplaint", "0", "isShowButton", "0", "isKey", "0", "hasCol", "1", "hasFee", "1", "satisfaction", "",
                "satisfactionmsg", "", "createTime", now(),
                "equipmentName", device == null ? "" : device.get("name"), "equipmentAddress", device == null ? "" : device.get("address"));
        pictures(o, "pictureUrlList", "entireUrl", "entireSmallUrl", q.s("imageUrl1"), q.s("imageUrl2"));
        s.t("orders").add(0, o);
        return body(map("repairid", o.get("repairid")), null);
    }

    /** The staff member (staffCode) or department (deptId) a code names. */
    private Row handler(String code) {
        Row to = s.find("staff", "staffCode", code);
        if (to == null) to = s.find("depts", "deptId", code);
        if (to == null) throw new Fail("2", "unknown staff code: " + code);
        return to;
    }

    private void handOver(Row order, String code, String note) {
        Row to = handler(code);
        String name = to.containsKey("staffName") ? to.s("staffName") : to.s("name");
        order.putAll(map("handlerId", to.containsKey("staffId") ? to.get("staffId") : to.get("deptId"), "handlerName", name));
        step(order, 0, name, note);
    }

    /** Assigning or grabbing a submitted order dispatches it (state 2); flag "0" when it is no longer waiting. */
    private Row dispatch(String repairId, String code, String note) {
        Row o = s.must("orders", "repairid", repairId);
        if (!"1".equals(o.get("repairState"))) return body(map("flag", "0", "msg", "工单已派出", "repairid", repairId), null);
        handOver(o, code, note);
        o.put("repairState", "2");
        return body(map("flag", "1", "msg", "派单成功", "repairid", repairId), null);
    }

    /** Order steps: "1" arrival (2 to 4), "2" hang (2 or 4 to 7, with a hang audit), "3" unhang (3 to 4), "4" finish (4 to 5), "5" return visit (5 to 6, rating in time). */
    private Row orderStep(Req q) {
        Row o = s.must("orders", "repairid", q.s("repairId"));
        String step = q.s("state");
        if (!in(step, "1,2,3,4,5")) throw new Fail("1", "unknown state: " + step);
        int i = step.charAt(0) - '1';
        move(o, "repairState", new String[]{"2", "2,4", "3", "4", "5"}[i], new String[]{"4", "7", "4", "5", "6"}[i], "工单状态已变更");
        if ("1".equals(step)) {
            step(o, 1, q.s("time"), q.s("content"));
            pictures(o, "presentUrlList", "presentPicture", "presentPictureSmall", q.s("arrivePic1"), q.s("arrivePic2"));
        } else if ("2".equals(step)) {
            step(o, 2, q.s("content"), q.s("time"));
            pictures(o, "hangUrlList", "hangPicture", "hangPictureSmall", q.s("pic1"), q.s("pic2"));
            o.put("checkId", s.nextId("K"));
            s.t("checks").add(0, map("checkId", o.get("checkId"), "businessId", o.get("repairid"), "businessType", "0",
                    "title", o.get("repairTypeName"),
                    "mainTitle", q.s("content"), "applyName", o.get("handlerName"), "applyTime", now(), "repairState", "7", "checkFlag", "0",
                    "companyCode", o.get("companyCode")));
        } else if ("4".equals(step)) {
            step(o, 3, "5", q.s("content"));
            pictures(o, "repairUrlList", "repairPicture", "repairPictureSmall", q.s("finishPic1"), q.s("finishPic2"));
            apply(o, q, "totalFee=totalFee", "fee=fee", "workHourId=workHourId");
            o.put("feeItems", q.data.get("feeItems"));
        } else if ("5".equals(step)) {
            step(o, 4, q.s("time"), q.s("content"));
            apply(o, q, "satisfaction=time", "satisfactionmsg=content");
        }
        return body(map("repairId", o.get("repairid"), "repairState", o.get("repairState")), null);
    }

    /** Hang audit (checkFlag 0 waiting, 1 passed, 2 rejected): executeType "0" passes (order 7 to 3, task status 2 to 3), "1" rejects (7 to 4, task 2 to 0), "2" unhangs (3 to 4, task 3 to 0). */
    private Row auditHang(Req q) {
        Row check = s.must("checks", "checkId", q.s("checkId"));
        String type = q.s("executeType");
        if (!in(type, "0,1,2")) throw new Fail("1", "unknown executeType: " + type);
        if (!"2".equals(type)) move(check, "checkFlag", "0", "0".equals(type) ? "1" : "2", "该挂单已审核");
        Row o = s.find("orders", "repairid", check.s("businessId"));
        String to = "0".equals(type) ? "3" : "4";
        if (o != null) move(o, "repairState", "2".equals(type) ? "3" : "7", to, "工单状态已变更");
        Row t = s.find("tasks", "taskId", check.s("businessId"));
        if (t != null) move(t, "status", "2".equals(type) ? "3" : "2", "0".equals(type) ? "3" : "0", "任务状态已变更");
        apply(check, q, "repairState:=" + to, "executeContent=executeContent");
        return body(view(check), null);
    }

    /** The work-hour leaves of a collection tree whose name holds the search text. */
    private static void leaves(List<Row> nodes, String text, List<Row> out) {
        for (Row n : nodes) {
            if (!n.s("workHour").isEmpty() && n.s("name").contains(text)) {
                out.add(map("workHourId", n.get("id"), "title", n.get("name"), "workHour", n.get("workHour")));
            }
            leaves(n.list("subList"), text, out);
            leaves(n.list("workHourList"), text, out);
        }
    }

    // ---------------------------------------------------------------- inspection pictures, reports

    /**
     * Keeps the pictures in the sub task's picList, or the task's report (type 7) or pause (type 6)
     * pictures; a report or hang takes its reason (content), and a hang (status 2) waits in the hang audit.
     */
    private Row inspectionPics(Req q) {
        Row task = s.must("tasks", "taskId", q.s("taskId"));
        Row target = q.s("subTaskId").isEmpty() ? task : s.must("subtasks", "subTaskId", q.s("subTaskId"));
        List<Row> stored = s.store(q);
        target.list(target != task ? "picList" : "6".equals(q.s("type")) ? "pausePicList" : "reportPicList").addAll(views(stored));
        if (target == task && "7".equals(q.s("type"))) task.putAll(map("isReport", "1", "reportInfo", q.s("content"), "reportTime", now()));
        if (target == task && "6".equals(q.s("type")) && !"2".equals(task.s("status"))) {
            task.putAll(map("status", "2", "isPause", "1", "pauseReason", q.s("content"), "pauseTime", now()));
            s.t("checks").add(0, map("checkId", s.nextId("K"), "businessId", task.get("taskId"), "businessType", "1", "title", task.get("busiTypeName"),
                    "mainTitle", task.s("taskName") + "挂单", "applyName", task.get("staffName"), "applyTime", now(), "checkFlag", "0",
                    "companyCode", task.get("companyCode")));
        }
        return body(null, stored);
    }

    /**
     * A change kept on the phone: a sub task's values and items (subTask), with the task's counts;
     * or, by action, the task finished (pt, to the finished list), submitted (qr) or handed over (jb).
     */
    private Row inspectionResult(Req q) {
        Row t = s.must("tasks", "taskId", q.s("taskId")), task = (Row) q.data.get("task"), sub = (Row) q.data.get("subTask");
        copy(t, task, "checkNum", "badNum");
        if ("pt".equals(q.s("action"))) copy(t, task, "status", "finishTime", "isJump", "jumpReason").put("taskStatus", "1");
        if ("qr".equals(q.s("action"))) copy(t, task, "checkStatus", "finishTime");
        if ("jb".equals(q.s("action"))) copy(t, task, "dutyStatus", "finishTime");
        if (sub != null) {
            Row mine = s.must("subtasks", "subTaskId", sub.s("subTaskId"));
            copy(mine, sub, "subStatus", "subResult", "subDesc", "checkIn", "distance", "recTime", "isScan", "scanTime", "uploadPic", "isJump",
                    "jumpReason");
            for (Row standard : mine.list("standardList")) {
                for (Row item : standard.list("itemList")) {
                    for (Row sent : sub.list("standardList")) {
                        for (Row done : sent.list("itemList")) if (done.s("recId").equals(item.s("recId"))) copy(item, done, "itemResult", "itemText");
                    }
                }
            }
        }
        return body(null, null);
    }

    private static Row copy(Row to, Row from, String... fields) {
        for (String f : fields) if (from.containsKey(f)) to.put(f, from.get(f));
        return to;
    }

    /** A report to a handler (handlerCode); picIds names pictures uploaded before. */
    private Row commitReport(Req q) {
        Row me = s.must("staff", "staffId", q.s("staffId")), type = s.must("reportTypes", "typeId", q.s("typeId"));
        Row report = map("postId", s.nextId("P"), "typeId", q.s("typeId"), "typeName", type.get("typeName"), "content", q.s("content"),
                "staffId", q.s("staffId"), "staffName", me.get("staffName"), "companyCode", me.get("companyCode"), "deptId", q.s("deptId"),
                "handlerCode", q.s("handlerCode"), "fromName", me.get("staffName"), "address", me.get("deptName"), "date", now(),
                "state", "0", "stateName", "待处理", "star", "0", "taskId", q.s("taskId"));
        for (String id : q.s("picIds").split(",")) {
            Row up = s.find("uploads", "picId", id.trim());
            if (up != null) report.list("pictures").add(map("picId", up.get("picId"), "picUrl", up.get("picUrl")));
        }
        s.t("reports").add(0, report);
        return body(map("postId", report.get("postId")), null);
    }

    /** Hands a report on to another staff member (the address book's code). */
    private Row forwardReport(Req q) {
        Row report = s.must("reports", "postId", q.s("postId")), to = handler(q.s("code")), from = s.find("staff", "staffId", q.s("staffId"));
        report.putAll(map("handlerCode", to.containsKey("staffCode") ? to.get("staffCode") : to.get("deptId"),
                "fromName", from == null ? "" : from.get("staffName"), "forwardReason", q.s("reason")));
        return body(null, null);
    }

    // ---------------------------------------------------------------- visitors, sign points

    /** Registrations with the counts of visitors and passages; timeflag "0" this month, "1" this week, "2" today. */
    private Row registrations(Req q) {
        Calendar c = Calendar.getInstance();
        if ("0".equals(q.s("timeflag"))) c.set(Calendar.DAY_OF_MONTH, 1);
        if ("1".equals(q.s("timeflag"))) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        String since = q.s("timeflag").isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        int passages = 0;
        List<Row> rows = new ArrayList<>();
        for (Row v : filter(s.t("visitors"), q, "companyCode", "checkflag", "name~visitorName", "phone~visitorPhone")) {
            if (v.s("date").compareTo(since) < 0) continue;
            rows.add(v);
            passages += Integer.parseInt("0" + v.s("inoutCount"));
        }
        return body(map("applyCount", String.valueOf(rows.size()), "inoutCount", String.valueOf(passages)), views(page(rows, q, 20)));
    }

    /** flag "0" lets the visitor in (one more passage), "1" refuses; both go into the visitor's records. */
    private Row checkVisitor(Req q) {
        Row v = s.must("visitors", "id", q.s("id"));
        String flag = q.s("flag");
        if (!in(flag, "0,1")) throw new Fail("1", "unknown flag: " + flag);
        v.put("state", "0".equals(flag) ? "1" : "2");
        if ("0".equals(flag)) v.put("inoutCount", String.valueOf(Integer.parseInt("0" + v.s("inoutCount")) + 1));
        s.t("visitorRecords").add(0, map("visitorPhone", v.get("visitorPhone"), "cellId", v.get("cellId"), "type", v.get("state"),
                "time", now(), "refuseReason", q.s("refuseReason")));
        return body(map("code", "0", "inoutCount", v.get("inoutCount")), null);
    }

    private Row registerVisitor(Req q) {
        Row house = s.must("houses", "houseCode", q.s("houseCode")), reason = s.find("visitorReasons", "id", q.s("reasonId"));
        Row v = map("id", s.nextId("V"), "code", String.valueOf(100000 + (int) (Math.random() * 900000)), "visitorName", q.s("visitorName"),
                "gender", q.s("gender"), "visitorPhone", q.s("visitorPhone"), "reason", reason == null ? "" : reason.get("name"),
                "date", now().substring(0, 16), "overtime", "", "carNo", q.s("carNo"), "username", house.get("username"),
                "housename", house.get("houseinfo"), "phone", house.get("phone"), "cellId", house.get("cellId"), "houseCode", house.get("houseCode"),
                "companyCode", house.get("companyCode"), "inoutCount", "0", "checkflag", "3", "state", "0");
        s.t("visitors").add(0, v);
        return body(map("id", v.get("id"), "code", v.get("code")), null);
    }

    /** operateType "1" adds a sign point, "2" renames and moves it, "3" starts, "4" stops, "5" deletes it; valid "0" is active, as the app reads it. */
    private Row editSignPoint(Req q) {
        String op = q.s("operateType");
        if ("1".equals(op)) {
            need(q, "name");
            s.t("signPoints").add(map("id", s.nextId("P"), "name", q.s("name"), "valid", "0", "companyCode", q.s("companyCode"),
                    "longitude", q.s("longitude"), "latitude", q.s("latitude")));
        } else if (in(op, "2,3,4,5")) {
            Row p = s.must("signPoints", "id", q.s("signPointId"));
            if ("2".equals(op)) apply(p, q, "name=name", "longitude=longitude", "latitude=latitude");
            if (in(op, "3,4")) p.put("valid", "3".equals(op) ? "0" : "1");
            if ("5".equals(op)) s.t("signPoints").remove(p);
        } else {
            throw new Fail("1", "unknown operateType: " + op);
        }
        return body(map("flag", "0"), null);
    }

    // ---------------------------------------------------------------- meeting rooms

    /** A time as the app writes it, with or without leading zeros ("2027-1-5 6:30"); with pattern "yyyy-MM-dd" a day. */
    private static Date time(String t, String... pattern) {
        try {
            return new SimpleDateFormat(pattern.length > 0 ? pattern[0] : "yyyy-MM-dd HH:mm").parse(t.trim());
        } catch (ParseException e) {
            throw new Fail("1", "bad time: " + t);
        }
    }

    private static String format(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    /** The bookings of a room that hold it (waiting for review or passed). */
    private List<Row> held(Object roomId) {
        List<Row> out = new ArrayList<>();
        for (Row b : s.rows("bookings", "resourceId", str(roomId))) if (in(b.get("state"), "1,2")) out.add(b);
        return out;
    }

    /** The office's rooms with their booked periods ("HH:mm-HH:mm") on the day asked (date, else startTime's day). */
    private Row roomUse(Req q) {
        s.must("offices", "buildingId", q.s("buildingId"));
        List<Row> out = new ArrayList<>();
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd"), hm = new SimpleDateFormat("HH:mm");
        String day = !q.s("date").isEmpty() ? ymd.format(time(q.s("date"), "yyyy-MM-dd"))
                : !q.s("startTime").isEmpty() ? ymd.format(time(q.s("startTime"))) : today();
        for (Row room : filter(s.rows("rooms", "buildingId", q.s("buildingId")), q, "meetingRoomId=resourceId")) {
            List<String> used = new ArrayList<>();
            for (Row b : held(room.get("resourceId"))) {
                Date st = time(b.s("startTime")), en = time(b.s("endTime"));
                if (ymd.format(st).equals(day)) used.add(hm.format(st) + "-" + hm.format(en));
            }
            Row v = view(room);
            v.put("usedTimes", used);
            out.add(v);
        }
        return body(null, out);
    }

    /** A booking waits for review (state "1"); a period that overlaps a held booking of the room fails. */
    private Row book(Req q) {
        Row room = s.must("rooms", "resourceId", q.s("resourceId")), office = s.must("offices", "buildingId", room.s("buildingId"));
        String st = q.s("startTime"), en = q.s("endTime");
        if (!time(en).after(time(st))) throw new Fail("1", "endTime must be after startTime");
        for (Row b : held(room.get("resourceId"))) {
            if (time(st).before(time(b.s("endTime"))) && time(en).after(time(b.s("startTime")))) throw new Fail("2", "该时段已被预订");
        }
        Row b = map("orderId", s.nextId("B"), "resourceId", room.get("resourceId"), "staffId", q.s("staffId"), "companyCode", q.s("companyCode"),
                "theme", q.s("theme"), "remark", q.s("remark"), "startTime", st, "endTime", en,
                "ordertime", format("yyyy-MM-dd HH:mm", time(st)) + "-" + format("HH:mm", time(en)),
                "address", office.get("buildingName") + " " + room.get("resourceName"), "state", "1", "cantCancel", "0",
                "auditor", office.get("auditor"), "reason", "");
        s.t("bookings").add(0, b);
        return body(view(b), null);
    }

    /** type "0": my bookings; "1": those of the offices I review; grouped by day, latest first. */
    private Row myBookings(Req q) {
        Row me = s.must("staff", "staffId", q.s("staffId"));
        Map<String, Row> days = new TreeMap<>(Collections.reverseOrder());
        for (Row b : s.t("bookings")) {
            Row room = s.find("rooms", "resourceId", b.s("resourceId"));
            Row office = room == null ? null : s.find("offices", "buildingId", room.s("buildingId"));
            boolean mine = "0".equals(q.s("type")) ? q.s("staffId").equals(b.get("staffId"))
                    : office != null && me.s("staffName").equals(office.get("auditor"));
            if (mine) {
                days.computeIfAbsent(format("yyyy-MM-dd", time(b.s("startTime"))), d -> map("date", d)).list("list").add(view(b));
            }
        }
        return body(null, page(new ArrayList<>(days.values()), q, 10));
    }

    // ---------------------------------------------------------------- call centre

    private double owed(String tel) {
        double sum = 0;
        for (Row bill : s.rows("bills", "telNo", tel, "payTag", "0")) sum += Double.parseDouble(bill.s("fee"));
        return sum;
    }

    /** A call record (its id in "type") with the counts of the caller's orders (all, open), complaints and calls, and the unpaid bills. */
    private Row callDetail(Req q) {
        Row call = view(s.must("calls", "id", q.s("type")));
        String tel = call.s("telNo");
        List<Row> orders = s.rows("orders", "repairtel", tel);
        long open = orders.stream().filter(o -> in(o.get("repairState"), OPEN)).count();
        call.putAll(map("repairCount", String.valueOf(orders.size()), "complainCount", String.valueOf(s.rows("complaints", "ownerPhone", tel).size()),
                "counta", String.valueOf(orders.size()), "countb", String.valueOf(open),
                "countc", String.valueOf(s.rows("calls", "telNo", tel).size()),
                "arrearage", String.format("%.2f", owed(tel))));
        return body(call, null);
    }

    /** The bills of the phone's houses, a page at a time, grouped by house and then by month. */
    private Row costInfo(Req q) {
        Map<String, Row> houses = new TreeMap<>();
        for (Row b : page(s.rows("bills", "telNo", q.s("houseId")), q, 10)) {
            Row house = houses.computeIfAbsent(b.s("houseinfo"), h -> map("houseinfo", h));
            List<Row> months = house.list("timeList");
            if (months.isEmpty() || !b.s("ymd").equals(months.get(months.size() - 1).s("ymd"))) months.add(map("ymd", b.get("ymd")));
            months.get(months.size() - 1).list("billList").add(view(b));
        }
        return body(map("arrearage", String.format("%.2f", owed(q.s("houseId"))), "result", new ArrayList<>(houses.values())), null);
    }

    // ---------------------------------------------------------------- quality

    private Row taskMonths(Req q) {
        Map<String, Row> months = new TreeMap<>();
        for (Row t : filter(s.t("qtasks"), q, "planId", "companyCode")) {
            Row m = months.computeIfAbsent(t.s("month"), k -> map("month", k, "taskCount", "0", "finishCount", "0"));
            m.put("taskCount", String.valueOf(Integer.parseInt(m.s("taskCount")) + 1));
            if ("1".equals(t.get("taskState"))) m.put("finishCount", String.valueOf(Integer.parseInt(m.s("finishCount")) + 1));
        }
        return body(null, new ArrayList<>(months.values()));
    }

    /** Scores from the phone (body.list of tasks with their scoreItemList); a task whose items are all scored is done (flag "1"); answers the count scored. */
    private Row scoreTasks(Req q) {
        List<Row> out = new ArrayList<>();
        for (Object sent : q.list) {
            Row task = s.must("qtasks", "taskId", ((Row) sent).s("taskId"));
            for (Row score : ((Row) sent).list("scoreItemList")) {
                for (Row item : task.list("scoreItemList")) {
                    if (!item.s("scoreItemId").equals(score.s("scoreItemId"))) continue;
                    for (String f : new String[]{"currentScore", "currentFlag", "reduceReason", "suggest", "pictureList"}) {
                        if (score.get(f) != null) item.put(f, score.get(f));
                    }
                    item.put("commitFlag", "1");
                }
            }
            long scored = task.list("scoreItemList").stream().filter(i -> "1".equals(i.get("commitFlag"))).count();
            boolean done = scored == task.list("scoreItemList").size();
            task.put("finshScoreItemCount", String.valueOf(scored));
            if (done) task.put("taskState", "1");
            out.add(map("taskId", task.get("taskId"), "flag", done ? "1" : "0", "taskTimeFlag", task.get("taskTimeFlag"),
                    "finshScoreItemCount", task.get("finshScoreItemCount")));
        }
        return body(null, out);
    }

    /**
     * Rectification feedback (body.list of {taskScoreId, currentFlag, feedBack, pictureDatas}) or, with flag
     * "2", a hand-over to staffCode; each is logged, and a task whose items all have feedback is finished.
     * Items sent with either flag are submitted (currentFlag "2"), as the app marks them.
     */
    private Row rectify(Req q) {
        Row task = s.must("rectifies", "taskId", q.s("taskId"));
        if ("2".equals(q.s("flag"))) {
            need(q, "staffCode");
            task.put("staffCode", handler(q.s("staffCode")).get("staffCode"));
        }
        for (Object sent : q.list) {
            for (Row item : task.list("scoreItemList")) {
                if (!item.s("taskScoreId").equals(((Row) sent).s("taskScoreId"))) continue;
                item.putAll(map("feedBack", ((Row) sent).get("feedBack"), "currentFlag", in(q.s("flag"), "1,2") ? "2" : ((Row) sent).get("currentFlag")));
                if (((Row) sent).get("pictureDatas") != null) item.put("fdPicList", ((Row) sent).list("pictureDatas"));
            }
        }
        boolean done = task.list("scoreItemList").stream().noneMatch(i -> i.s("feedBack").isEmpty());
        if (done) task.put("finishFlag", "1");
        task.list("logList").add(map("state", done ? "已完成" : "整改中", "reason", q.s("reason"),
                "operation", "2".equals(q.s("flag")) ? "转派" : "整改反馈", "time", now()));
        return body(map("taskId", task.get("taskId"), "flag", "1", "taskTimeFlag", task.get("taskTimeFlag")), null);
    }

    /** Keeps the pictures in the score item's pictureList, or with flag "QC_FD" in the rectify item's fdPicList (by taskScoreId). */
    private Row qualityPics(Req q) {
        boolean feedback = "QC_FD".equals(q.s("flag"));
        Row item = null;
        for (Row i : s.must(feedback ? "rectifies" : "qtasks", "taskId", q.s("taskId")).list("scoreItemList")) {
            if (i.s("taskScoreId").equals(q.s("taskScoreId"))) item = i;
        }
        if (item == null) throw new Fail("1", "no such taskScoreId: " + q.s("taskScoreId"));
        List<Row> stored = s.store(q);
        for (Row p : stored) {
            item.list(feedback ? "fdPicList" : "pictureList").add(map("type", feedback ? "2" : "1", "pictureId", p.get("picId"),
                    "pictureUrl", p.get("picUrl"), "pictureSmallUrl", p.get("picSmallUrl")));
        }
        return body(map("picList", stored), stored);
    }

    /** A house-inspection room with its count of open problems. */
    private Row room(Row room) {
        Row v = view(room);
        v.put("problemNum", String.valueOf(s.rows("problems", "roomId", room.s("roomId"), "stateName", "待整改").size()));
        return v;
    }
}
