/*
 * Keeps the app's offline data in SQLite through a BriteDatabase and turns rows into model objects
 * by way of JSON. Public methods build SQL with ? arguments and pass through a few private
 * helpers: query, list, one, string and count read; values maps a model onto the table's known
 * columns; insert, save and update write; transaction and emitAll group several writes so they
 * commit or roll back together. The only state besides the database is a per-table column cache
 * filled on first use. Upload queues (deviceWaitTask, deviceWaitPicTask, ReportAndHangWait and
 * changeflag columns) record local work that sync code later reads and clears through this class.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.request.QualityChangeData;
import com.jalnovia.propertycommunity.data.model.request.QualityChangeTaskData;
import com.jalnovia.propertycommunity.data.model.request.QualityRectifyChangeData;
import com.jalnovia.propertycommunity.data.model.response.InspectionDevicesUploadReportData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskStandardData;
import com.jalnovia.propertycommunity.data.model.response.InspectionTaskData;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.data.model.response.MenuSecondCode;
import com.jalnovia.propertycommunity.data.model.response.MeterReadCommitInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadDetailSynInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadTaskItemInfo;
import com.jalnovia.propertycommunity.data.model.response.MeterReadUnitInfo;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckPlanData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckScorePictureData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskData;
import com.jalnovia.propertycommunity.data.model.response.QualityCheckTaskScoreData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyDetailData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyPictureData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlWhiteNodeData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

/**
 * The app's local store over the tables of DbOpenHelper. Reads and writes run when the returned
 * Observable is subscribed, on the subscriber's thread, and emit once; methods that return a plain
 * value run on the caller's thread. Quality ids follow AppRepository's order: staff id, company
 * code, plan id, task id, score item id.
 */
public class AppDependency {

    /**
     * Column names in the order of the id arguments that come with them; where() and put() pair
     * keys[i] with ids[i], so reordering a key array changes which value lands in which column.
     */
    private static final String[] SCORE_KEYS = {"staffid", "companycode", "planId", "taskId", "scoreItemId"};
    private static final String[] SCORE_PIC_KEYS = {"staffid", "companycode", "planId", "taskId", "scoreItemId", "type"};
    private static final String[] DETAIL_KEYS = {"staffid", "companycode", "taskId", "taskScoreId"};
    private static final String[] RECTIFY_PIC_KEYS = {"staffid", "companycode", "taskId", "taskscoreid", "type"};
    /** Lists shown page by page hold 10 rows a page, as their screens count. */
    private static final int PAGE = 10;

    private final BriteDatabase db;
    /**
     * Maps a table name to its {column name, notnull flag} pairs; columns() fills an entry the
     * first time the table is used, and nothing in this class ever removes one.
     */
    private final Map<String, List<String[]>> tableColumns = new HashMap<>();

    @Inject
    public AppDependency(DbOpenHelper helper) {
        // AppComponentImpl keeps this object in a scoped provider, so the whole app shares this
        // one wrapper and its column cache.
        db = SqlBrite.create().wrapDatabaseHelper(helper);
    }

    // ---------------------------------------------------------------- menus

    public Observable<List<MenuList>> getMenuLists(String companyCode, String staffCode) {
        // menusort is cast to INTEGER so that, e.g., "10" sorts after "2" instead of between "1"
        // and "2" as text would.
        return Observable.fromCallable(() -> list(MenuList.class, "SELECT * FROM menufirst WHERE companycode = ? AND staffcode = ? "
                + "ORDER BY CAST(menusort AS INTEGER)", companyCode, staffCode));
    }

    /** Replaces the staff's menus; each first-level menu brings its second-level ones in secondMenuList. */
    public Observable<MenuList> saveMenuLists(List<MenuList> list, String companyCode, String staffCode) {
        // emitAll runs this lambda in one transaction when the Observable is subscribed and emits
        // each menu only after the commit.
        return emitAll(() -> {
            // Both menu levels are deleted for this company and staff inside the same transaction,
            // so a failed insert below rolls back to the old menus.
            db.delete("menufirst", "companycode = ? AND staffcode = ?", companyCode, staffCode);
            db.delete("menusecond", "companycode = ? AND staffcode = ?", companyCode, staffCode);
            for (MenuList menu : list) {
                // companycode and staffcode are put after mapping, so the arguments win over
                // anything the model carried in those columns.
                ContentValues first = values("menufirst", menu);
                put(first, new String[]{"companycode", "staffcode"}, companyCode, staffCode);
                insert("menufirst", first);
                // The second-level menus are read from the model's JSON tree under the key
                // secondmenulist; a menu without such an array stores only its first-level row.
                JsonElement seconds = DbModels.GSON.toJsonTree(menu).getAsJsonObject().get("secondmenulist");
                if (seconds == null || !seconds.isJsonArray()) continue;
                for (JsonElement second : seconds.getAsJsonArray()) {
                    ContentValues values = values("menusecond", second);
                    // firstmenuid comes from the first-level row just built, linking each child to
                    // its parent; a parent without the id passes null, which insert() turns into
                    // "" if the column is NOT NULL.
                    put(values, new String[]{"companycode", "staffcode", "firstmenuid"}, companyCode, staffCode, first.getAsString("firstmenuid"));
                    insert("menusecond", values);
                }
            }
            return list;
        });
    }

    /** roleCheck is the highest role flag stored for the menu code ("1" operate, "0" view), else "". */
    public Observable<List<MenuSecond>> getMenuSeconds(String companyCode, String staffCode, String firstMenuId) {
        return Observable.fromCallable(() -> list(MenuSecond.class, "SELECT s.*, IFNULL((SELECT MAX(r.roleflag) FROM menusecondrole r "
                + "WHERE r.menusecondcode = s.secondmenucode AND r.companycode = s.companycode), '') AS roleCheck FROM menusecond s "
                + "WHERE s.companycode = ? AND s.staffcode = ? AND s.firstmenuid = ? ORDER BY s.menusort", companyCode, staffCode, firstMenuId));
    }

    public Observable<MenuSecondCode> saveMenuSecondCodes(List<MenuSecondCode> list, String staffId, String companyCode, int roleFlag) {
        return emitAll(() -> {
            String flag = String.valueOf(roleFlag);
            // Only rows with this role flag are replaced, so saving flag 1 leaves the same staff's
            // flag 0 rows in place.
            db.delete("menusecondrole", "staffid = ? AND companycode = ? AND roleflag = ?", staffId, companyCode, flag);
            for (MenuSecondCode code : list) {
                ContentValues values = values("menusecondrole", code);
                put(values, new String[]{"staffid", "companycode", "roleflag"}, staffId, companyCode, flag);
                insert("menusecondrole", values);
            }
            return list;
        });
    }

    // ---------------------------------------------------------------- sign-in results (user)

    public Observable<SignInResultData> saveSignInResults(List<SignInResultData> list, String phone) {
        // Unlike the menu saves, nothing is deleted first, so rows only change where insert's
        // replace-on-conflict meets a table constraint.
        return emitAll(() -> {
            for (SignInResultData result : list) {
                ContentValues values = values("user", result);
                // staffPhone is added after values() so getSignInResults can later find these rows
                // by phone.
                values.put("staffPhone", phone);
                insert("user", values);
            }
            return list;
        });
    }

    public Observable<SignInResultData> getSignInResult(String companyCode, String staffCode) {
        // one() adds LIMIT 1 and returns null with no match, so this Observable then emits null
        // rather than completing empty.
        return Observable.fromCallable(() -> one(SignInResultData.class, "SELECT * FROM user WHERE companyCode = ? AND staffCode = ?", companyCode, staffCode));
    }

    public Observable<List<SignInResultData>> getSignInResults(String phone) {
        return Observable.fromCallable(() -> list(SignInResultData.class, "SELECT * FROM user WHERE staffPhone = ?", phone));
    }

    // ---------------------------------------------------------------- notices (propertynotice), order state (gdList)

    /** Marks the notice read. */
    public Observable<Boolean> savePropertyNotice(PropertyNoticeListData notice) {
        // The announcement id is taken from the mapped values; update() returns the matched row
        // count, and > 0 turns it into whether any notice was found.
        return Observable.fromCallable(() -> update("propertynotice", "state", "1", "announcementId = ?",
                nz(values("propertynotice", notice).getAsString("announcementId"))) > 0);
    }

    /** Replaces the staff's notices of one type with the list, read states included. */
    public Observable<Boolean> savePropertyNotices(List<PropertyNoticeListData> list, String staffCode, String staffId, String url, String noticeType) {
        return Observable.fromCallable(() -> transaction(() -> {
            // Deleting inside the transaction means a failure midway keeps the previous list of
            // this staff and type.
            db.delete("propertynotice", "staffCode = ? AND staffId = ? AND noticeType = ?", staffCode, staffId, noticeType);
            for (PropertyNoticeListData notice : list) {
                ContentValues values = values("propertynotice", notice);
                // _id is removed so SQLite assigns a fresh row id instead of reusing the model's.
                values.remove("_id");
                put(values, new String[]{"staffCode", "staffId", "announcementUrl", "noticeType"}, staffCode, staffId, url, noticeType);
                insert("propertynotice", values);
            }
            return true;
        }));
    }

    /** Marks all the staff's notices of one type read. */
    public Observable<Boolean> updateNoticeState(String staffCode, String noticeType) {
        // SQLite counts rows matched by the WHERE clause, so this returns true whenever any notice
        // of the type exists, even if all were already read.
        return Observable.fromCallable(() -> update("propertynotice", "state", "1", "staffCode = ? AND noticeType = ?", staffCode, noticeType) > 0);
    }

    public Observable<List<PropertyNoticeListData>> fetchPropertyNoticeList(String staffCode, String staffId, String noticeType) {
        return Observable.fromCallable(() -> list(PropertyNoticeListData.class, "SELECT * FROM propertynotice WHERE staffCode = ? AND staffId = ? "
                + "AND noticeType = ? ORDER BY createTime DESC", staffCode, staffId, noticeType));
    }

    /** The newest notice of one type. */
    public Observable<PropertyNoticeListData> getPropertyNotices(String staffCode, String noticeType) {
        return Observable.fromCallable(() -> one(PropertyNoticeListData.class, "SELECT * FROM propertynotice WHERE staffCode = ? AND noticeType = ? "
                + "ORDER BY createTime DESC", staffCode, noticeType));
    }

