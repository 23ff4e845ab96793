package standin;

import static standin.Server.*;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had: the routing table of every call in
 * unnamed.PmsApiService (POST api/&lt;name&gt;), each mapped to a generic handler of Server (list,
 * get, add, set, del, upload) over a table of seed.json, or to one of the handlers below where a
 * call does more (sign-in, menus, the work-order flow, bookings, visitor checks, approvals...).
 * Request field names are those that unnamed.RequestBuilder and the screens put in body.data.
 */
class Api {

    private final Server s;
    private static final String[] NONE = {};
    /** AddressBook / StaffData fields over a staff row. */
    private static final String[] BOOK = {"code=staffCode", "staffTel=staffPhone", "pic=headImage"};
    /** VisitorHoseInfoData / VisitorRoomData spellings over a house row. */
    private static final String[] HOUSE = {"houseInfo=houseinfo", "userName=username"};
    /** Pending and handled order states. */
    private static final String OPEN = ",1,2,3,4,7,", DONE = ",5,6,";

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

    void register() {
        s.bare.add("updateOrder");
        s.bare.add("commitQualityCheck");
        // sign-in, staff, menus, companies
        r("signIn", this::signIn, "userPhone", "password");
        r("updateStaffSettings", this::updateStaffSettings, "password", "companyCode", "staffCode");
        r("getAdminMenu", this::adminMenu, "companyCode");
        r("getUserMenus", this::userMenus, "companyCode", "menuId");
        r("getStaffList", s.list("staff", 20, BOOK, "companyCode", "deptId", "keyword~staffName+staffPhone"), "companyCode");
        r("getStaffParams", s.list("busiTypes", "companyCode"), "companyCode");
        r("getCompanyList", this::companyList, "staffId");
        r("getRadarChart", s.get("radar", NONE, "companyCode"), "staffId");

        // address book and departments
        Handler book = s.list("staff", 20, BOOK, "companyCode", "deptId", "keyword~staffName+staffPhone+deptName+job");
        r("obtainContactsList", book, "companyCode");
        r("obtainContactsListRaw", book, "companyCode");
        r("obtainContactsListNew", s.list("depts", 100, as("code=deptId"), "companyCode", "deptId=parentId"), "companyCode");
        Handler forward = q -> forwardReport(q);
        r("submitAddressBookResult", forward, "postId", "code");
        r("transferAddress", forward, "postId", "code");

        // work orders, repair, grab, hang audits
        r("getRepairTypes", s.list("repairTypes", "companyCode"), "companyCode");
        r("getCellInfoByCompany", s.list("cells", 100, NONE, "companyCode", "staffId~cellName+communityName"), "companyCode");
        Handler housesByPhone = s.list("houses", 100, NONE, "key=phone", "value=communityCode");
        r("getCompanyParams", housesByPhone, "key"); // getCompanyParamsCall posts to the same path
        r("saveQualityRectifyResult", this::createOrder, "repairAddress", "phone");
        r("getOrderList", q -> body(null, page(orders(q.s("orgId"), q.s("staffId"), q), q, 10)), "orgId", "type");
        r("getOrderCount", q -> body(map("repairOrderCount",
                String.valueOf(orders(q.s("userId"), q.s("tenantId"), withCategory(q, q.s("state"))).size())), null), "userId", "state");
        r("getOrderDetail", q -> {
            Row order = s.must("orders", "repairid", q.s("repairId"));
            return body(view(order), listOf(order.get("steps")));
        }, "repairId");
        r("getOrderState", this::orderStep, "repairId", "state");
        r("assignOrder", this::assignOrder, "repairId", "staffCode");
        r("updateOrder", q -> {
            Row order = s.must("orders", "repairid", q.s("repairId"));
            handOver(order, q.s("code"), q.s("reason"));
            return body(null, null);
        }, "repairId", "code");
        r("handleOrder", this::complainOrder, "repairId", "reason");
        r("getGrabList", q -> {
            q.data.put("page", q.s("operationType"));
            List<Row> open = s.rows("orders", "companyCode", q.s("companyCode"), "repairState", "1");
            return body(null, views(page(open, q, 30)));
        }, "staffId", "companyCode");
        r("submitStaffRequest", this::grabOrder, "staffId", "repairId");
        r("getCheckTaskTimes", s.list("checks", 10, NONE, "companyCode", "checkFlag", "businessType"), "companyCode", "checkFlag");
        r("submitCheckTaskTime", this::auditHang, "checkId", "executeType");
        r("getGdCollectionFee", s.get("feeConfig", NONE, "token=companyCode"), "token");
        r("getGdHourList", this::hourSearch, "companyCode");
        r("uploadPicture", s.upload());
        r("uploadAttachment", s.upload());
        r("uploadFile", q -> {
            Row row = map("picId", s.nextId("F"), "fileName", q.s("file"), "staffId", q.s("staffId"),
                    "companyCode", q.s("companyCode"), "createTime", now());
            s.t("uploads").add(row);
            return body(null, views(java.util.Collections.singletonList(row)));
        }, "file");

        // device inspection
        r("getInspectionTasks", s.list("tasks", 10, NONE, "staffId", "taskStatus", "ids@busiType"), "staffId", "taskStatus");
        r("getInspectionTask", s.list("tasks", "taskId"), "taskId");
        r("getCheckSubTaskList", q -> {
            Row task = s.must("tasks", "taskId", q.s("taskId"));
            Row head = map("taskId", task.get("taskId"), "timeFlag", q.s("timeFlag"), "status", task.get("status"),
                    "pauseReason", task.get("pauseReason"), "pauseTime", task.get("pauseTime"), "pausePicList", listOf(task.get("pausePicList")));
            return body(head, views(s.rows("subtasks", "taskId", q.s("taskId"))));
        }, "taskId");
        r("takeCheckTask", s.set("tasks", as("taskId"), "taskStatus:=0", "checkText=remark"), "taskId");
        r("confirmCheckTask", s.set("tasks", as("taskId"), "taskStatus:=5", "checkStatus:=1", "checkText=remark"), "taskId");
        r("fetchVisitorPass", q -> {
            s.must("tasks", "taskId", q.s("taskId"));
            return s.add("taskReviews", "reviewId").run(q);
        }, "taskId");
        r("uploadInspectionPics", this::inspectionPics, "taskId");
        r("fetchResource", s.add("scans", "scanId"), "id");
        r("getEquipmentList", s.list("equipRecords", 10, NONE, "id=equipId", "flag"), "id");
        r("getEquipmentInfo", s.get("equipment", NONE, "id"), "id");

        // reports
        r("getReportTypes", s.list("reportTypes", "companyCode"), "companyCode");
        r("getReportCompanies", q -> {
            List<Row> out = new ArrayList<>();
            for (Row c : s.t("companies")) {
                List<Row> depts = new ArrayList<>();
                for (Row d : s.rows("depts", "companyCode", c.s("companyCode"))) {
                    depts.add(map("companyCode", d.get("companyCode"), "deptId", d.get("deptId"), "deptName", d.get("name")));
                }
                out.add(map("companyCode", c.get("companyCode"), "companyName", c.get("companyName"), "deptList", depts));
            }
            return body(null, out);
        }, "companyCode");
        r("commitReport", this::commitReport, "staffId", "typeId", "content");
        r("updateReport", s.set("reports", as("postId"), "content=content"), "postId");
        r("getMyReports", s.list("reports", "staffId", "companyCode"), "staffId");
        r("getWaitingReports", q -> {
            Row me = s.must("staff", "staffId", q.s("staffId"));
            return body(null, views(page(s.rows("reports", "handlerCode", me.s("staffCode"), "state", "0"), q, 10)));
        }, "staffId");
        r("getReportDetail", q -> {
            Row report = s.must("reports", "postId", q.s("postId"));
            return body(view(report), listOf(report.get("pictures")));
        }, "postId");
        r("handleReport", s.set("reports", as("postId"), "state:=1", "stateName:=已处理", "handleContent=content", "star=star"), "postId");
        r("uploadPostPic", s.upload());

        // approvals
        r("getApprovalTasks", s.list("approvals", "userId", "state:=0"), "userId");
        r("getApprovalProcesses", q -> {
            s.must("approvals", "proc_inst_id", q.s("procInstId"));
            return body(null, views(s.rows("approvalSteps", "proc_inst_id", q.s("procInstId"))));
        }, "procInstId");
        r("approveTask", this::approve, "procInstId", "taskId", "actionValue");

        // visitors
        r("getRegistrationList", this::registrations, "companyCode");
        r("getVisitApplyDetail", q -> {
            if (q.s("id").isEmpty() && q.s("code").isEmpty()) throw new Fail("1", "missing field: id");
            List<Row> found = filter(s.t("visitors"), q, "id", "code");
            if (found.isEmpty()) throw new Fail("2", "unknown visitor");
            return body(view(found.get(0)), null);
        });
        r("passOrRefuseVisitors", this::checkVisitor, "id", "flag");
        r("getVisitorRecords", s.list("visitorRecords", 10, NONE, "phone=visitorPhone", "cellId"), "phone");
        r("getVisitorHouseInfo", s.list("houses", 20, HOUSE, "buildingCode", "houseName~houseName+houseinfo"), "buildingCode");
        r("getVisitorRooms", s.list("houses", 100, HOUSE, "telNo=phone", "companyCode"), "telNo");
        r("getVisitorReasons", s.list("visitorReasons", "companyCode"), "companyCode");
        r("getVisitorSettings", s.list("cells", 100, NONE, "companyCode"), "companyCode");
        r("getCellSettings", s.list("buildings", 100, NONE, "cellId"), "cellId");
        r("registerVisitor", this::registerVisitor, "houseCode", "visitorName", "visitorPhone");

        // sign points and daily sign-in
        r("getSignPoints", s.list("signPoints", 100, NONE, "propertyId=companyCode"), "propertyId");
        r("getSignPoint", this::editSignPoint, "staffId", "companyCode", "operateType");
        r("updateSignPoint", q -> {
            s.must("staff", "staffId", q.s("staffId"));
            s.t("signIns").add(map("staffId", q.s("staffId"), "companyCode", q.s("companyCode"), "date", today(),
                    "time", now(), "longitude", q.s("longitude"), "latitude", q.s("latitude")));
            return body(map("flag", "0"), null);
        }, "staffId", "companyCode");
        r("getSignPointCheck", q -> body(map("flag",
                s.find("signIns", "staffId", q.s("staffId"), "companyCode", q.s("companyCode"), "date", today()) == null ? "0" : "1"), null),
                "staffId", "companyCode");

        // notices and messages
        Handler notices = q -> {
            List<Row> rows = filter(s.t("notices"), q, "communityId=companyCode", "noticeType", "createTime>createTime");
            return body(map("announcementUrl", rows.isEmpty() ? "" : rows.get(0).get("announcementUrl")), views(rows));
        };
        r("getPropertyNotices", notices, "communityId");
        r("refreshPropertyNotices", notices, "communityId");
        r("getMeetingMessages", s.list("messages", 100, NONE, "communityId=companyCode", "userId=staffCode", "messageType"), "communityId");

        // meeting rooms
        r("getMeetingRoomTypes", this::officeRooms);
        r("getScheduledRooms", this::roomUse, "buildingId");
        r("getScheduledOffices", q -> {
            Map<String, Row> cities = new LinkedHashMap<>();
            for (Row o : s.t("offices")) {
                Row city = cities.computeIfAbsent(o.s("cityName"),
                        c -> map("cityName", c, "officeList", new ArrayList<>()));
                listOf(city.get("officeList")).add(map("buildingId", o.get("buildingId"), "buildingName", o.get("buildingName")));
            }
            return body(null, new ArrayList<>(cities.values()));
        }, "staffId");
        r("scheduleMeetingRoom", this::book, "staffId", "resourceId", "startTime", "endTime", "theme");
        r("getMyScheduledList", this::myBookings, "staffId", "type");
        r("cancelScheduledRoom", q -> {
            Row b = s.must("bookings", "orderId", q.s("orderId"));
            if ("4".equals(b.get("state")) || "1".equals(b.get("cantCancel"))) throw new Fail("2", "预订不能取消");
            apply(b, q, "state:=4", "reason=reason");
            return body(view(b), null);
        }, "orderId");
        r("getScheduledDetail", s.get("bookings", NONE, "orderId"), "orderId");
        r("updateSchedule", q -> {
            Row b = s.must("bookings", "orderId", q.s("orderId"));
            if (!"1".equals(b.get("state")) || !(",2,3,").contains("," + q.s("state") + ",")) throw new Fail("2", "预订已审核");
            Row me = s.find("staff", "staffId", q.s("staffId"));
            apply(b, q, "state=state", "reason=reason");
            if (me != null) b.put("auditor", me.get("staffName"));
            return body(null, null);
        }, "orderId", "state");

        // call centre
        r("getServiceContacts", s.list("calls", 100, NONE, "companyCode", "tel~telNo"), "companyCode");
        r("getServiceBaseDetail", this::callDetail, "type");
        r("getServiceHistory", s.list("calls", 10, NONE, "companyCode", "houseId=telNo"), "houseId");
        r("getServiceCostInfo", this::costInfo, "houseId");
        r("getServiceRepairInfo", q -> {
            List<Row> rows = new ArrayList<>();
            int done = 0;
            for (Row o : filter(s.t("orders"), q, "keyWord=repairtel", "companyCode")) {
                String st = o.s("repairState");
                done += DONE.contains("," + st + ",") ? 1 : 0;
                rows.add(map("id", o.get("repairid"), "repairName", o.get("repairTypeName"), "repairAddress", o.get("repairaddress"),
                        "satisfaction", o.get("satisfaction"), "repairState", st, "state", stateName(st), "stateCode", st, "ymd", o.get("createTime")));
            }
            return body(map("counta", String.valueOf(rows.size()), "countb", String.valueOf(done), "result", page(rows, q, 10)), null);
        }, "keyWord");
        r("getServiceComplaintInfo", q -> body(map("result",
                page(views(filter(s.t("complaints"), q, "keyWord=ownerPhone", "companyCode"), "ymd=complainDate", "state=stateName"), q, 10)), null),
                "keyWord");
        r("getServiceWhiteNodes", s.list("whiteNodes", 100, NONE, "staffCode", "tel~telNo"), "staffCode");
        r("getServiceControlRaw", q -> {
            if (s.find("whiteNodes", "telNo", q.s("telNo"), "staffCode", q.s("staffCode")) != null) throw new Fail("2", "号码已在白名单");
            return s.add("whiteNodes", "id").run(q);
        }, "telNo", "staffCode");
        r("submitServiceWhiteNode", s.del("whiteNodes", "id"), "id");
        r("uploadPhoneRecord", q -> {
            s.t("calls").add(0, map("id", s.nextId("T"), "telNo", q.s("telNo"), "recordtype", q.s("recordType"), "duration", q.s("duration"),
                    "successFlag", q.s("successFlag"), "createTime", q.s("createTime").isEmpty() ? now() : q.s("createTime"),
                    "companyCode", q.s("companyCode"), "userId", q.s("userId"), "username", "", "address", "", "gender", "", "url", ""));
            return body(map("id", q.s("id")), null);
        }, "id", "telNo");

        // quality checks and rectification
        r("getQualityCheckPlans", s.list("plans", 100, NONE, "companyCode"), "companyCode");
        r("getQualityCheckTasks", s.list("qtasks", 100, NONE, "companyCode", "planId", "month"), "planId");
        r("getQualityCheckTaskMonth", this::taskMonths, "planId");
        r("getQualityResponseTasks", this::scoreTasks, "planId");
        r("commitQualityCheck", s.add("feedback", "feedbackId"), "content");
        r("getQualityRectifyList", s.list("rectifies", 100, NONE, "companyCode", "staffCode", "planId"), "companyCode");
        r("commitQualityRectify", this::rectify, "taskId");
        r("uploadQualityCheckPic", s.upload());

        // complaints
        r("getComplainList", s.list("complaints", 10, NONE, "companyCode", "staffId=handlerId", "conditionCode", "state:=0"), "companyCode");
        r("getHandledComplainList", s.list("complaints", 10, NONE, "companyCode", "staffId=handlerId", "conditionCode", "state:=1"), "companyCode");
        r("getComplainDetail", s.get("complaints", NONE, "complainId"), "complainId");
        r("getComplainConditions", s.list("complainConditions", 100, NONE, "companyCode"), "companyCode");

        // meter reading
        r("getMeterReadTasks", s.list("meterTasks", 100, NONE, "companyCode", "staffCode"), "companyCode");
        r("getMeterReadTaskItems", s.list("meterItems", 100, NONE, "taskId"), "taskId");
        r("getMeterReadUnits", s.list("meterUnits", 100, NONE, "taskId", "buildingCode"), "taskId");
        r("getMeterReadDetails", s.list("meterDetails", 100, NONE, "taskId", "buildingCode=buildCode", "buildCode", "unitCode", "houseCode"), "taskId");
        r("commitMeterRead", q -> {
            Row d = s.one("meterDetails", q, "taskId", "meterId");
            d.put("currenteRecordData", q.s("currenteRecordData"));
            d.put("currenteRecordDate", q.s("currenteRecordDate").isEmpty() ? today() : q.s("currenteRecordDate"));
            d.put("checkState", "1");
            return body(map("taskId", d.get("taskId"), "meterId", d.get("meterId"), "houseCode", d.get("houseCode"),
                    "currenteRecordData", d.get("currenteRecordData"), "currenteRecordDate", d.get("currenteRecordDate")), null);
        }, "taskId", "meterId", "currenteRecordData");

        // house inspection
        r("getBatchInfo", s.get("batches", NONE, "companyCode"), "companyCode");
        r("getHouseInspectInfo", s.list("houseChecks", 20, NONE, "batchId", "keyword~houseName"), "batchId");
        r("getHouseCache", q -> {
            Row house = s.must("houseChecks", "houseId", q.s("houseId"));
            List<Row> rooms = new ArrayList<>();
            for (Row room : s.rows("hrooms", "houseId", q.s("houseId"))) rooms.add(room(room));
            return body(map("houseId", house.get("houseId"), "houseName", house.get("houseName"), "roomList", rooms), null);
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
            Row house = s.must("houseChecks", "houseId", q.s("houseId"));
            house.put("stateName", s.rows("problems", "houseId", q.s("houseId"), "stateName", "待整改").isEmpty() ? "已验收" : "待整改");
            return body(null, null);
        }, "houseId");
    }