    public Observable<Integer> countUnread(String staffCode, String noticeType) {
        // Unread means state '0'; savePropertyNotice and updateNoticeState write '1'.
        return Observable.fromCallable(() -> count("SELECT COUNT(*) FROM propertynotice WHERE staffCode = ? AND noticeType = ? AND state = '0'", staffCode, noticeType));
    }

    /** Stores the new state of a work order in the local order list. */
    public Observable<Boolean> checkNotice(String repairId, String state) {
        // As with the other updates, true means the repair id exists, whatever its state was
        // before.
        return Observable.fromCallable(() -> update("gdList", "repairstate", state, "repairid = ?", repairId) > 0);
    }

    /** Stores the new state of a work order on its detail row. */
    public Observable<Boolean> updateItemState(String repairId, String state) {
        return Observable.fromCallable(() -> update("gditem", "repairstate", state, "repairid = ?", repairId) > 0);
    }

    // ---------------------------------------------------------------- push messages (jmessage)

    /** Marks the message of this push id and staff read. */
    public Observable<Boolean> saveMessage(JMessageData message) {
        return Observable.fromCallable(() -> {
            ContentValues values = values("jmessage", message);
            // Both ids pass through nz() because Android rejects null bind arguments; the update
            // changes only the row with this push id and staff.
            return update("jmessage", "isCheck", "1", "jpushid = ? AND staffId = ?", nz(values.getAsString("jpushid")), nz(values.getAsString("staffId"))) > 0;
        });
    }

    public Observable<Boolean> saveMessage(List<JMessageData> list) {
        return Observable.fromCallable(() -> transaction(() -> {
            for (JMessageData message : list) {
                ContentValues values = values("jmessage", message);
                // id is removed so each message gets a new id; since getMessage and fetchJMessages
                // order by id, a later insert counts as a newer message.
                values.remove("id");
                insert("jmessage", values);
            }
            return true;
        }));
    }

    /** The staff's newest message. */
    public Observable<JMessageData> getMessage(String staffId) {
        return Observable.fromCallable(() -> one(JMessageData.class, "SELECT * FROM jmessage WHERE staffId = ? ORDER BY id DESC", staffId));
    }

    /** 20 messages older than lastId (all when empty), only of isCheck when that is given. */
    public Observable<List<JMessageData>> fetchJMessages(String lastId, String staffId, String isCheck) {
        // The argument list grows in step with the SQL so each ? meets its value; e.g. lastId "50"
        // and isCheck "0" give args [staffId, "50", "0"].
        List<String> args = new ArrayList<>(Collections.singletonList(staffId));
        StringBuilder sql = new StringBuilder("SELECT * FROM jmessage WHERE staffId = ?");
        if (!TextUtils.isEmpty(lastId)) {
            sql.append(" AND id < ?");
            args.add(lastId);
        }
        if (!TextUtils.isEmpty(isCheck)) {
            sql.append(" AND isCheck = ?");
            args.add(isCheck);
        }
        // With id < lastId this pages backwards: passing the smallest id of the previous page
        // returns the next 20 older messages.
        sql.append(" ORDER BY id DESC LIMIT 20");
        return Observable.fromCallable(() -> list(JMessageData.class, sql.toString(), args.toArray(new String[0])));
    }

    public Observable<Integer> countUnreadByType(String staffId) {
        // Unread means isCheck '0'; both saveMessage variants leave other rows untouched.
        return Observable.fromCallable(() -> count("SELECT COUNT(*) FROM jmessage WHERE staffId = ? AND isCheck = '0'", staffId));
    }

    /** The staff's unread messages (HomePresenter passes staff id, company code). */
    public Observable<Integer> countByCode(String staffId, String companyCode) {
        return countUnreadByType(staffId);
    }

    // ---------------------------------------------------------------- quality check plans and tasks

    public Observable<List<QualityCheckPlanData>> fetchQualityCheckPlans(String staffId, String companyCode, String cycleType) {
        return Observable.fromCallable(() -> list(QualityCheckPlanData.class, "SELECT * FROM qualityplan WHERE staffid = ? AND companycode = ? "
                + "AND cycleType = ?", staffId, companyCode, cycleType));
    }

    /** Writes the task's non-null fields, creating the row when it is new. */
    public Observable<QualityCheckTaskData> saveQualityCheckTask(QualityCheckTaskData data, String staffId, String companyCode, String planId, String taskId) {
        return Observable.fromCallable(() -> {
            // saveTask adds the owner ids to the mapped values and writes the row by taskId.
            saveTask(values("qualitytask", data), staffId, companyCode, planId, taskId);
            return data;
        });
    }

    /** Stores the tasks as the server sent them; executeTime stands in only for a task that has none. */
    public Observable<QualityCheckTaskData> saveQualityCheckTasks(List<QualityCheckTaskData> list, String staffId, String companyCode, String planId, String executeTime) {
        return emitAll(() -> {
            for (QualityCheckTaskData task : list) {
                ContentValues values = values("qualitytask", task);
                // The default goes into the column values, not into the model, so the task emitted
                // afterwards still has a null executeTime.
                if (task.getExecuteTime() == null) values.put("executeTime", executeTime);
                saveTask(values, staffId, companyCode, planId, values.getAsString("taskId"));
            }
            return list;
        });
    }

    private void saveTask(ContentValues values, String staffId, String companyCode, String planId, String taskId) {
        // save() below matches on taskId alone, so these owner columns are written onto the
        // matched row rather than used to find it.
        put(values, new String[]{"staffid", "companycode", "planId"}, staffId, companyCode, planId);
        save("qualitytask", values, new String[]{"taskId"}, nz(taskId));
    }

    public Observable<List<QualityCheckTaskData>> getQualityCheckTasks(String staffId, String companyCode, String planId) {
        return Observable.fromCallable(() -> list(QualityCheckTaskData.class, "SELECT * FROM qualitytask WHERE staffid = ? AND companycode = ? "
                + "AND planId = ? ORDER BY executeTime", staffId, companyCode, planId));
    }

    // ---------------------------------------------------------------- quality check scores (qualitytaskdetail)

    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScore(QualityCheckTaskScoreData data, String staffId, String companyCode, String planId, String taskId, String scoreItemId) {
        return Observable.fromCallable(() -> {
            // The five ids are the row key in SCORE_KEYS order; the mapped score supplies the
            // fields to write.
            save("qualitytaskdetail", values("qualitytaskdetail", data), SCORE_KEYS, staffId, companyCode, planId, taskId, scoreItemId);
            return data;
        });
    }

    /** The ids come in the order of QualityCheckTaskDetailAdapter: plan, task, company, staff, score item. */
    public Observable<QualityCheckTaskScoreData> updateScoreData(QualityCheckTaskScoreData data, String planId, String taskId, String companyCode, String staffId, String scoreItemId) {
        // Only reorders the arguments to staff, company, plan, task and score item before
        // delegating.
        return saveQualityCheckTaskScore(data, staffId, companyCode, planId, taskId, scoreItemId);
    }

    public Observable<QualityCheckTaskScoreData> saveQualityCheckTaskScores(List<QualityCheckTaskScoreData> list, String staffId, String companyCode, String planId, String taskId) {
        return emitAll(() -> {
            for (QualityCheckTaskScoreData score : list) {
                ContentValues values = values("qualitytaskdetail", score);
                // The score item id is read from each score's own values, while the other four ids
                // are the same for the whole list.
                save("qualitytaskdetail", values, SCORE_KEYS, staffId, companyCode, planId, taskId, nz(values.getAsString("scoreItemId")));
            }
            return list;
        });
    }

    public Observable<List<QualityCheckTaskScoreData>> fetchQualityCheckTaskScores(String staffId, String companyCode, String planId, String taskId) {
        return Observable.fromCallable(() -> list(QualityCheckTaskScoreData.class, "SELECT * FROM qualitytaskdetail WHERE staffid = ? AND companycode = ? "
                + "AND planId = ? AND taskId = ? ORDER BY scoreItemId", staffId, companyCode, planId, taskId));
    }

    public int countDetails(String staffId, String companyCode, String taskId) {
        return count("SELECT COUNT(*) FROM qualitytaskdetail WHERE staffid = ? AND companycode = ? AND taskId = ?", staffId, companyCode, taskId);
    }

    /** Score items changed here and not yet sent. */
    public int countUnsubmitted(String staffId, String companyCode, String taskId) {
        return count("SELECT COUNT(*) FROM qualitytaskdetail WHERE staffid = ? AND companycode = ? AND taskId = ? AND changeflag = '1'", staffId, companyCode, taskId);
    }

    /** Pictures taken here and not yet uploaded. */
    public int countPendingFiles(String staffId, String companyCode, String taskId) {
        return count("SELECT COUNT(*) FROM qualitytaskdetailpicture WHERE staffid = ? AND companycode = ? AND taskId = ? AND changeflag = '1'", staffId, companyCode, taskId);
    }

    public boolean hasRecordPresent(String staffId, String companyCode, String planId, String taskId, String scoreItemId) {
        // where(SCORE_KEYS) expands to "staffid = ? AND companycode = ? AND planId = ? AND taskId
        // = ? AND scoreItemId = ?", filled positionally by the five arguments.
        return count("SELECT COUNT(*) FROM qualitytaskdetail WHERE " + where(SCORE_KEYS), staffId, companyCode, planId, taskId, scoreItemId) > 0;
    }

    /**
     * The changed score items (changeflag "1"; with committed also those with commitflag "1"),
     * one QualityChangeData per plan: data.planId and list of tasks with their scoreItemList.
     * Each score carries flag = its commitflag.
     */
    public List<QualityChangeData> loadQualityChanges(String staffId, String companyCode, boolean committed) {
        // committed enters as a bound "1" or "0" so one statement serves both cases; with "0" the
        // OR part is false and only changeflag '1' rows come back.
        List<JsonObject> scores = query("SELECT *, IFNULL(commitflag, '0') AS flag FROM qualitytaskdetail WHERE staffid = ? AND companycode = ? "
                + "AND (changeflag = '1' OR (? = '1' AND commitflag = '1')) ORDER BY planId, taskId", staffId, companyCode, committed ? "1" : "0");
        List<QualityChangeData> changes = new ArrayList<>();
        // group() keys rows by planid then taskid in query order, which the ORDER BY made
        // contiguous; e.g. rows (p1,t1), (p1,t2), (p2,t1) give plan p1 with tasks t1 and t2, then
        // plan p2 with t1.
        for (Map.Entry<String, Map<String, JsonArray>> plan : group(scores, "planid", "taskid").entrySet()) {
            JsonObject data = new JsonObject();
            data.addProperty("planid", plan.getKey());
            JsonObject change = new JsonObject();
            change.add("data", data);
            change.add("list", tasks(plan.getValue(), "taskid", "scoreitemlist"));
            // The change is assembled as JSON with keys data and list, then read back into
            // QualityChangeData through DbModels.fromJson.
            changes.add(DbModels.fromJson(change, QualityChangeData.class));
        }
        return changes;
    }