    // ---------------------------------------------------------------- sign-in, menus

    /** One entry per company the phone's staff rows belong to; each carries the company list. */
    private Row signIn(Req q) {
        List<Row> rows = s.rows("staff", "staffPhone", q.s("userPhone"));
        if (rows.isEmpty()) throw new Fail("2", "账号不存在");
        rows = s.rows("staff", "staffPhone", q.s("userPhone"), "password", q.s("password"));
        if (rows.isEmpty()) throw new Fail("2", "密码错误");
        List<Row> companies = new ArrayList<>();
        for (Row row : rows) {
            companies.add(view(s.must("companies", "companyCode", row.s("companyCode"))));
        }
        List<Row> out = new ArrayList<>();
        for (Row row : rows) {
            Row v = view(row);
            Row c = s.find("companies", "companyCode", row.s("companyCode"));
            v.put("companyName", c.get("companyName"));
            v.put("companyLogo", c.get("companyLogo"));
            v.put("companyList", companies);
            out.add(v);
        }
        return body(null, out);
    }

    /** Sets the password of every staff row of the signed-in staff member's phone. */
    private Row updateStaffSettings(Req q) {
        Row me = s.find("staff", "staffCode", q.s("staffCode"), "companyCode", q.s("companyCode"));
        if (me == null) throw new Fail("2", "unknown staffCode: " + q.s("staffCode"));
        for (Row row : s.rows("staff", "staffPhone", me.s("staffPhone"))) row.put("password", q.s("password"));
        return body(null, null);
    }