    public Observable<List<QualityChangeData>> getQualityChanges(String staffId, String companyCode, boolean committed) {
        return Observable.fromCallable(() -> loadQualityChanges(staffId, companyCode, committed));
    }

    /** Per plan id, the tasks whose score items have problem pictures (type "1") not yet uploaded, each with its pictureList. */
    public Map<String, List<QualityChangeTaskData>> loadQualityChangeTasks(String companyCode, String staffId) {
        // EXISTS returns each score item once however many pending problem pictures it has; the
        // pictures themselves are attached in the loop below.
        List<JsonObject> scores = query("SELECT d.* FROM qualitytaskdetail d WHERE d.companycode = ? AND d.staffid = ? AND EXISTS (SELECT 1 FROM "
                + "qualitytaskdetailpicture p WHERE p.staffid = d.staffid AND p.companycode = d.companycode AND p.planId = d.planId "
                + "AND p.taskId = d.taskId AND p.scoreItemId = d.scoreItemId AND p.type = '1' AND p.changeflag = '1') ORDER BY d.planId, d.taskId", companyCode, staffId);
        for (JsonObject score : scores) {
            // One query per score item reads its pending problem pictures; plan, task and score
            // item ids come from the score row, read by lowercase key as all query() rows are
            // here.
            score.add("picturelist", array(query("SELECT * FROM qualitytaskdetailpicture WHERE " + where(SCORE_KEYS) + " AND type = '1' AND changeflag = '1'",
                    staffId, companyCode, str(score, "planid"), str(score, "taskid"), str(score, "scoreitemid"))));
        }
        // LinkedHashMap keeps plans in the planId order of the query.
        Map<String, List<QualityChangeTaskData>> result = new LinkedHashMap<>();
        for (Map.Entry<String, Map<String, JsonArray>> plan : group(scores, "planid", "taskid").entrySet()) {
            List<QualityChangeTaskData> tasks = new ArrayList<>();
            for (JsonElement task : tasks(plan.getValue(), "taskid", "scoreitemlist")) {
                tasks.add(DbModels.fromJson(task, QualityChangeTaskData.class));
            }
            result.put(plan.getKey(), tasks);
        }
        return result;
    }

    public Observable<Map<String, List<QualityChangeTaskData>>> getQualityChangeTasks(String companyCode, String staffId) {
        return Observable.fromCallable(() -> loadQualityChangeTasks(companyCode, staffId));
    }

    // ---------------------------------------------------------------- quality check pictures (qualitytaskdetailpicture)

    /** Sets the change flag of the picture with this url, adding the picture when it is not there. */
    public Observable<QualityCheckScorePictureData> saveScorePicture(QualityCheckScorePictureData picture, String staffId, String companyCode, String planId,
                                                                     String taskId, String scoreItemId, String changeFlag, String type) {
        return Observable.fromCallable(() -> {
            ContentValues values = values("qualitytaskdetailpicture", picture);
            // changeflag is set on the values, so it is written both when the url matches a stored
            // picture and when a new row is inserted.
            values.put("changeflag", changeFlag);
            save("qualitytaskdetailpicture", values, new String[]{"staffid", "companycode", "planId", "taskId", "scoreItemId", "type", "pictureUrl"},
                    staffId, companyCode, planId, taskId, scoreItemId, type, nz(values.getAsString("pictureUrl")));
            return picture;
        });
    }

    public Observable<QualityCheckScorePictureData> saveScorePictureFlagged(QualityCheckScorePictureData picture, String staffId, String companyCode, String planId,
                                                                            String taskId, String scoreItemId, boolean replace, String type) {
        // Wraps the single picture in a list, so it shares saveScorePictures' transaction and
        // replace rule.
        return saveScorePictures(Collections.singletonList(picture), staffId, companyCode, planId, taskId, scoreItemId, replace, type);
    }

    /** Adds the pictures of one score item and type; with replace the ones stored before are dropped first. */
    public Observable<QualityCheckScorePictureData> saveScorePictures(List<QualityCheckScorePictureData> list, String staffId, String companyCode, String planId,
                                                                      String taskId, String scoreItemId, boolean replace, String type) {
        return emitAll(() -> {
            String[] ids = {staffId, companyCode, planId, taskId, scoreItemId, type};
            // The delete uses the same six ids as the inserts below, so replace clears only this
            // score item's pictures of this type.
            if (replace) db.delete("qualitytaskdetailpicture", where(SCORE_PIC_KEYS), ids);
            for (QualityCheckScorePictureData picture : list) {
                ContentValues values = values("qualitytaskdetailpicture", picture);
                // put() overwrites any owner ids mapped from the picture with the arguments.
                put(values, SCORE_PIC_KEYS, ids);
                insert("qualitytaskdetailpicture", values);
            }
            return list;
        });
    }

    public List<QualityCheckScorePictureData> loadScorePictures(String staffId, String companyCode, String planId, String taskId, String scoreItemId, String type) {
        return list(QualityCheckScorePictureData.class, "SELECT * FROM qualitytaskdetailpicture WHERE " + where(SCORE_PIC_KEYS),
                staffId, companyCode, planId, taskId, scoreItemId, type);
    }

    public boolean hasStaffRecord(String staffId, String companyCode, String planId, String taskId, String scoreItemId, String type) {
        return count("SELECT COUNT(*) FROM qualitytaskdetailpicture WHERE " + where(SCORE_PIC_KEYS), staffId, companyCode, planId, taskId, scoreItemId, type) > 0;
    }

    /** Drops the score item's problem pictures that were waiting for upload. */
    public boolean clearScorePics(String staffId, String companyCode, String planId, String taskId, String scoreItemId) {
        // Only type '1' pictures with changeflag '1' go; other types and pictures already uploaded
        // stay.
        return db.delete("qualitytaskdetailpicture", where(SCORE_KEYS) + " AND type = '1' AND changeflag = '1'", staffId, companyCode, planId, taskId, scoreItemId) > 0;
    }

    /** Stores an uploaded picture; the table keeps no picture id. */
    public boolean updateScorePicUrl(String url, String smallUrl, String picId, String staffId, String companyCode, String planId, String taskId,
                                     String scoreItemId, String changeFlag, String type) {
        ContentValues values = new ContentValues();
        put(values, new String[]{"pictureUrl", "pictureSmallUrl", "changeflag"}, url, smallUrl, changeFlag);
        put(values, SCORE_PIC_KEYS, staffId, companyCode, planId, taskId, scoreItemId, type);
        // insert() returns the new row id or -1 on failure, so true means a row was written.
        return insert("qualitytaskdetailpicture", values) != -1;
    }

    // ---------------------------------------------------------------- quality rectify (qualityrectify, qualityrectifydetail, qualityrectifylog)

    public Observable<QualityRectifyData> saveQualityRectify(QualityRectifyData data, String staffId, String companyCode, String taskId) {
        return Observable.fromCallable(() -> {
            // saveRectify puts staff and company into the values and saves by taskId alone, as
            // saveTask does for quality tasks.
            saveRectify(values("qualityrectify", data), staffId, companyCode, taskId);
            return data;
        });
    }

    public Observable<Boolean> saveRectifyItems(List<QualityRectifyData> list, String staffId, String companyCode) {
        return Observable.fromCallable(() -> transaction(() -> {
            for (QualityRectifyData data : list) {
                ContentValues values = values("qualityrectify", data);
                // This taskId keys the rectify row, its details, pictures and logs, all in one
                // transaction, so a failure anywhere stores none of the list.
                String taskId = values.getAsString("taskId");
                saveRectify(values, staffId, companyCode, taskId);
                saveRectifyDetails(data, staffId, companyCode, nz(taskId));
            }
            return true;
        }));
    }

    /** The task's score items with their pictures (type "1", feedback "2") and its log, as the server sent them. */
    private void saveRectifyDetails(QualityRectifyData data, String staffId, String companyCode, String taskId) {
        if (data.getScoreItemList() != null) {
            for (QualityRectifyDetailData detail : data.getScoreItemList()) {
                String scoreId = nz(detail.getTaskScoreId());
                // Details are written by staff, company, task and score id; details missing from
                // the server list are left as they are.
                save("qualityrectifydetail", values("qualityrectifydetail", detail), DETAIL_KEYS, staffId, companyCode, taskId, scoreId);
                // Problem pictures go under type "1" and feedback pictures under "2"; each list
                // replaces the stored pictures of its own type only.
                savePictures(detail.getPictureList(), staffId, companyCode, taskId, scoreId, "1");
                savePictures(detail.getFdPicList(), staffId, companyCode, taskId, scoreId, "2");
            }
        }
        if (data.getLogList() != null) {
            // Unlike details, the log is replaced wholesale when the server sends one; a null
            // logList leaves the stored log untouched.
            db.delete("qualityrectifylog", "staffid = ? AND companycode = ? AND taskId = ?", staffId, companyCode, taskId);
            for (QualityRectifyLogData log : data.getLogList()) {
                ContentValues values = values("qualityrectifylog", log);
                put(values, new String[]{"staffid", "companycode", "taskId"}, staffId, companyCode, taskId);
                insert("qualityrectifylog", values);
            }
        }
    }

    private void savePictures(List<QualityRectifyPictureData> pictures, String... ids) {
        // A null list keeps the stored pictures, while an empty list deletes them and adds none.
        if (pictures == null) return;
        // ids arrive as staff, company, task, task score id and type, the order of
        // RECTIFY_PIC_KEYS.
        db.delete("qualityrectifydetailpicture", where(RECTIFY_PIC_KEYS), ids);
        for (QualityRectifyPictureData picture : pictures) {
            ContentValues values = values("qualityrectifydetailpicture", picture);
            put(values, RECTIFY_PIC_KEYS, ids);
            insert("qualityrectifydetailpicture", values);
        }
    }