    private Row adminMenu(Req q) {
        List<Row> menus = views(s.rows("menus", "companyCode", q.s("companyCode")));
        String time = "";
        for (Row m : menus) time = m.s("updateTime").compareTo(time) > 0 ? m.s("updateTime") : time;
        return body(map("needUpdate", menus.isEmpty() ? "0" : "1", "updateTime", time), menus);
    }

    /** View rights: every second-level code of the menu; operate rights: those marked operate "1". */
    private Row userMenus(Req q) {
        Row menu = s.find("menus", "companyCode", q.s("companyCode"), "firstMenuId", q.s("menuId"));
        if (menu == null) throw new Fail("2", "unknown menuId: " + q.s("menuId"));
        List<Row> view = new ArrayList<>(), operate = new ArrayList<>();
        for (Row second : listOf(menu.get("secondMenuList"))) {
            Row code = map("menuSecondCode", second.get("secondMenuCode"));
            view.add(code);
            if ("1".equals(second.get("operate"))) operate.add(code);
        }
        return body(map("menuAuthorList", view, "operateAuthorList", operate), null);
    }

    private Row companyList(Req q) {
        Row me = s.must("staff", "staffId", q.s("staffId"));
        List<Row> companies = new ArrayList<>();
        for (Row row : s.rows("staff", "staffPhone", me.s("staffPhone"))) {
            companies.add(view(s.must("companies", "companyCode", row.s("companyCode"))));
        }
        return body(null, java.util.Collections.singletonList(map("companyList", companies)));
    }

    // ---------------------------------------------------------------- work orders

    private static Req withCategory(Req q, String category) {
        q.data.put("category", category);
        return q;
    }

    /**
     * The orders a list shows: of the companies named (or the staff member's company), type "3" all of
     * them, other types those the staff member handles; category "1" open, "2" done, "5" key orders.
     */
    private List<Row> orders(String staffId, String companyCode, Req q) {
        String companies = "," + (q.s("companyIds").isEmpty() ? companyCode : q.s("companyIds")) + ",";
        String category = q.s("category"), keyword = q.s("keyword");
        List<Row> out = new ArrayList<>();
        for (Row o : s.t("orders")) {
            String state = "," + o.s("repairState") + ",";
            boolean ok = companies.contains("," + o.s("companyCode") + ",")
                    && ("3".equals(q.s("type")) || staffId.equals(o.s("handlerId")))
                    && (!"1".equals(category) || OPEN.contains(state))
                    && (!"2".equals(category) || DONE.contains(state))
                    && (!"5".equals(category) || "1".equals(o.get("isKey")))
                    && (keyword.isEmpty() || (o.s("repairreason") + o.s("repairaddress")).contains(keyword));
            if (ok) out.add(view(o));
        }
        return out;
    }

    private static String stateName(String state) {
        String[] names = {"", "提交", "派单", "挂起", "维修中", "完成", "完成回访", "挂起待审核"};
        int i = "1234567".indexOf(state) + 1;
        return names[i];
    }

    /** Fills step slot i of an order (0 dispatch, 1 arrival, 2 hang, 3 finish), padding earlier slots. */
    private static void step(Row order, int i, String first, String second) {
        List<Row> steps = listOf(order.get("steps"));
        order.put("steps", steps);
        while (steps.size() <= i) steps.add(map("updataTime", "", "firstParam", "", "secondParam", ""));
        steps.set(i, map("updataTime", now(), "firstParam", first, "secondParam", second));
    }

    private static void pictures(Row order, String list, String urlKey, String smallKey, String... urls) {
        List<Row> pics = listOf(order.get(list));
        order.put(list, pics);
        for (String url : urls) if (!url.isEmpty()) pics.add(map(urlKey, url, smallKey, url));
    }