    private void saveRectify(ContentValues values, String staffId, String companyCode, String taskId) {
        put(values, new String[]{"staffid", "companycode"}, staffId, companyCode);
        save("qualityrectify", values, new String[]{"taskId"}, nz(taskId));
    }

    public Observable<List<QualityRectifyData>> getQualityRectifies(String staffId, String companyCode, String finishFlag) {
        return Observable.fromCallable(() -> list(QualityRectifyData.class, "SELECT * FROM qualityrectify WHERE staffid = ? AND companycode = ? "
                + "AND finishflag = ? ORDER BY taskTime DESC", staffId, companyCode, finishFlag));
    }

    public int countRecords(String staffId, String companyCode) {
        return count("SELECT COUNT(*) FROM qualityrectify WHERE staffid = ? AND companycode = ?", staffId, companyCode);
    }

    public boolean hasLocalRecord(String staffId, String companyCode) {
        return countRecords(staffId, companyCode) > 0;
    }

    public boolean checkRecordExists(String staffId, String companyCode, String taskId) {
        return count("SELECT COUNT(*) FROM qualityrectify WHERE staffid = ? AND companycode = ? AND taskId = ?", staffId, companyCode, taskId) > 0;
    }

    public Observable<QualityRectifyDetailData> saveQualityRectifyDetail(QualityRectifyDetailData data, String staffId, String companyCode, String taskId, String taskScoreId) {
        // Delegates with the same argument order.
        return saveRectifyDetailScores(data, staffId, companyCode, taskId, taskScoreId);
    }

    /** Writes the detail's non-null fields, creating the row when it is new. */
    public Observable<QualityRectifyDetailData> saveRectifyDetailScores(QualityRectifyDetailData data, String staffId, String companyCode, String taskId, String taskScoreId) {
        return Observable.fromCallable(() -> {
            // The four ids form the DETAIL_KEYS key; the mapped detail supplies the fields to
            // write.
            save("qualityrectifydetail", values("qualityrectifydetail", data), DETAIL_KEYS, staffId, companyCode, taskId, taskScoreId);
            return data;
        });
    }

    /** The ids come in the order of QualityRectifyDetailAdapter: task, staff, company, task score. */
    public Observable<QualityRectifyDetailData> updateQualityRectifyDetail(QualityRectifyDetailData data, String taskId, String staffId, String companyCode, String taskScoreId) {
        return saveRectifyDetailScores(data, staffId, companyCode, taskId, taskScoreId);
    }

    public Observable<List<QualityRectifyDetailData>> fetchQualityRectifyDetails(String staffId, String companyCode, String taskId) {
        return Observable.fromCallable(() -> list(QualityRectifyDetailData.class, "SELECT * FROM qualityrectifydetail WHERE staffid = ? AND companycode = ? "
                + "AND taskId = ? ORDER BY scoreItemId", staffId, companyCode, taskId));
    }

    public Observable<List<QualityRectifyLogData>> fetchQualityRectifyLogs(String staffId, String companyCode, String taskId) {
        return Observable.fromCallable(() -> list(QualityRectifyLogData.class, "SELECT * FROM qualityrectifylog WHERE staffid = ? AND companycode = ? "
                + "AND taskId = ? ORDER BY time", staffId, companyCode, taskId));
    }

    /** The changed details (changeflag "1") per task: data {taskId, flag}, list of details. */
    public Observable<List<QualityRectifyChangeData>> getRectifyChangeList(String staffId, String companyCode, String flag) {
        // The details are ordered by taskId so rectifyChanges can group them per task in that
        // order.
        return Observable.fromCallable(() -> rectifyChanges(query("SELECT * FROM qualityrectifydetail WHERE staffid = ? AND companycode = ? "
                + "AND changeflag = '1' ORDER BY taskId", staffId, companyCode), flag));
    }

    /** The details with feedback pictures (type "2") not yet uploaded, each with its pictureDatas, per task. */
    public Observable<List<QualityRectifyChangeData>> getRectifyChanges(String companyCode, String staffId) {
        return Observable.fromCallable(() -> {
            // As in loadQualityChangeTasks, EXISTS returns each detail once, however many pending
            // feedback pictures it has.
            List<JsonObject> details = query("SELECT d.* FROM qualityrectifydetail d WHERE d.companycode = ? AND d.staffid = ? AND EXISTS (SELECT 1 FROM "
                    + "qualityrectifydetailpicture p WHERE p.staffid = d.staffid AND p.companycode = d.companycode AND p.taskId = d.taskId "
                    + "AND p.taskscoreid = d.taskScoreId AND p.type = '2' AND p.changeflag = '1') ORDER BY d.taskId", companyCode, staffId);
            for (JsonObject detail : details) {
                // Pending pictures are read per detail with type fixed to "2", matching the EXISTS
                // test above.
                detail.add("picturedatas", array(query("SELECT * FROM qualityrectifydetailpicture WHERE " + where(RECTIFY_PIC_KEYS) + " AND changeflag = '1'",
                        staffId, companyCode, str(detail, "taskid"), str(detail, "taskscoreid"), "2")));
            }
            // The changes from this path carry a null flag.
            return rectifyChanges(details, null);
        });
    }

    private List<QualityRectifyChangeData> rectifyChanges(List<JsonObject> details, String flag) {
        List<QualityRectifyChangeData> changes = new ArrayList<>();
        // group() with outer null puts all rows under the key "", and each task key's rows become
        // that change's list as they stand.
        for (Map.Entry<String, JsonArray> task : group(details, null, "taskid").get("").entrySet()) {
            JsonObject data = new JsonObject();
            data.addProperty("taskid", task.getKey());
            // addProperty with a null String stores JSON null, so the flag field comes back null.
            data.addProperty("flag", flag);
            JsonObject change = new JsonObject();
            change.add("data", data);
            change.add("list", task.getValue());
            changes.add(DbModels.fromJson(change, QualityRectifyChangeData.class));
        }
        return changes;
    }

    // ---------------------------------------------------------------- quality rectify pictures (qualityrectifydetailpicture)

    /** Sets the change flag of the picture with this url, adding the picture when it is not there. */
    public Observable<QualityRectifyPictureData> saveRectifyPicture(QualityRectifyPictureData picture, String staffId, String companyCode, String taskId,
                                                                    String taskScoreId, String changeFlag, String type) {
        return Observable.fromCallable(() -> {
            ContentValues values = values("qualityrectifydetailpicture", picture);
            values.put("changeflag", changeFlag);
            save("qualityrectifydetailpicture", values, new String[]{"staffid", "companycode", "taskId", "taskscoreid", "type", "pictureUrl"},
                    staffId, companyCode, taskId, taskScoreId, type, nz(values.getAsString("pictureUrl")));
            return picture;
        });
    }

    /** Adds a picture of one detail and type; with replace the ones stored before are dropped first. */
    public Observable<QualityRectifyPictureData> saveRectifyPictureFlagged(QualityRectifyPictureData picture, String staffId, String companyCode, String taskId,
                                                                           String taskScoreId, boolean replace, String type) {
        // Unlike the score picture version, this runs its own transaction and emits the picture
        // once rather than through emitAll.
        return Observable.fromCallable(() -> transaction(() -> {
            String[] ids = {staffId, companyCode, taskId, taskScoreId, type};
            if (replace) db.delete("qualityrectifydetailpicture", where(RECTIFY_PIC_KEYS), ids);
            ContentValues values = values("qualityrectifydetailpicture", picture);
            put(values, RECTIFY_PIC_KEYS, ids);
            insert("qualityrectifydetailpicture", values);
            return picture;
        }));
    }

    public List<QualityRectifyPictureData> loadRectifyPictures(String staffId, String companyCode, String taskId, String taskScoreId, String type) {
        return list(QualityRectifyPictureData.class, "SELECT * FROM qualityrectifydetailpicture WHERE " + where(RECTIFY_PIC_KEYS),
                staffId, companyCode, taskId, taskScoreId, type);
    }

    /** Drops the detail's pictures of this type that were waiting for upload. */
    public boolean clearRectifyPicFlag(String staffId, String companyCode, String taskId, String taskScoreId, String type) {
        return db.delete("qualityrectifydetailpicture", where(RECTIFY_PIC_KEYS) + " AND changeflag = '1'", staffId, companyCode, taskId, taskScoreId, type) > 0;
    }

    public boolean updateRectifyPicUrl(String url, String smallUrl, String picId, String staffId, String companyCode, String taskId, String taskScoreId,
                                       String changeFlag, String type) {
        ContentValues values = new ContentValues();
        // Unlike updateScorePicUrl, the picture id is stored here in pictureId.
        put(values, new String[]{"pictureUrl", "pictureSmallUrl", "pictureId", "changeflag"}, url, smallUrl, picId, changeFlag);
        put(values, RECTIFY_PIC_KEYS, staffId, companyCode, taskId, taskScoreId, type);
        return insert("qualityrectifydetailpicture", values) != -1;
    }

    // ---------------------------------------------------------------- meter reading

    public Observable<Boolean> saveMeterReadTasks(List<MeterReadTaskInfo> list, String staffCode, String companyCode) {
        // replaceAll deletes the staff's tasks of this company and inserts the list in one
        // transaction; ORDER BY _id in getMeterReadTasks then gives them back in list order.
        return replaceAll("meterreadtask", list, new String[]{"staffcode", "companyCode"}, staffCode, companyCode);
    }

    public Observable<List<MeterReadTaskInfo>> getMeterReadTasks(String staffCode, String companyCode) {
        return Observable.fromCallable(() -> list(MeterReadTaskInfo.class, "SELECT * FROM meterreadtask WHERE staffcode = ? AND companyCode = ? ORDER BY _id",
                staffCode, companyCode));
    }

    public Observable<Boolean> saveMeterReadTaskItems(List<MeterReadTaskItemInfo> list, String taskId) {
        // Keyed by taskid only, so this list replaces every item of the task in all buildings.
        return replaceAll("meterreadtaskitem", list, new String[]{"taskid"}, taskId);
    }

    /** Writes each item's progress onto the stored item of the same meter type. */
    public Observable<Boolean> updateMeterReadTaskItems(List<MeterReadTaskItemInfo> list, String taskId, String buildingCode) {
        return Observable.fromCallable(() -> transaction(() -> {
            for (MeterReadTaskItemInfo item : list) {
                ContentValues values = values("meterreadtaskitem", item);
                values.remove("_id");
                // _id is removed so a matched row keeps its own id; the match is on task, building
                // and meter type, and an unknown type is inserted as a new row.
                save("meterreadtaskitem", values, new String[]{"taskid", "buildingcode", "metertype"}, taskId, buildingCode, nz(values.getAsString("metertype")));
            }
            return true;
        }));
    }

    public Observable<List<MeterReadTaskItemInfo>> getMeterReadTaskItems(String taskId) {
        return Observable.fromCallable(() -> list(MeterReadTaskItemInfo.class, "SELECT * FROM meterreadtaskitem WHERE taskid = ? ORDER BY _id", taskId));
    }

    public Observable<List<MeterReadTaskItemInfo>> getMeterReadTaskItemsByUnit(String taskId, String buildingCode) {
        return Observable.fromCallable(() -> list(MeterReadTaskItemInfo.class, "SELECT * FROM meterreadtaskitem WHERE taskid = ? AND buildingcode = ? "
                + "ORDER BY _id", taskId, buildingCode));
    }

    public Observable<Boolean> saveMeterReadUnits(List<MeterReadUnitInfo> list, String taskId, String buildingCode) {
        return replaceAll("meterreadtaskunit", list, new String[]{"taskid", "buildingcode"}, taskId, buildingCode);
    }

    public Observable<List<MeterReadUnitInfo>> getMeterReadUnits(String taskId, String buildingCode) {
        return Observable.fromCallable(() -> list(MeterReadUnitInfo.class, "SELECT * FROM meterreadtaskunit WHERE taskid = ? AND buildingcode = ? ORDER BY _id",
                taskId, buildingCode));
    }

    /** Writes each reading onto the stored one of the same meter, adding new meters. */
    public Observable<Boolean> saveMeterReadDetails(List<MeterReadDetailInfo> list, String taskId, String buildCode, String unitName, String unitCode) {
        return Observable.fromCallable(() -> transaction(() -> {
            for (MeterReadDetailInfo detail : list) {
                ContentValues values = values("meterreadtaskdetail", detail);
                values.remove("_id");
                // Building and unit are written onto every reading, but the row is found by task
                // and meter id only.
                put(values, new String[]{"buildcode", "unitname", "unitcode"}, buildCode, unitName, unitCode);
                save("meterreadtaskdetail", values, new String[]{"taskid", "meterid"}, taskId, nz(values.getAsString("meterid")));
            }
            return true;
        }));
    }

    public Observable<List<MeterReadDetailInfo>> fetchMeterReadDetails(String taskId, String buildCode, String unitName, String unitCode) {
        return Observable.fromCallable(() -> list(MeterReadDetailInfo.class, "SELECT * FROM meterreadtaskdetail WHERE taskid = ? AND buildcode = ? "
                + "AND unitname = ? AND unitcode = ? ORDER BY _id", taskId, buildCode, unitName, unitCode));
    }

    /** Readings taken here and not yet sent (synchronization "1"). */
    public Observable<List<MeterReadDetailSynInfo>> fetchMeterReadDetailSync() {
        // Reads across all tasks and staff; synchronization '1' is the only filter.
        return Observable.fromCallable(() -> list(MeterReadDetailSynInfo.class, "SELECT * FROM meterreadtaskdetail WHERE synchronization = '1'"));
    }

    /** The stored reading of one meter of one house, to be committed. */
    public Observable<MeterReadCommitInfo> getMeterReadCommitInfo(String taskId, String buildCode, String unitCode, String houseCode, String meterId) {
        // one() returns null when nothing matches, so the Observable then emits null.
        return Observable.fromCallable(() -> one(MeterReadCommitInfo.class, "SELECT * FROM meterreadtaskdetail WHERE taskid = ? AND buildcode = ? "
                + "AND unitcode = ? AND houseCode = ? AND meterid = ?", taskId, buildCode, unitCode, houseCode, meterId));
    }

    // ---------------------------------------------------------------- device inspection tasks (deviceTask)

    /**
     * Stores the tasks under one list status (InspectionTaskListFragment's tab position). A task
     * with a change waiting for upload keeps the phone's row, so the change is what the sync sends.
     */
    public Observable<List<InspectionTaskData>> saveInspectionTasks(List<InspectionTaskData> list, int status, String companyCode) {
        return Observable.fromCallable(() -> transaction(() -> {
            for (InspectionTaskData task : list) {
                // A task already in deviceWaitTask is skipped entirely, so neither the status nor
                // the company of its stored row changes.
                if (count("SELECT COUNT(*) FROM deviceWaitTask WHERE taskID = ?", task.taskId) > 0) continue;
                ContentValues values = values("deviceTask", task);
                // taskStatus holds the list status; the readers match it with
                // String.valueOf(status), e.g. 2 as "2".
                values.put("taskStatus", status);
                values.put("companyCode", companyCode);
                insert("deviceTask", values);
            }
            return list;
        }));
    }

    /** The first count tasks of a status, so a reload keeps the length shown. */
    public Observable<List<InspectionTaskData>> getInspectionTasksByStatus(int status, int count, String companyCode, String staffId, String types) {
        // Offset 0 with limit count returns pages 1 to n at once; e.g. count 30 gives the same
        // rows as pages 1 to 3.
        return tasks(status, companyCode, staffId, types, count, 0);
    }

    /** One page of 10 tasks of a status, pages counted from "1". */
    public Observable<List<InspectionTaskData>> getInspectionTasksByStatusAndId(int status, String page, String companyCode, String staffId, String types) {
        return tasks(status, companyCode, staffId, types, PAGE, offset(page));
    }

    /** types is the chosen business types as saved by the type dialog, e.g. 'A','C'; empty for all. */
    private Observable<List<InspectionTaskData>> tasks(int status, String companyCode, String staffId, String types, int limit, int offset) {
        List<String> args = new ArrayList<>(Arrays.asList(String.valueOf(status), companyCode, staffId));
        StringBuilder sql = new StringBuilder("SELECT * FROM deviceTask WHERE taskStatus = ? AND companyCode = ? AND staffId = ?");
        if (!TextUtils.isEmpty(types)) {
            // Quotes are stripped and the text split on commas, e.g. "'A','C'" becomes ["A", "C"]
            // and the SQL gets IN (?,?), so each type is a bound argument.
            String[] type = types.replace("'", "").split(",");
            sql.append(" AND busiType IN (").append(TextUtils.join(",", Collections.nCopies(type.length, "?"))).append(")");
            args.addAll(Arrays.asList(type));
        }
        // LIMIT and OFFSET values are appended after any types, matching their position in the
        // SQL.
        sql.append(" ORDER BY startTime LIMIT ? OFFSET ?");
        args.add(String.valueOf(limit));
        args.add(String.valueOf(offset));
        // The SQL and arguments are built when this method is called, but the query runs only on
        // subscription.
        return Observable.fromCallable(() -> list(InspectionTaskData.class, sql.toString(), args.toArray(new String[0])));
    }

    /** The tasks with changes waiting for upload. */
    public Observable<List<InspectionTaskData>> fetchInspectionTaskList(String companyCode, String staffId) {
        // A task with several waiting rows still appears once, since IN only tests membership.
        return Observable.fromCallable(() -> list(InspectionTaskData.class, "SELECT * FROM deviceTask WHERE taskID IN (SELECT taskID FROM deviceWaitTask "
                + "WHERE companyCode = ? AND staffId = ?)", companyCode, staffId));
    }

    /** The task's rows waiting for upload: its sub tasks' ids, and "full" + task id + pt|qr|jb for its finish, submit or hand-over. */
    public List<String> getWaitTasks(String taskId, String companyCode, String staffId) {
        List<String> ids = new ArrayList<>();
        // Ids are read by the lowercase key subtaskid; a row with a null subTaskID adds null to
        // the list.
        for (JsonObject wait : query("SELECT subTaskID FROM deviceWaitTask WHERE taskID = ? AND companyCode = ? AND staffId = ?", taskId, companyCode, staffId)) {
            ids.add(str(wait, "subtaskid"));
        }
        return ids;
    }

    /** The sub task's values with its items by standard, as they stand here; null for a task-level row. */
    public InspectionSubTaskData getSubTaskResult(String subTaskId) {
        InspectionSubTaskData subTask = one(InspectionSubTaskData.class, "SELECT * FROM deviceSubTask WHERE subTaskID = ?", subTaskId);
        // toBlocking().first() runs fetchStandardList's query on this same thread before
        // returning.
        if (subTask != null) subTask.standardList = fetchStandardList(subTask.devId, subTaskId).toBlocking().first();
        return subTask;
    }

    /** Takes the row off the upload queue once the server has it. */
    public boolean deleteWaitTask(String subTaskId) {
        return db.delete("deviceWaitTask", "subTaskID = ?", subTaskId) > 0;
    }

    public boolean hasInspectionTasks(String staffId, String companyCode) {
        return count("SELECT COUNT(*) FROM deviceTask WHERE staffId = ? AND companyCode = ?", staffId, companyCode) > 0;
    }

    public boolean updateTaskCheckIn(String taskId, String checkIn) {
        return update("deviceTask", "checkIn", checkIn, "taskID = ?", taskId) > 0;
    }

    public boolean checkTaskExists(String taskId, String companyCode) {
        return count("SELECT COUNT(*) FROM deviceTask WHERE taskID = ? AND companyCode = ?", taskId, companyCode) > 0;
    }

    public boolean isInspectionTaskDone(String taskId, String companyCode) {
        return count("SELECT COUNT(*) FROM deviceTask WHERE taskID = ? AND companyCode = ? AND status = '1'", taskId, companyCode) > 0;
    }

    public String getTypeFlag(String taskId) {
        // Returns null when the task is missing or its typeFlag is NULL.
        return string("SELECT typeFlag FROM deviceTask WHERE taskID = ?", taskId);
    }