    /** A repair report becomes a new order in state "1" (submitted) of the receiving company. */
    private Row createOrder(Req q) {
        String company = q.s("receiveCompanyCode").isEmpty() ? q.s("companyCode") : q.s("receiveCompanyCode");
        s.must("companies", "companyCode", company);
        Row type = s.find("repairTypes", "repairCode", q.s("repairCode"));
        Row o = map("repairid", s.nextId("R"), "companyCode", company, "repairState", "1",
                "repairTypeName", type == null ? "" : type.get("repairName"), "repairTypeCode", q.s("repairCode"),
                "repairperson", q.s("repairPerson"), "repairtel", q.s("phone"), "repairreason", q.s("repairContent"),
                "repairaddress", q.s("repairAddress"), "houseCode", q.s("houseCode"), "handlerId", "", "handlerName", "",
                "assistFlag", "0", "checkId", "", "isComplaint", "0", "isShowButton", "0", "isKey", "0", "hasCol", "1", "hasFee", "1",
                "satisfaction", "", "satisfactionmsg", "", "createTime", now(), "steps", new ArrayList<>());
        pictures(o, "pictureUrlList", "entireUrl", "entireSmallUrl", q.s("imageUrl1"), q.s("imageUrl2"));
        s.t("orders").add(0, o);
        return body(map("repairid", o.get("repairid")), null);
    }

    private Row handler(String code) {
        Row staff = s.find("staff", "staffCode", code);
        if (staff == null) staff = s.find("depts", "deptId", code);
        if (staff == null) throw new Fail("2", "unknown staff code: " + code);
        return staff;
    }

    private void handOver(Row order, String code, String note) {
        Row to = handler(code);
        String name = str(to.containsKey("staffName") ? to.get("staffName") : to.get("name"));
        order.put("handlerId", to.containsKey("staffId") ? to.get("staffId") : to.get("deptId"));
        order.put("handlerName", name);
        order.put("repairState", "1".equals(order.get("repairState")) ? "2" : order.get("repairState"));
        step(order, 0, name, note);
    }

    private Row assignOrder(Req q) {
        Row o = s.must("orders", "repairid", q.s("repairId"));
        if (!"1".equals(o.get("repairState"))) return body(map("flag", "0", "msg", "工单已派出", "repairid", o.get("repairid")), null);
        handOver(o, q.s("staffCode"), q.s("description"));
        return body(map("flag", "1", "msg", "派单成功", "repairid", o.get("repairid")), null);
    }

    private Row grabOrder(Req q) {
        Row o = s.must("orders", "repairid", q.s("repairId"));
        Row me = s.must("staff", "staffId", q.s("staffId"));
        if (!"1".equals(o.get("repairState"))) return body(map("flag", "0"), null);
        handOver(o, me.s("staffCode"), "抢单");
        return body(map("flag", "1", "repairid", o.get("repairid")), null);
    }

    /**
     * Order steps: "1" arrival (2 to 4), "2" hang request (2 or 4 to 7, with a hang audit record),
     * "3" unhang (3 to 4), "4" finish (4 to 5).
     */
    private Row orderStep(Req q) {
        Row o = s.must("orders", "repairid", q.s("repairId"));
        String state = o.s("repairState"), step = q.s("state");
        String[][] moves = {{"1", ",2,", "4"}, {"2", ",2,4,", "7"}, {"3", ",3,", "4"}, {"4", ",4,", "5"}};
        String[] move = null;
        for (String[] m : moves) if (m[0].equals(step)) move = m;
        if (move == null) throw new Fail("1", "unknown state: " + step);
        if (!move[1].contains("," + state + ",")) throw new Fail("2", "工单状态已变更");
        o.put("repairState", move[2]);
        if ("1".equals(step)) {
            step(o, 1, q.s("time"), q.s("content"));
            pictures(o, "presentUrlList", "presentPicture", "presentPictureSmall", q.s("pic1"), q.s("pic2"));
        } else if ("2".equals(step)) {
            step(o, 2, q.s("content"), q.s("time"));
            pictures(o, "hangUrlList", "hangPicture", "hangPictureSmall", q.s("pic1"), q.s("pic2"));
            String checkId = s.nextId("K");
            o.put("checkId", checkId);
            s.t("checks").add(0, map("checkId", checkId, "businessId", o.get("repairid"), "businessType", "0", "title", o.get("repairTypeName"),
                    "mainTitle", q.s("content"), "applyName", o.get("handlerName"), "applyTime", now(), "repairState", "7",
                    "checkFlag", "0", "companyCode", o.get("companyCode")));
        } else if ("4".equals(step)) {
            step(o, 3, "5", q.s("content"));
            pictures(o, "repairUrlList", "repairPicture", "repairPictureSmall", q.s("finishPic1"), q.s("finishPic2"));
            apply(o, q, "totalFee=totalFee", "fee=fee", "workHourId=workHourId");
            if (q.data.get("feeItems") instanceof List) o.put("feeItems", q.data.get("feeItems"));
        }
        return body(map("repairId", o.get("repairid"), "repairState", o.get("repairState")), null);
    }

    private Row complainOrder(Req q) {
        Row o = s.must("orders", "repairid", q.s("repairId"));
        if ("1".equals(o.get("isComplaint"))) throw new Fail("2", "该工单已申诉");
        o.put("isComplaint", "1");
        o.put("isShowButton", "1");
        o.put("complaintReason", q.s("reason"));
        return body(null, null);
    }

    /** Hang audit: executeType "0" passes (7 to 3), "1" rejects (7 to 4), "2" unhangs (3 to 4). */
    private Row auditHang(Req q) {
        Row check = s.must("checks", "checkId", q.s("checkId"));
        String type = q.s("executeType");
        if (!",0,1,2,".contains("," + type + ",")) throw new Fail("1", "unknown executeType: " + type);
        Row o = s.find("orders", "repairid", check.s("businessId"));
        String from = "2".equals(type) ? "3" : "7";
        if (!"2".equals(type) && !"0".equals(check.get("checkFlag"))) throw new Fail("2", "该挂单已审核");
        if (o != null && !from.equals(o.get("repairState"))) throw new Fail("2", "工单状态已变更");
        String to = "0".equals(type) ? "3" : "4";
        if (!"2".equals(type)) check.put("checkFlag", "0".equals(type) ? "1" : "2");
        check.put("repairState", to);
        check.put("executeContent", q.s("executeContent"));
        if (o != null) o.put("repairState", to);
        return body(view(check), null);
    }

    /** The work-hour leaves of the company's collection tree whose title holds the search text. */
    private Row hourSearch(Req q) {
        Row config = s.must("feeConfig", "companyCode", q.s("companyCode"));
        List<Row> out = new ArrayList<>();
        leaves(listOf(config.get("collections")), q.s("searchText"), out);
        return body(null, out);
    }

    private static void leaves(List<Row> nodes, String text, List<Row> out) {
        for (Row n : nodes) {
            if (!n.s("workHour").isEmpty() && n.s("name").contains(text)) {
                out.add(map("workHourId", n.get("id"), "title", n.get("name"), "workHour", n.get("workHour")));
            }
            leaves(listOf(n.get("subList")), text, out);
            leaves(listOf(n.get("workHourList")), text, out);
        }
    }

    // ---------------------------------------------------------------- inspection pictures, reports

    /** Keeps the pictures and adds them to the sub task's picList, or to the task's report (type 7) or pause (6) pictures. */
    private Row inspectionPics(Req q) {
        Row task = s.must("tasks", "taskId", q.s("taskId"));
        Row target = q.s("subTaskId").isEmpty() ? task : s.must("subtasks", "subTaskId", q.s("subTaskId"));
        List<Row> stored = s.store(q);
        String list = target != task ? "picList" : "6".equals(q.s("type")) ? "pausePicList" : "reportPicList";
        List<Row> pics = listOf(target.get(list));
        target.put(list, pics);
        for (Row p : stored) pics.add(map("picId", p.get("picId"), "picUrl", p.get("picUrl"),
                "smallUrl", p.get("smallUrl"), "picName", p.get("picName"), "type", p.get("type")));
        return body(null, stored);
    }

    private Row commitReport(Req q) {
        Row me = s.must("staff", "staffId", q.s("staffId"));
        Row type = s.must("reportTypes", "typeId", q.s("typeId"));
        List<Row> pictures = new ArrayList<>();
        for (String id : q.s("picIds").split(",")) {
            Row up = s.find("uploads", "picId", id.trim());
            if (up != null) pictures.add(map("picId", up.get("picId"), "picUrl", up.get("picUrl")));
        }
        String postId = s.nextId("P");
        s.t("reports").add(0, map("postId", postId, "typeId", q.s("typeId"), "typeName", type.get("typeName"), "content", q.s("content"),
                "staffId", q.s("staffId"), "staffName", me.get("staffName"), "companyCode", me.get("companyCode"), "deptId", q.s("deptId"),
                "handlerCode", q.s("handlerCode"), "fromName", me.get("staffName"), "address", me.s("deptName"),
                "date", now(), "state", "0", "stateName", "待处理", "star", "0", "taskId", q.s("taskId"), "pictures", pictures));
        return body(map("postId", postId), null);
    }

    /** Hands a report on to another staff member (the address book's code). */
    private Row forwardReport(Req q) {
        Row report = s.must("reports", "postId", q.s("postId"));
        Row to = handler(q.s("code"));
        Row from = s.find("staff", "staffId", q.s("staffId"));
        report.put("handlerCode", to.containsKey("staffCode") ? to.get("staffCode") : to.get("deptId"));
        report.put("fromName", from == null ? "" : from.get("staffName"));
        report.put("forwardReason", q.s("reason"));
        return body(null, null);
    }

    // ---------------------------------------------------------------- approvals, visitors, sign points

    /** Replies {flag, msg} in the body, as ApprovalDealListPresenter reads it. */
    private Row approve(Req q) {
        Row a = s.find("approvals", "proc_inst_id", q.s("procInstId"), "task_id", q.s("taskId"));
        if (a == null) throw new Fail("2", "unknown approval task: " + q.s("taskId"));
        if (!"0".equals(a.get("state"))) return map("flag", "0", "msg", "该审批已处理", "data", map(), "list", new ArrayList<>());
        a.put("state", q.s("actionValue"));
        Row me = s.find("staff", "userId", q.s("userId"));
        String who = me == null ? q.s("userId") : me.s("staffName");
        s.t("approvalSteps").add(map("proc_inst_id", q.s("procInstId"), "time", now(),
                "approve_info", who + ("1".equals(q.s("actionValue")) ? " 同意 " : " 驳回 ") + q.s("reason")));
        return map("flag", "1", "msg", "", "data", view(a), "list", new ArrayList<>());
    }

    /** Visitor registrations with the counts of visitors and of passages; timeflag 0 month, 1 week, 2 today. */
    private Row registrations(Req q) {
        String since = "";
        Calendar c = Calendar.getInstance();
        if ("0".equals(q.s("timeflag"))) c.set(Calendar.DAY_OF_MONTH, 1);
        if ("1".equals(q.s("timeflag"))) c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        if (!q.s("timeflag").isEmpty()) since = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        int passages = 0;
        List<Row> rows = new ArrayList<>();
        for (Row v : filter(s.t("visitors"), q, "companyCode", "checkflag", "name~visitorName", "phone~visitorPhone")) {
            if (v.s("date").compareTo(since) < 0) continue;
            rows.add(v);
            passages += Integer.parseInt(v.s("inoutCount").isEmpty() ? "0" : v.s("inoutCount"));
        }
        return body(map("applyCount", String.valueOf(rows.size()), "inoutCount", String.valueOf(passages)),
                views(page(rows, q, 10)));
    }

    /** flag "0" lets the visitor in (one more passage), "1" refuses; both are kept in the visitor's records. */
    private Row checkVisitor(Req q) {
        Row v = s.must("visitors", "id", q.s("id"));
        String flag = q.s("flag");
        if (!",0,1,".contains("," + flag + ",")) throw new Fail("1", "unknown flag: " + flag);
        v.put("state", "0".equals(flag) ? "1" : "2");
        if ("0".equals(flag)) v.put("inoutCount", String.valueOf(Integer.parseInt("0" + v.s("inoutCount")) + 1));
        s.t("visitorRecords").add(0, map("visitorPhone", v.get("visitorPhone"), "cellId", v.get("cellId"),
                "type", "0".equals(flag) ? "1" : "2", "time", now(), "refuseReason", q.s("refuseReason")));
        return body(map("code", v.get("code"), "inoutCount", v.get("inoutCount")), null);
    }