    /** One column of a task row, e.g. resolveName("pauseReason", taskId, "deviceTask"). */
    public String resolveName(String column, String taskId, String table) {
        // Only taskId is bound; column and table become part of the SQL text, and the result is
        // null when no row matches.
        return string("SELECT " + column + " FROM " + table + " WHERE taskID = ?", taskId);
    }

    /** Drops the company's tasks of a list status before that list is loaded again, but not those with changes waiting for upload; returns how many. */
    public int countByType(String status, String companyCode) {
        // The subquery protects tasks queued in deviceWaitTask whatever their company.
        return db.delete("deviceTask", "taskStatus = ? AND companyCode = ? AND taskID NOT IN (SELECT taskID FROM deviceWaitTask)", status, companyCode);
    }

    public int countByState(int status) {
        // Counts across all companies and staff; the int status is matched as its string form.
        return count("SELECT COUNT(*) FROM deviceTask WHERE taskStatus = ?", String.valueOf(status));
    }

    // ---------------------------------------------------------------- device sub tasks (deviceSubTask, deviceStandardItem)

    /**
     * Stores a task's sub tasks with their standards (standardList, each with an itemList) and
     * pictures (picList). Rows already here are kept, as they may hold work not yet uploaded.
     */
    public Observable<InspectionSubTaskData> saveInspectionSubTasks(String taskId, String timeFlag, List<InspectionSubTaskData> list) {
        return emitAll(() -> {
            // timeFlag is written onto the parent task only when given; null leaves it unchanged.
            if (timeFlag != null) update("deviceTask", "timeFlag", timeFlag, "taskID = ?", taskId);
            for (InspectionSubTaskData subTask : list) {
                // The sub task is turned into JSON once, and both its columns and its nested
                // standardlist and piclist arrays are read from that tree.
                JsonObject json = DbModels.GSON.toJsonTree(subTask).getAsJsonObject();
                ContentValues values = values("deviceSubTask", json);
                values.put("taskID", taskId);
                // Here and for items and pictures below, CONFLICT_IGNORE skips a row that clashes
                // with a unique key instead of replacing it, unlike insert()'s default.
                insert("deviceSubTask", values, SQLiteDatabase.CONFLICT_IGNORE);
                String[] keys = {"taskID", "subTaskID", "devId"};
                // ids pairs with keys by position: taskID, subTaskID and devId of the mapped sub
                // task.
                String[] ids = {taskId, values.getAsString("subTaskID"), values.getAsString("devId")};
                for (JsonElement standard : elements(json, "standardlist")) {
                    for (JsonElement item : elements(standard.getAsJsonObject(), "itemlist")) {
                        ContentValues row = values("deviceStandardItem", item);
                        put(row, keys, ids);
                        // Each item row also records its standard's id and name, which
                        // fetchStandardList later uses to rebuild the standard groups.
                        put(row, new String[]{"standardId", "standardName"}, str(standard.getAsJsonObject(), "standardid"), str(standard.getAsJsonObject(), "standardname"));
                        insert("deviceStandardItem", row, SQLiteDatabase.CONFLICT_IGNORE);
                    }
                }
                for (JsonElement picture : elements(json, "piclist")) {
                    ContentValues row = values("devicePic", picture);
                    put(row, new String[]{"subTaskID", "devId"}, ids[1], ids[2]);
                    insert("devicePic", row, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
            return list;
        });
    }

    /** One page of 10 sub tasks; page 0 and 1 are both the first. */
    public Observable<List<InspectionSubTaskData>> getInspectionSubTasks(String taskId, String page) {
        // rowid order is insertion order here, and offset() turns page "3" into OFFSET 20.
        return Observable.fromCallable(() -> list(InspectionSubTaskData.class, "SELECT * FROM deviceSubTask WHERE taskID = ? ORDER BY rowid LIMIT ? OFFSET ?",
                taskId, String.valueOf(PAGE), String.valueOf(offset(page))));
    }

    /** The sub task of a scanned device among the staff's tasks, unchecked ones first; no table keeps the scanned type. */
    public Observable<InspectionSubTaskData> getInspectionSubTask(String devId, String companyCode, String staffId, String type) {
        // With one()'s LIMIT 1 and ORDER BY subStatus, a device with sub tasks in status '0' and
        // '1' returns the '0' one.
        return Observable.fromCallable(() -> one(InspectionSubTaskData.class, "SELECT s.* FROM deviceSubTask s JOIN deviceTask t ON s.taskID = t.taskID "
                + "WHERE s.devId = ? AND t.companyCode = ? AND t.staffId = ? ORDER BY s.subStatus", devId, companyCode, staffId));
    }

    public String loadSubTaskState(String subTaskId, String devId) {
        return string("SELECT subStatus FROM deviceSubTask WHERE subTaskID = ? AND devId = ?", subTaskId, devId);
    }

    public boolean isSubTaskDone(String subTaskId, String devId) {
        // Only the exact text "1" counts as done; a missing sub task gives null and so false.
        return "1".equals(loadSubTaskState(subTaskId, devId));
    }

    public boolean hasPendingSubTasks(String taskId, String subStatus) {
        return count("SELECT COUNT(*) FROM deviceSubTask WHERE taskID = ? AND subStatus = ?", taskId, subStatus) > 0;
    }

    /** The sub task's items grouped by standard, each standard with its itemList. */
    public Observable<List<InspectionSubTaskStandardData>> fetchStandardList(String devId, String subTaskId) {
        return Observable.fromCallable(() -> {
            List<InspectionSubTaskStandardData> standards = new ArrayList<>();
            // Items come in insertion order, so standards appear in the order their first item was
            // saved.
            List<JsonObject> items = query("SELECT * FROM deviceStandardItem WHERE devId = ? AND subTaskID = ? ORDER BY rowid", devId, subTaskId);
            for (Map.Entry<String, JsonArray> standard : group(items, null, "standardid").get("").entrySet()) {
                JsonObject json = new JsonObject();
                json.addProperty("standardid", standard.getKey());
                // The name comes from the first item of the group; group() creates a group only
                // when adding a row, so get(0) always exists.
                json.addProperty("standardname", str(standard.getValue().get(0).getAsJsonObject(), "standardname"));
                json.add("itemlist", standard.getValue());
                standards.add(DbModels.fromJson(json, InspectionSubTaskStandardData.class));
            }
            return standards;
        });
    }

    // ---------------------------------------------------------------- device pictures (devicePic, deviceWaitPicTask)

    /** Stores pictures of a sub task and queues the sub task for picture upload. */
    public Observable<Boolean> saveSubTaskPics(String taskId, String subTaskId, String devId, List<InspectionSubTaskPicData> list, String companyCode, String staffId) {
        return Observable.fromCallable(() -> transaction(() -> {
            // Each picture row is built by SqlMapper.PicValues with the device and sub task ids.
            for (InspectionSubTaskPicData picture : list) insert("devicePic", SqlMapper.PicValues.toValues(picture, devId, subTaskId));
            ContentValues wait = new ContentValues();
            put(wait, new String[]{"subTaskID", "taskID", "companyCode", "staffId"}, subTaskId, taskId, companyCode, staffId);
            // The Observable's value is whether the queue insert succeeded; the picture inserts'
            // results are not checked.
            return insert("deviceWaitPicTask", wait) != -1;
        }));
    }

    public Observable<List<InspectionSubTaskPicData>> fetchInspectionPicList(String devId, String subTaskId) {
        return Observable.fromCallable(() -> list(InspectionSubTaskPicData.class, "SELECT * FROM devicePic "
                + "WHERE devId = ? AND subTaskID = ? ORDER BY rowid", devId, subTaskId));
    }

    /**
     * Gives the local picture of this file name its uploaded url and id. A picture taken here has
     * no smallUrl until then.
     */
    public boolean updateSubTaskPic(String subTaskId, String picUrl, String picId, String picName) {
        ContentValues values = new ContentValues();
        // picUrl fills both url columns, so smallUrl stops being empty, which is exactly what
        // hasUploadedPictures and getSubTaskPicPaths test.
        put(values, new String[]{"picUrl", "smallUrl", "picId"}, picUrl, picUrl, picId);
        return db.update("devicePic", values, "subTaskID = ? AND picName = ?", subTaskId, nz(picName)) > 0;
    }

    public Observable<List<String>> loadPicturePaths(String subTaskId, String type) {
        return Observable.fromCallable(() -> {
            List<String> paths = new ArrayList<>();
            // The type is matched exactly; a picture whose picUrl is NULL adds null to the list.
            for (JsonObject picture : query("SELECT picUrl FROM devicePic WHERE subTaskID = ? AND type = ?", subTaskId, type)) paths.add(str(picture, "picurl"));
            return paths;
        });
    }

    public Boolean hasUploadedPictures(String subTaskId, String type) {
        // A picture counts as uploaded once smallUrl holds text; the boxed result is never null.
        return count("SELECT COUNT(*) FROM devicePic WHERE subTaskID = ? AND type = ? AND IFNULL(smallUrl, '') != ''", subTaskId, type) > 0;
    }

    /** Takes the sub task off the picture upload queue. */
    public boolean clearSubTask(String subTaskId) {
        return db.delete("deviceWaitPicTask", "subTaskID = ?", subTaskId) > 0;
    }

    /** Per task id, the queued sub tasks with the paths of their pictures not yet uploaded, each path + "&" + its type. */
    public Observable<HashMap<String, List<HashMap<String, List<String>>>>> getSubTaskPicPaths(String companyCode, String staffId) {
        return Observable.fromCallable(() -> {
            HashMap<String, List<HashMap<String, List<String>>>> tasks = new HashMap<>();
            for (JsonObject wait : query("SELECT subTaskID, taskID FROM deviceWaitPicTask WHERE companyCode = ? AND staffId = ?", companyCode, staffId)) {
                String subTaskId = str(wait, "subtaskid");
                List<String> paths = new ArrayList<>();
                // Only pictures whose smallUrl is NULL or empty are listed; e.g. picUrl "/a.jpg"
                // with type "1" becomes "/a.jpg&1".
                for (JsonObject picture : query("SELECT picUrl, type FROM devicePic WHERE subTaskID = ? AND IFNULL(smallUrl, '') = ''", subTaskId)) {
                    paths.add(str(picture, "picurl") + "&" + str(picture, "type"));
                }
                HashMap<String, List<String>> subTask = new HashMap<>();
                subTask.put(subTaskId, paths);
                // Sub tasks are grouped by task id; a task with several queued sub tasks gets one
                // single-entry map per sub task.
                if (!tasks.containsKey(str(wait, "taskid"))) tasks.put(str(wait, "taskid"), new ArrayList<>());
                tasks.get(str(wait, "taskid")).add(subTask);
            }
            return tasks;
        });
    }

    /** Whether tasks, pictures or report pictures of this staff still wait for upload. */
    public boolean hasPendingUploads(String companyCode, String staffId) {
        // Numbered parameters ?1 and ?2 let the two arguments serve all three subqueries; count()
        // parses the sum.
        return count("SELECT (SELECT COUNT(*) FROM deviceWaitTask WHERE companyCode = ?1 AND staffId = ?2) "
                + "+ (SELECT COUNT(*) FROM deviceWaitPicTask WHERE companyCode = ?1 AND staffId = ?2) "
                + "+ (SELECT COUNT(*) FROM ReportAndHangWait WHERE companyCode = ?1 AND staffId = ?2)", companyCode, staffId) > 0;
    }

    // ---------------------------------------------------------------- report ("7") and hang ("6") pictures (ReportAndHangWait)

    public Observable<List<InspectionDevicesUploadReportData>> getUploadReports() {
        return Observable.fromCallable(() -> {
            List<InspectionDevicesUploadReportData> reports = new ArrayList<>();
            Type pictures = new TypeToken<List<InspectionSubTaskPicData>>() {}.getType();
            // Reads every queued row, whatever its staff or company.
            for (JsonObject row : query("SELECT * FROM ReportAndHangWait")) {
                // The JSON lists are taken out before fromJson so the row mapping does not read
                // them as fields; they are parsed separately below.
                String report = str(row, "reportpiclist"), pause = str(row, "pausepiclist");
                row.remove("reportpiclist");
                row.remove("pausepiclist");
                InspectionDevicesUploadReportData data = DbModels.fromJson(row, InspectionDevicesUploadReportData.class);
                // The lists are stored as the app's own JSON, so their field names keep their case.
                if (report != null && report.startsWith("[")) data.reportPicList = new Gson().fromJson(report, pictures);
                if (pause != null && pause.startsWith("[")) data.pausePicList = new Gson().fromJson(pause, pictures);
                reports.add(data);
            }
            return reports;
        });
    }

    /** Takes the task's pictures of this type off the upload queue. */
    public boolean deleteReportPics(String type, String taskId) {
        ContentValues values = new ContentValues();
        // reportColumn picks reportPicList for "7" and pausePicList otherwise, so any other type
        // clears the hang pictures.
        values.putNull(reportColumn(type));
        // Counts the task's queue rows that matched, even if the column was already NULL.
        int rows = db.update("ReportAndHangWait", values, "taskId = ?", taskId);
        // The queue row is dropped only when both lists are gone, so a task waiting with report
        // and hang pictures stays queued until both are cleared.
        db.delete("ReportAndHangWait", "taskId = ? AND reportPicList IS NULL AND pausePicList IS NULL", taskId);
        return rows > 0;
    }

    /** Stores the uploaded pictures (JSON list) of this type on the task. */
    public boolean saveReportPics(String type, String taskId, String json) {
        return update("deviceTask", reportColumn(type), json, "taskID = ?", taskId) > 0;
    }

    /**
     * Keeps a task's report (type "7") or hang (type "6") with its text and pictures (JSON list) on
     * the task, and queues the pictures in ReportAndHangWait for the upload.
     */
    public Observable<Boolean> saveTaskReport(String type, String taskId, String content, String pictures,
                                              String staffId, String companyCode) {
        // Any type other than "7" is treated as a hang.
        boolean report = "7".equals(type);
        return Observable.fromCallable(() -> transaction(() -> {
            ContentValues task = new ContentValues();
            // A report writes reportInfo, reportTime and isReport; a hang writes pauseReason,
            // pauseTime and isPause.
            task.put(report ? "reportInfo" : "pauseReason", content);
            task.put(report ? "reportTime" : "pauseTime", TimeUtils.format(TimeUtils.DEFAULT_PATTERN));
            task.put(reportColumn(type), pictures);
            task.put(report ? "isReport" : "isPause", "1");
            // Only a hang changes status, to "2"; a report leaves it as it was.
            if (!report) task.put("status", "2");
            // The task update's row count is not checked, so a missing task still gets a queue row
            // below.
            db.update("deviceTask", task, "taskID = ?", taskId);
            ContentValues wait = new ContentValues();
            wait.put(reportColumn(type), pictures);
            wait.put("staffId", staffId);
            wait.put("companyCode", companyCode);
            // save() finds the queue row by taskId and rewrites only this type's column, so a
            // report and a hang of one task share one queue row.
            return save("ReportAndHangWait", wait, new String[]{"taskId"}, taskId);
        }));
    }

    private static String reportColumn(String type) {
        return "7".equals(type) ? "reportPicList" : "pausePicList";
    }

    // ---------------------------------------------------------------- call centre (recordContact, whiteNode, phoneRecord)

    public Observable<List<ServiceControlContactsListData>> getServiceContacts(int page, String companyCode, String userId) {
        // offset(String.valueOf(page)) gives row offset 0 for pages 0 and 1, and 10 for page 2.
        return Observable.fromCallable(() -> list(ServiceControlContactsListData.class, "SELECT * FROM recordContact WHERE companyCode = ? AND userId = ? "
                + "ORDER BY createTime DESC LIMIT ? OFFSET ?", companyCode, userId, String.valueOf(PAGE), String.valueOf(offset(String.valueOf(page)))));
    }

    public Observable<List<ServiceControlContactsListData>> saveServiceContacts(String companyCode, String userId, List<ServiceControlContactsListData> list) {
        return saveForUser("recordContact", list, companyCode, userId);
    }

    public Observable<List<ServiceControlWhiteNodeData>> getWhiteNodes(int page, String companyCode, String userId) {
        // Newest here means last inserted, by rowid.
        return Observable.fromCallable(() -> list(ServiceControlWhiteNodeData.class, "SELECT * FROM whiteNode WHERE companyCode = ? AND userId = ? "
                + "ORDER BY rowid DESC LIMIT ? OFFSET ?", companyCode, userId, String.valueOf(PAGE), String.valueOf(offset(String.valueOf(page)))));
    }

    public Observable<List<ServiceControlWhiteNodeData>> saveWhiteNodes(String companyCode, String userId, List<ServiceControlWhiteNodeData> list) {
        return saveForUser("whiteNode", list, companyCode, userId);
    }

    public Observable<ServiceControlWhiteNodeData> saveWhiteNode(ServiceControlWhiteNodeData data, String companyCode, String userId) {
        // The list form emits the saved list once; map turns that emission into the single item.
        return saveForUser("whiteNode", Collections.singletonList(data), companyCode, userId).map(list -> data);
    }

    /** Drops the white-list number that the server has deleted. */
    public boolean deleteWhiteNode(String id) {
        return db.delete("whiteNode", "id = ?", id) > 0;
    }

    private <T> Observable<List<T>> saveForUser(String table, List<T> list, String companyCode, String userId) {
        // Items are only added, never matched by key, except where insert's replace-on-conflict
        // meets a table constraint.
        return Observable.fromCallable(() -> transaction(() -> {
            for (T item : list) {
                ContentValues values = values(table, item);
                put(values, new String[]{"companyCode", "userId"}, companyCode, userId);
                insert(table, values);
            }
            return list;
        }));
    }

    /** Whether the number is on the white list. */
    public boolean checkStaffPermission(String telNo, String companyCode, String userId) {
        return count("SELECT COUNT(*) FROM whiteNode WHERE telNo = ? AND companyCode = ? AND userId = ?", telNo, companyCode, userId) > 0;
    }

    /** The call records not yet uploaded, each as a map of column name to value. */
    public Observable<List<HashMap<String, String>>> getPhoneRecordMaps() {
        return Observable.fromCallable(() -> {
            List<HashMap<String, String>> records = new ArrayList<>();
            // IFNULL treats a missing flag as not uploaded; only '1' excludes a record.
            Cursor cursor = db.query("SELECT * FROM phoneRecord WHERE IFNULL(successFlag, '') != '1'");
            try {
                while (cursor.moveToNext()) {
                    HashMap<String, String> record = new HashMap<>();
                    // Every column is read with getString and keyed by the cursor's column name,
                    // so NULL cells become null values.
                    for (int i = 0; i < cursor.getColumnCount(); i++) record.put(cursor.getColumnName(i), cursor.getString(i));
                    records.add(record);
                }
            } finally {
                cursor.close();
            }
            return records;
        });
    }

    public String getRecordFilePath(String id) {
        // nz() turns a missing record or a NULL file into an empty path.
        return nz(string("SELECT file FROM phoneRecord WHERE id = ?", id));
    }

    /** Marks the call record uploaded; false when there is no such record. */
    public boolean isRecordUploaded(String id) {
        // Because update counts matched rows, marking the same record twice still returns true.
        return update("phoneRecord", "successFlag", "1", "id = ?", id) > 0;
    }

    // ---------------------------------------------------------------- other tables

    public Observable<Boolean> savePicUrls(String id, String repairId, String url, String smallUrl) {
        return Observable.fromCallable(() -> {
            ContentValues values = new ContentValues();
            // _id comes from the caller instead of being assigned by SQLite.
            put(values, new String[]{"_id", "repairid", "entireurl", "entiresmallurl"}, id, repairId, url, smallUrl);
            return insert("pictureurl", values) != -1;
        });
    }

    public int countLocalRecords(String staffId, String companyCode) {
        return count("SELECT COUNT(*) FROM gdList WHERE staffId = ? AND companyCode = ?", staffId, companyCode);
    }

    // ---------------------------------------------------------------- address search history (addresshistory)

    /** The staff's searches, newest first. */
    public Observable<List<String>> getAddressHistory(String companyCode, String staffId) {
        return Observable.fromCallable(() -> {
            List<String> searches = new ArrayList<>();
            for (JsonObject row : query("SELECT searchstr FROM addresshistory WHERE companycode = ? AND staffid = ? ORDER BY rowid DESC", companyCode, staffId)) {
                searches.add(str(row, "searchstr"));
            }
            return searches;
        });
    }

    /** Whether the search text is in the staff's history. */
    public boolean isRecordPresent(String search, String companyCode, String staffId) {
        return count("SELECT COUNT(*) FROM addresshistory WHERE searchstr = ? AND companycode = ? AND staffid = ?", search, companyCode, staffId) > 0;
    }

    /** Puts the search text at the top of the staff's history. */
    public boolean saveAddressHistory(String search, String companyCode, String staffId) {
        ContentValues values = new ContentValues();
        put(values, new String[]{"searchstr", "companycode", "staffid"}, search, companyCode, staffId);
        return insert("addresshistory", values) != -1;
    }

    public boolean clearAddressHistory(String companyCode, String staffId) {
        return db.delete("addresshistory", "companycode = ? AND staffid = ?", companyCode, staffId) > 0;
    }

    // ---------------------------------------------------------------- files and media

    /** The photos added in the last 24 hours, newest first. */
    public Observable<List<Uri>> loadImageUris(ContentResolver resolver) {
        return Observable.fromCallable(() -> {
            List<Uri> uris = new ArrayList<>();
            // MediaStore DATE_ADDED is in seconds, so the cut-off is the current time in seconds
            // minus 86400.
            String since = String.valueOf(System.currentTimeMillis() / 1000 - 24 * 3600);
            Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATE_ADDED + " >= ?", new String[]{since}, MediaStore.Images.Media.DATE_ADDED + " DESC");
            // ContentResolver.query may return null, in which case the list stays empty.
            if (cursor == null) return uris;
            try {
                while (cursor.moveToNext()) uris.add(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
            } finally {
                cursor.close();
            }
            return uris;
        });
    }

    /** Deletes the files under the path; true when nothing is left. */
    public Observable<Boolean> clearCache(String path) {
        return Observable.fromCallable(() -> deleteFiles(new File(path)));
    }

    private static boolean deleteFiles(File file) {
        File[] children = file.listFiles();
        // Children are deleted first because File.delete removes only an empty directory;
        // listFiles is null for a plain file, which ends the recursion.
        if (children != null) for (File child : children) deleteFiles(child);
        // True when the path is already gone or this delete worked; a child that could not be
        // deleted keeps its directory non-empty, so that delete fails and false results.
        return !file.exists() || file.delete();
    }

    public boolean checkFile(String path) {
        return new File(path).exists();
    }

    public boolean isFileCached(String path) {
        return checkFile(path);
    }

    // ---------------------------------------------------------------- whole database

    /** Empties every table. */
    public void clear() {
        try {
            transaction(() -> {
                // The table list is read from sqlite_master inside the transaction, skipping
                // SQLite's own tables and Android's metadata table.
                for (JsonObject table : query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'")) {
                    // delete with a null where clause removes all rows; the tables themselves and
                    // the column cache stay.
                    db.delete(str(table, "name"), null);
                }
                return null;
            });
        } catch (Exception e) {
            // transaction() declares Exception, so a failure is rethrown unchecked after the
            // transaction has ended without success.
            throw new RuntimeException(e);
        }
    }

    public void clearDatabase() {
        clear();
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> query(String sql, String... args) {
        List<JsonObject> rows = new ArrayList<>();
        // Rows become JsonObjects one by one; the cursor is closed even if a conversion throws.
        Cursor cursor = db.query(sql, args);
        try {
            while (cursor.moveToNext()) rows.add(DbModels.toJson(cursor));
        } finally {
            cursor.close();
        }
        return rows;
    }

    private <T> List<T> list(Class<T> type, String sql, String... args) {
        List<T> list = new ArrayList<>();
        for (JsonObject row : query(sql, args)) list.add(DbModels.fromJson(row, type));
        return list;
    }

    private <T> T one(Class<T> type, String sql, String... args) {
        // LIMIT 1 is appended to the SQL text, so the query passed in must not end with its own
        // LIMIT.
        List<T> list = list(type, sql + " LIMIT 1", args);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The first column of the first row, null when there is none. */
    private String string(String sql, String... args) {
        Cursor cursor = db.query(sql, args);
        try {
            // getString(0) returns null for a NULL cell, the same result as no row.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private int count(String sql, String... args) {
        String count = string(sql, args);
        // A NULL first cell or no row gives 0; text that is not an integer throws
        // NumberFormatException.
        return count == null ? 0 : Integer.parseInt(count);
    }

    /** The table's columns as {name, notnull flag}, read once from the schema. */
    private synchronized List<String[]> columns(String table) {
        List<String[]> columns = tableColumns.get(table);
        if (columns == null) {
            columns = new ArrayList<>();
            for (JsonObject column : query("PRAGMA table_info(" + table + ")")) columns.add(new String[]{str(column, "name"), str(column, "notnull")});
            tableColumns.put(table, columns);
        }
        return columns;
    }

    private ContentValues values(String table, Object model) {
        List<String> names = new ArrayList<>();
        for (String[] column : columns(table)) names.add(column[0]);
        return SqlMapper.toValues(model, names);
    }

    private long insert(String table, ContentValues values) {
        // CONFLICT_REPLACE makes a row that clashes with a unique or primary key delete the stored
        // row and take its place.
        return insert(table, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Inserts the row; a NOT NULL column that has no value gets "". */
    private long insert(String table, ContentValues values, int conflict) {
        for (String[] column : columns(table)) {
            // Fills the caller's ContentValues in place; e.g. a NOT NULL column with no value is
            // inserted as "" instead of failing the constraint.
            if ("1".equals(column[1]) && values.get(column[0]) == null) values.put(column[0], "");
        }
        return db.insert(table, values, conflict);
    }

    /** Writes the values onto the row with these key values, or inserts the row (keys included) when there is none. */
    private boolean save(String table, ContentValues values, String[] keys, String... ids) {
        String where = where(keys);
        // SQLiteDatabase rejects an update with empty values, so an empty set is tested with a
        // count; otherwise the update itself reports whether a row matched.
        boolean found = values.size() == 0
                ? count("SELECT COUNT(*) FROM " + table + " WHERE " + where, ids) > 0
                : db.update(table, values, where, ids) > 0;
        if (found) return true;
        // Keys are put only for the insert, so an update never rewrites key columns; e.g.
        // save("qualitytask", v, {"taskId"}, "t9") updates the row with taskId t9 or inserts one
        // with taskId t9.
        put(values, keys, ids);
        return insert(table, values) != -1;
    }

    private int update(String table, String column, String value, String where, String... args) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        return db.update(table, values, where, args);
    }

    private <T> Observable<Boolean> replaceAll(String table, List<T> list, String[] keys, String... ids) {
        return Observable.fromCallable(() -> transaction(() -> {
            // All rows for these keys are deleted before the list is inserted, inside the
            // transaction, so on failure the old rows remain.
            db.delete(table, where(keys), ids);
            for (T item : list) {
                ContentValues values = values(table, item);
                // _id is dropped so the new rows get fresh ids in list order.
                values.remove("_id");
                put(values, keys, ids);
                insert(table, values);
            }
            return true;
        }));
    }

    /** Runs the work in one transaction, then emits each element of the list it returns. */
    private <T> Observable<T> emitAll(Callable<List<T>> work) {
        // The transaction ends before the first item is emitted, so subscribers see only committed
        // data; an empty list completes with no items.
        return Observable.fromCallable(() -> transaction(work)).flatMap(list -> Observable.from(list));
    }

    private <T> T transaction(Callable<T> work) throws Exception {
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            T result = work.call();
            // markSuccessful is reached only if the work returns normally; end() in finally then
            // commits, or rolls back when the work threw.
            transaction.markSuccessful();
            return result;
        } finally {
            transaction.end();
        }
    }

    /** Rows grouped by two keys in their order; with outer null all rows fall under "". */
    private static Map<String, Map<String, JsonArray>> group(List<JsonObject> rows, String outer, String inner) {
        Map<String, Map<String, JsonArray>> groups = new LinkedHashMap<>();
        // Creating the "" group up front lets callers using outer null call get("") even when rows
        // is empty.
        if (outer == null) groups.put("", new LinkedHashMap<>());
        for (JsonObject row : rows) {
            // Missing keys become "", so rows without the id gather in one group instead of being
            // dropped.
            String outerKey = outer == null ? "" : nz(str(row, outer));
            if (!groups.containsKey(outerKey)) groups.put(outerKey, new LinkedHashMap<>());
            Map<String, JsonArray> group = groups.get(outerKey);
            String innerKey = nz(str(row, inner));
            if (!group.containsKey(innerKey)) group.put(innerKey, new JsonArray());
            group.get(innerKey).add(row);
        }
        return groups;
    }

    /** {idKey: id, listKey: rows} for each group. */
    private static JsonArray tasks(Map<String, JsonArray> groups, String idKey, String listKey) {
        // Each group becomes {idKey, listKey}; e.g. {t1: [r1, r2]} gives [{taskid: t1,
        // scoreitemlist: [r1, r2]}].
        JsonArray tasks = new JsonArray();
        for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
            JsonObject task = new JsonObject();
            task.addProperty(idKey, group.getKey());
            task.add(listKey, group.getValue());
            tasks.add(task);
        }
        return tasks;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) array.add(row);
        return array;
    }

    private static JsonArray elements(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A missing or non-array value yields an empty array, so the loops in
        // saveInspectionSubTasks just skip it.
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject json, String key) {
        JsonElement element = json.get(key);
        // A missing key and a JSON null both give null; numbers come back as their text.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static void put(ContentValues values, String[] keys, String... ids) {
        // keys and ids are paired by index, and ids must be at least as long as keys; e.g. put(v,
        // {"a", "b"}, "1", "2") sets a to 1 and b to 2.
        for (int i = 0; i < keys.length; i++) values.put(keys[i], ids[i]);
    }

    private static String where(String[] keys) {
        // E.g. {"taskID", "devId"} becomes "taskID = ? AND devId = ?".
        return TextUtils.join(" = ? AND ", keys) + " = ?";
    }

    /** A page number as a row offset; "0" and "1" are both the first page. */
    private static int offset(String page) {
        // E.g. "3" gives 20 and a negative page gives 0; non-numeric text throws
        // NumberFormatException.
        return (Math.max(Integer.parseInt(page), 1) - 1) * PAGE;
    }

    private static String nz(String value) {
        // Android rejects null bind arguments, so ids that may be missing pass through here before
        // reaching a where clause.
        return value == null ? "" : value;
    }
}