    private Row registerVisitor(Req q) {
        Row house = s.must("houses", "houseCode", q.s("houseCode"));
        Row reason = s.find("visitorReasons", "id", q.s("reasonId"));
        Row v = map("id", s.nextId("V"), "code", String.valueOf(100000 + (int) (Math.random() * 900000)),
                "visitorName", q.s("visitorName"), "gender", q.s("gender"), "visitorPhone", q.s("visitorPhone"),
                "reason", reason == null ? "" : reason.get("name"), "date", now().substring(0, 16), "overtime", "",
                "carNo", q.s("carNo"), "username", house.get("username"), "housename", house.get("houseinfo"), "phone", house.get("phone"),
                "cellId", house.get("cellId"), "houseCode", house.get("houseCode"), "companyCode", house.get("companyCode"),
                "inoutCount", "0", "checkflag", "3", "state", "0");
        s.t("visitors").add(0, v);
        return body(map("id", v.get("id"), "code", v.get("code")), null);
    }

    /** operateType "1" adds, "2" renames and moves, "3" starts, "4" stops, "5" deletes a sign point; flag "0" is success. */
    private Row editSignPoint(Req q) {
        String op = q.s("operateType");
        if ("1".equals(op)) {
            need(q, "name");
            s.t("signPoints").add(map("id", s.nextId("P"), "name", q.s("name"), "valid", "1", "companyCode", q.s("companyCode"),
                    "longitude", q.s("longitude"), "latitude", q.s("latitude")));
            return body(map("flag", "0"), null);
        }
        if (!",2,3,4,5,".contains("," + op + ",")) throw new Fail("1", "unknown operateType: " + op);
        Row p = s.must("signPoints", "id", q.s("signPointId"));
        if ("2".equals(op)) apply(p, q, "name=name", "longitude=longitude", "latitude=latitude");
        if ("3".equals(op) || "4".equals(op)) p.put("valid", "3".equals(op) ? "1" : "0");
        if ("5".equals(op)) s.t("signPoints").remove(p);
        return body(map("flag", "0"), null);
    }

    // ---------------------------------------------------------------- meeting rooms

    private static Date time(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(t.trim());
        } catch (ParseException e) {
            throw new Fail("1", "bad time: " + t);
        }
    }

    private List<Row> activeBookings(Object roomId) {
        List<Row> out = new ArrayList<>();
        for (Row b : s.rows("bookings", "resourceId", str(roomId))) {
            if ("1".equals(b.get("state")) || "2".equals(b.get("state"))) out.add(b);
        }
        return out;
    }

    /** The office (buildingId, else the first) and its rooms. */
    private Row officeRooms(Req q) {
        Row office = q.s("buildingId").isEmpty() ? s.t("offices").get(0) : s.must("offices", "buildingId", q.s("buildingId"));
        List<Row> rooms = views(s.rows("rooms", "buildingId", office.s("buildingId")), "id=resourceId", "name=resourceName");
        return body(map("buildingId", office.get("buildingId"), "buildingName", office.get("buildingName"), "resourceList", rooms), null);
    }

    /** The office's rooms with their booked periods ("HH:mm-HH:mm") on the day asked. */
    private Row roomUse(Req q) {
        s.must("offices", "buildingId", q.s("buildingId"));
        String day = q.s("date").isEmpty() ? (q.s("startTime").length() >= 10 ? q.s("startTime").substring(0, 10) : today()) : q.s("date");
        List<Row> out = new ArrayList<>();
        for (Row room : filter(s.rows("rooms", "buildingId", q.s("buildingId")), q, "meetingRoomId=resourceId")) {
            List<String> used = new ArrayList<>();
            for (Row b : activeBookings(room.get("resourceId"))) {
                String st = b.s("startTime"), en = b.s("endTime");
                if (st.startsWith(day)) used.add(st.substring(11, 16) + "-" + en.substring(11, 16));
            }
            Row v = view(room);
            v.put("usedTimes", used);
            out.add(v);
        }
        return body(null, out);
    }

    /** A booking waits for review (state "1"); a period that overlaps an active booking of the room fails. */
    private Row book(Req q) {
        Row room = s.must("rooms", "resourceId", q.s("resourceId"));
        Row office = s.must("offices", "buildingId", room.s("buildingId"));
        Date start = time(q.s("startTime")), end = time(q.s("endTime"));
        if (!end.after(start)) throw new Fail("1", "endTime must be after startTime");
        for (Row b : activeBookings(room.get("resourceId"))) {
            if (start.before(time(b.s("endTime"))) && end.after(time(b.s("startTime")))) {
                throw new Fail("2", "该时段已被预订");
            }
        }
        String st = q.s("startTime").trim(), en = q.s("endTime").trim();
        Row b = map("orderId", s.nextId("B"), "resourceId", room.get("resourceId"), "staffId", q.s("staffId"),
                "companyCode", q.s("companyCode"), "theme", q.s("theme"), "remark", q.s("remark"), "startTime", st, "endTime", en,
                "ordertime", st + "-" + en.substring(11), "address", office.get("buildingName") + " " + room.get("resourceName"),
                "state", "1", "cantCancel", "0", "auditor", office.get("auditor"), "reason", "");
        s.t("bookings").add(0, b);
        return body(view(b), null);
    }

    /** type "0": my bookings; "1": the bookings of the offices I review. Grouped by day. */
    private Row myBookings(Req q) {
        Row me = s.must("staff", "staffId", q.s("staffId"));
        Map<String, List<Row>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (Row b : s.t("bookings")) {
            Row room = s.find("rooms", "resourceId", b.s("resourceId"));
            Row office = room == null ? null : s.find("offices", "buildingId", room.s("buildingId"));
            boolean mine = "0".equals(q.s("type")) ? q.s("staffId").equals(b.get("staffId"))
                    : office != null && me.s("staffName").equals(office.get("auditor"));
            if (mine) days.computeIfAbsent(b.s("startTime").substring(0, 10), d -> new ArrayList<>()).add(view(b));
        }
        List<Row> out = new ArrayList<>();
        for (Map.Entry<String, List<Row>> e : days.entrySet()) out.add(map("date", e.getKey(), "list", e.getValue()));
        return body(null, page(out, q, 10));
    }

    // ---------------------------------------------------------------- call centre

    /** A call record (id in "type") with the counts of the caller's orders and complaints and the unpaid bills. */
    private Row callDetail(Req q) {
        Row call = s.must("calls", "id", q.s("type"));
        String tel = call.s("telNo");
        double owed = 0;
        for (Row bill : s.rows("bills", "telNo", tel, "payTag", "0")) owed += Double.parseDouble(bill.s("fee"));
        Row v = view(call);
        int open = 0, orders = 0;
        for (Row o : s.rows("orders", "repairtel", tel)) {
            orders++;
            open += OPEN.contains("," + o.s("repairState") + ",") ? 1 : 0;
        }
        v.put("repairCount", String.valueOf(orders));
        v.put("complainCount", String.valueOf(s.rows("complaints", "ownerPhone", tel).size()));
        v.put("counta", String.valueOf(orders));
        v.put("countb", String.valueOf(open));
        v.put("countc", String.valueOf(s.rows("calls", "telNo", tel).size()));
        v.put("arrearage", String.format("%.2f", owed));
        return body(v, null);
    }

    /** The bills of the phone's houses, a page at a time, grouped by house and then by month. */
    private Row costInfo(Req q) {
        List<Row> bills = s.rows("bills", "telNo", q.s("houseId"));
        double owed = 0;
        for (Row b : bills) owed += "0".equals(b.get("payTag")) ? Double.parseDouble(b.s("fee")) : 0;
        Map<String, Map<String, List<Row>>> houses = new LinkedHashMap<>();
        for (Row b : page(bills, q, 10)) {
            houses.computeIfAbsent(b.s("houseinfo"), h -> new LinkedHashMap<>())
                    .computeIfAbsent(b.s("ymd"), m -> new ArrayList<>()).add(view(b));
        }
        List<Row> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Row>>> h : houses.entrySet()) {
            List<Row> months = new ArrayList<>();
            for (Map.Entry<String, List<Row>> m : h.getValue().entrySet()) months.add(map("ymd", m.getKey(), "billList", m.getValue()));
            result.add(map("houseinfo", h.getKey(), "timeList", months));
        }
        return body(map("arrearage", String.format("%.2f", owed), "result", result), null);
    }

    // ---------------------------------------------------------------- quality

    private Row taskMonths(Req q) {
        Map<String, int[]> months = new java.util.TreeMap<>();
        for (Row t : filter(s.t("qtasks"), q, "planId", "companyCode")) {
            int[] n = months.computeIfAbsent(t.s("month"), m -> new int[2]);
            n[0]++;
            n[1] += "1".equals(t.get("taskState")) ? 1 : 0;
        }
        List<Row> out = new ArrayList<>();
        for (Map.Entry<String, int[]> e : months.entrySet()) {
            out.add(map("month", e.getKey(), "taskCount", String.valueOf(e.getValue()[0]), "finishCount", String.valueOf(e.getValue()[1])));
        }
        return body(null, out);
    }

    /** Scores sent from the phone (body.list of tasks with scoreItemList); a task whose items are all scored is done (flag "1"). */
    private Row scoreTasks(Req q) {
        List<Row> out = new ArrayList<>();
        for (Object o : q.list) {
            @SuppressWarnings("unchecked") Row sent = (Row) o;
            Row task = s.must("qtasks", "taskId", sent.s("taskId"));
            for (Row score : listOf(sent.get("scoreItemList"))) {
                for (Row item : listOf(task.get("scoreItemList"))) {
                    if (item.s("scoreItemId").equals(score.s("scoreItemId"))) {
                        for (String f : new String[]{"currentScore", "currentFlag", "reduceReason", "suggest", "pictureList"}) {
                            if (score.get(f) != null) item.put(f, score.get(f));
                        }
                        item.put("commitFlag", "1");
                    }
                }
            }
            boolean done = true;
            int finished = 0;
            for (Row item : listOf(task.get("scoreItemList"))) {
                boolean scored = "1".equals(item.get("commitFlag"));
                done &= scored;
                finished += scored ? 1 : 0;
            }
            task.put("finshScoreItemCount", String.valueOf(finished));
            if (done) task.put("taskState", "1");
            out.add(map("taskId", task.get("taskId"), "flag", done ? "1" : "0", "taskTimeFlag", task.get("taskTimeFlag")));
        }
        return body(null, out);
    }

    /**
     * Rectification feedback (body.list of {taskScoreId, currentFlag, feedBack, pictureDatas}) or, with
     * flag "2", a hand-over to staffCode. Each is logged; a task whose items all have feedback is finished.
     */
    private Row rectify(Req q) {
        Row task = s.must("rectifies", "taskId", q.s("taskId"));
        String op = "2".equals(q.s("flag")) ? "转派" : "整改反馈";
        if ("2".equals(q.s("flag"))) {
            need(q, "staffCode");
            task.put("staffCode", str(handler(q.s("staffCode")).get("staffCode")));
        }
        for (Object o : q.list) {
            @SuppressWarnings("unchecked") Row sent = (Row) o;
            for (Row item : listOf(task.get("scoreItemList"))) {
                if (item.s("taskScoreId").equals(sent.s("taskScoreId"))) {
                    item.put("feedBack", sent.get("feedBack"));
                    item.put("currentFlag", sent.get("currentFlag"));
                    if (sent.get("pictureDatas") != null) item.put("fdPicList", sent.get("pictureDatas"));
                }
            }
        }
        boolean done = !listOf(task.get("scoreItemList")).isEmpty();
        for (Row item : listOf(task.get("scoreItemList"))) done &= !item.s("feedBack").isEmpty();
        if (done) task.put("finishFlag", "1");
        List<Row> log = listOf(task.get("logList"));
        task.put("logList", log);
        log.add(map("state", done ? "已完成" : "整改中", "reason", q.s("reason"), "operation", op, "time", now()));
        return body(map("taskId", task.get("taskId"), "flag", "1", "taskTimeFlag", task.get("taskTimeFlag")), null);
    }

    // ---------------------------------------------------------------- house inspection

    private Row room(Row room) {
        Row v = view(room);
        v.put("problemNum", String.valueOf(s.rows("problems", "roomId", room.s("roomId"), "stateName", "待整改").size()));
        return v;
    }
}
