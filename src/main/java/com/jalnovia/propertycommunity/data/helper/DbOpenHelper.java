/*
 * Builds and migrates the app's local SQLite schema through the framework's SQLiteOpenHelper. The
 * constructor fixes the file name and takes the schema version from AppUtils2.getVersionCode. When
 * the database is opened and no file exists, the framework calls onCreate, which builds every
 * table with its current columns in one transaction. When the stored version is lower than the one
 * passed in, it calls onUpgrade with both numbers instead. onUpgrade first adds tables with CREATE
 * TABLE IF NOT EXISTS, then adds columns with ALTER TABLE in blocks gated on the old version, so
 * one call can move a database across several versions. The two callbacks share nothing but the
 * table definitions, so a column added to onCreate for new installs also needs an ALTER for
 * existing databases.
 */
package com.jalnovia.propertycommunity.data.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import javax.inject.Inject;

import unnamed.AppUtils2;

/**
 * Does no work until a database is requested; opening, creating and version bookkeeping are left
 * to SQLiteOpenHelper, which calls back into onCreate or onUpgrade.
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    /**
     * Log tag for the upgrade messages, taken from the class name so it follows a rename.
     */
    private static final String logTag = DbOpenHelper.class.getSimpleName();

    @Inject
    public DbOpenHelper(Context context) {
        // The null factory selects the default cursor factory. SQLiteOpenHelper rejects a version
        // below 1 with IllegalArgumentException. This class has no onDowngrade, so a stored
        // version above the passed one, e.g. 12 stored and 11 passed, fails on open with the
        // framework's default downgrade error.
        super(context, "property.db", null, AppUtils2.getVersionCode(context));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper already runs onCreate inside its own transaction, so this one nests
        // inside it. If any statement throws, the whole schema rolls back and the version is not
        // recorded, so the next open calls onCreate again on an empty file.
        db.beginTransaction();
        try {
            // firstmenuid is a TEXT key, so it is not a rowid alias and callers must supply it.
            // menusort is TEXT here but INTEGER in menusecond, so ORDER BY on this table compares
            // strings: '10' sorts before '9' unless the query casts it.
            String createSecondRoleTable = "CREATE TABLE menufirst (firstmenuid TEXT PRIMARY KEY , " +
                    "companycode TEXT, staffcode TEXT, firstmenuname TEXT, menutitle TEXT, menusort TEXT, " +
                    "targettype INTEGER, targeturl TEXT, menuicon TEXT ); ";
            db.execSQL(createSecondRoleTable);

            // menusecond has no primary key, so the table accepts identical rows. Any
            // one-row-per-menu rule is kept by the code that inserts into it.
            String createSecondRoleAct = "CREATE TABLE menusecond (secondmenucode TEXT, " +
                    "companycode TEXT, staffcode TEXT, firstmenuid TEXT, secondmenuname TEXT, menusort INTEGER, " +
                    "targettype INTEGER, targeturl TEXT, menuicon TEXT ); ";
            db.execSQL(createSecondRoleAct);

            // menusecondrole also has no key; it links a staffid to a menusecondcode per company,
            // and the schema does not prevent repeated links.
            String createSecondRoleAuth = "CREATE TABLE menusecondrole (roleflag INTEGER, " +
                    "staffid TEXT, menusecondcode TEXT, companycode TEXT ); ";
            db.execSQL(createSecondRoleAuth);

            // Inserts must supply every NOT NULL column or fail with a constraint error. On
            // upgraded databases, deptNmae and deptId were added by ALTER without NOT NULL, so
            // only fresh installs reject a row missing them.
            String sql = "CREATE TABLE user (staffId TEXT NOT NULL, staffName TEXT NOT NULL, " +
                    "staffPhone TEXT NOT NULL, staffCode TEXT NOT NULL PRIMARY KEY, companyName TEXT NOT NULL, " +
                    "companyLogo TEXT, headImage TEXT, userId TEXT NOT NULL, deptNmae TEXT NOT NULL, deptId TEXT NOT NULL, " +
                    "companyCode TEXT NOT NULL  ); ";
            db.execSQL(sql);

            // AUTOINCREMENT makes _id an alias of the rowid and keeps ids rising, so ids of
            // deleted notices are not reused. noticeType has no default here, while the upgrade
            // path adds it with DEFAULT '0'.
            sql = "CREATE TABLE propertynotice (_id integer primary key autoincrement, " +
                    "announcementUrl TEXT, announcementId TEXT, announcementTitle TEXT, " +
                    "createTime TEXT, state TEXT, staffCode TEXT,staffId TEXT,noticeType TEXT ); ";
            db.execSQL(sql);

            // planId is the key, so a second plan with the same id in another company or for
            // another staff member collides with the first.
            sql = "CREATE TABLE qualityplan (companycode TEXT, staffid TEXT, planId TEXT PRIMARY KEY, " +
                    "planName TEXT, cycleType TEXT, cycleTypeDes TEXT, planHandPerson INTEGER, " +
                    "planFinish TEXT, historyCount TEXT ); ";
            db.execSQL(sql);

            // taskState is INTEGER while the counts are TEXT. Numeric strings put into taskState
            // are stored as integers, but the count columns keep whatever text they are given.
            sql = "CREATE TABLE qualitytask (companycode TEXT, staffid TEXT, planId TEXT, " +
                    "executeTime TEXT, taskId TEXT PRIMARY KEY, taskName TEXT, taskType TEXT, " +
                    "taskState INTEGER, taskTimeFlag TEXT, scoreItemCount TEXT, finshScoreItemCount TEXT, checkStaffName TEXT, " +
                    "checkStaffCode TEXT ); ";
            db.execSQL(sql);

            // No key: uniqueness of a score item within a task is not enforced by the schema.
            // changeflag and commitflag sit beside the scores so edited rows can be told apart
            // from committed ones.
            sql = "CREATE TABLE qualitytaskdetail (companycode TEXT, staffid TEXT, planId TEXT, " +
                    "executeTime TEXT, taskId TEXT, checkStandard TEXT, reduceStandard TEXT, " +
                    "scoreItemId INTEGER, scoreItemName TEXT, reduceReason TEXT, suggest TEXT, fullScore TEXT, " +
                    "failLine TEXT, goodLine TEXT, currentScore TEXT, currentFlag TEXT, " +
                    "taskScoreId TEXT,changeflag TEXT, commitflag TEXT ); ";
            db.execSQL(sql);

            // Pictures are tied to a score item only through the planId, taskId and scoreItemId
            // values they repeat. There is no foreign key, so deleting detail rows leaves their
            // pictures in place.
            sql = "CREATE TABLE qualitytaskdetailpicture (companycode TEXT, staffid TEXT, " +
                    "planId TEXT, executeTime TEXT, taskId TEXT, scoreItemId INTEGER, " +
                    "changeflag TEXT, type TEXT, pictureUrl TEXT, pictureSmallUrl TEXT ); ";
            db.execSQL(sql);

            // Holds only identifying columns, one row per changed score item, with no key or
            // payload.
            sql = "CREATE TABLE qualitycheckdatachange (companycode TEXT, staffid TEXT, " +
                    "planId TEXT, taskId TEXT, scoreItemId INTEGER  ); ";
            db.execSQL(sql);

            // The key column here is named id rather than _id, unlike the other autoincrement
            // tables.
            sql = "CREATE TABLE jmessage (id integer primary key autoincrement, jpushid TEXT, " +
                    "staffId TEXT, date TEXT, content TEXT, messageType TEXT, isCheck TEXT ); ";
            db.execSQL(sql);

            // The variable is reused for each meter-reading table. Every one of them gets an
            // autoincrement _id, so rows need no natural key from the caller.
            String createTableGdItemPic = "CREATE TABLE meterreadtasklate (_id integer primary key autoincrement, " +
                    "taskid TEXT, pacent TEXT, buildname TEXT, " +
                    "buildcode TEXT, metertypename TEXT, metertype TEXT ); ";
            db.execSQL(createTableGdItemPic);

            createTableGdItemPic = "CREATE TABLE meterreadtask (_id integer primary key autoincrement, " +
                    "staffcode TEXT, companyCode TEXT, taskid TEXT, taskname TEXT, cellid TEXT, taskstatus TEXT, selectFlag TEXT " +
                    " ); ";
            db.execSQL(createTableGdItemPic);

            createTableGdItemPic = "CREATE TABLE meterreadtaskitem (_id integer primary key autoincrement, " +
                    "taskid TEXT, taskstatus TEXT, metertype TEXT, " +
                    "meterTypename TEXT, buildingname TEXT, buildingcode TEXT, finishpercent TEXT " +
                    " ); ";
            db.execSQL(createTableGdItemPic);

            createTableGdItemPic = "CREATE TABLE meterreadtaskunit (_id integer primary key autoincrement, " +
                    "taskid TEXT, buildingcode TEXT, unitname TEXT, unitcode TEXT ); ";
            db.execSQL(createTableGdItemPic);

            // synchronization is a free TEXT column with no default, so rows inserted without it
            // read NULL.
            createTableGdItemPic = "CREATE TABLE meterreadtaskdetail (_id integer primary key autoincrement, " +
                    "taskid TEXT, buildcode TEXT, unitname TEXT, unitcode TEXT, houseName TEXT, " +
                    "houseCode TEXT, checkState TEXT, beforerecorddata TEXT, currenterecorddata TEXT, currenterecorddate TEXT, " +
                    "meterid TEXT, meterserial TEXT, taskdate TEXT, lasttaskdate TEXT, synchronization TEXT ); ";
            db.execSQL(createTableGdItemPic);

            // 工单列表
            sql = "CREATE TABLE gdList (staffId TEXT, companyCode TEXT, type TEXT, repairid TEXT PRIMARY KEY, " +
                    "repairperson TEXT, repairtype TEXT, satisfaction TEXT, repairdate TEXT, repairaddress INTEGER, " +
                    "repairstate TEXT, repairtypename TEXT, assistflag TEXT, assisname TEXT, visitorStar TEXT," +
                    "importantFlag TEXT,companyName TEXT ); ";
            // repairid is the key, so storing the same work order again conflicts unless the
            // insert names a conflict policy. repairaddress has INTEGER affinity, so a numeric
            // string such as '0012' is stored as 12, while text that is not a number stays as
            // text.
            db.execSQL(sql);

            // _id here is TEXT, not a rowid alias, so the caller must supply it. repairaddress is
            // TEXT in this table, so the same value keeps any leading zeros.
            sql = "CREATE TABLE gditem (_id TEXT PRIMARY KEY, repairid TEXT, repairperson TEXT, " +
                    "repairtype TEXT, satisfaction TEXT, repairstate TEXT, repairaddress TEXT, " +
                    "repairreason TEXT, repairtel TEXT, remarks TEXT, url1 TEXT, " +
                    "url2 TEXT, url3 TEXT, url4 TEXT, equipmentName TEXT, equipmentAddress TEXT, " +
                    "equipmentId TEXT, cellid TEXT, repairTypeName TEXT, assistPersonGroup TEXT, satisfactionmsg TEXT ); ";
            db.execSQL(sql);

            // Step records point back to a work order only through repairid; no foreign key links
            // them to gdList or gditem.
            sql = "CREATE TABLE gditemstep (_id TEXT PRIMARY KEY, repairid TEXT, " +
                    "successFlag TEXT, updataTime TEXT, firstParam TEXT, secondParam TEXT ); ";
            db.execSQL(sql);
            // 图片路径表
            sql = "CREATE TABLE pictureurl (_id TEXT PRIMARY KEY, repairid TEXT, " +
                    "entireurl TEXT, entiresmallurl TEXT ); ";
            // A picture row is found by repairid; the TEXT _id is the caller's own identifier.
            db.execSQL(sql);

            // Most columns are NOT NULL without defaults, so an insert that leaves out, for
            // example, remainingTime or timeFlag fails. Several of the nullable columns are the
            // ones later upgrades add with ALTER.
            sql = "CREATE TABLE deviceTask (taskID TEXT NOT NULL PRIMARY KEY, taskName TEXT NOT NULL, " +
                    "startTime TEXT, limits TEXT, dutyStart TEXT, dutyEnd TEXT, typeFlag TEXT, busiType TEXT, " +
                    "busiTypeName TEXT, finishTime TEXT NOT NULL, companyCode TEXT NOT NULL, " +
                    "staffName TEXT NOT NULL, staffId TEXT NOT NULL, staffTel TEXT NOT NULL, checkId TEXT, " +
                    "checkName TEXT, checkIn TEXT, nextId TEXT, nextName TEXT, dept TEXT NOT NULL, planType TEXT NOT NULL, " +
                    "taskType TEXT NOT NULL, status TEXT NOT NULL, result TEXT NOT NULL, devNum TEXT NOT NULL, " +
                    "checkNum TEXT NOT NULL, badNum TEXT NOT NULL, checkStatus TEXT, dutyStatus TEXT, " +
                    "isJump TEXT NOT NULL, jumpReason TEXT, checkTime TEXT, checkText TEXT, " +
                    "postStatus TEXT, nextTaskId TEXT, needPic TEXT, daiban TEXT, " +
                    "needReport TEXT, reportInfo TEXT, " +
                    "pauseReason TEXT, pauseTime TEXT, reportTime TEXT, reportPicList TEXT, " +
                    "pausePicList TEXT, isReport TEXT, isPause TEXT," +
                    " timeFlag TEXT NOT NULL," +
                    " taskStatus INTEGER NOT NULL," +
                    " remainingTime INTEGER NOT NULL " +
                    " ); ";
            db.execSQL(sql);

            // The FOREIGN KEY clause is checked by SQLite only on connections where foreign-key
            // support is turned on; otherwise a subtask may name a taskID that has no deviceTask
            // row.
            sql = "CREATE TABLE deviceSubTask (subTaskID TEXT NOT NULL PRIMARY KEY, " +
                    "taskID TEXT NOT NULL , devId TEXT NOT NULL, devName TEXT NOT NULL, " +
                    "devAddr TEXT, devPic TEXT, " +
                    "checkIn TEXT, distance TEXT, recTime TEXT, latitude TEXT, longitude TEXT, " +
                    "subStatus TEXT NOT NULL, subResult TEXT NOT NULL, subDesc TEXT, " +
                    "isScan TEXT, uploadPic TEXT, " +
                    "needScan TEXT, scanTime TEXT, " +
                    "isJump TEXT NOT NULL, jumpReason TEXT,  " +
                    "FOREIGN KEY (taskID) REFERENCES deviceTask(taskID) ); ";
            db.execSQL(sql);

            // Each standard item row repeats taskID, subTaskID and devId so it can be filtered on
            // any of them without a join. The foreign-key clauses follow the same enforcement rule
            // as deviceSubTask.
            sql = "CREATE TABLE deviceStandardItem (recId TEXT NOT NULL PRIMARY KEY, itemId TEXT NOT NULL, " +
                    "itemName TEXT NOT NULL, subTaskID TEXT NOT NULL, taskID TEXT NOT NULL, " +
                    "standardId TEXT NOT NULL, standardName TEXT NOT NULL, devId TEXT NOT NULL, " +
                    "itemClass TEXT, itemDesc TEXT, itemResult TEXT, itemText TEXT,  " +
                    "FOREIGN KEY (taskID) REFERENCES deviceTask(taskID) " +
                    "FOREIGN KEY (subTaskID) REFERENCES deviceSubTask(subTaskID) " +
                    "FOREIGN KEY (devId) REFERENCES deviceSubTask(devId) ); ";
            db.execSQL(sql);

            // picId is the caller-supplied key. type is also added by the version 11 upgrade for
            // older databases.
            sql = "CREATE TABLE devicePic (picId TEXT NOT NULL PRIMARY KEY, devId TEXT NOT NULL, " +
                    "subTaskID TEXT NOT NULL," +
                    "picUrl TEXT, smallUrl TEXT, picName TEXT, type TEXT,  " +
                    "FOREIGN KEY (devId) REFERENCES deviceSubTask(devId) " +
                    "FOREIGN KEY (subTaskID) REFERENCES deviceSubTask(subTaskID) ); ";
            db.execSQL(sql);

            // The wait tables are keyed by subTaskID, so each subtask can appear in each queue at
            // most once.
            sql = "CREATE TABLE deviceWaitTask (subTaskID TEXT NOT NULL PRIMARY KEY, " +
                    "taskID TEXT NOT NULL, staffId TEXT NOT NULL," +
                    "companyCode TEXT NOT NULL ); ";
            db.execSQL(sql);
            sql = "CREATE TABLE deviceWaitPicTask (subTaskID TEXT NOT NULL PRIMARY KEY, " +
                    "taskID TEXT NOT NULL, staffId TEXT NOT NULL," +
                    "companyCode TEXT NOT NULL ); ";
            db.execSQL(sql);

            // This and the tables below are also created in onUpgrade with IF NOT EXISTS, so fresh
            // installs and upgraded databases end up with the same definitions.
            sql = "CREATE TABLE IF NOT EXISTS recordContact (id TEXT NOT NULL PRIMARY KEY, " +
                    "createTime TEXT NOT NULL, gender TEXT, username TEXT, address TEXT, " +
                    "telNo TEXT, recordType TEXT, companyCode TEXT NOT NULL, " +
                    "userId TEXT NOT NULL  ); ";
            db.execSQL(sql);

            sql = "CREATE TABLE IF NOT EXISTS whiteNode (id TEXT NOT NULL PRIMARY KEY, " +
                    "telNo TEXT, telName TEXT, companyCode TEXT NOT NULL, " +
                    "userId TEXT NOT NULL  ); ";
            db.execSQL(sql);

            sql = "CREATE TABLE IF NOT EXISTS phoneRecord (id TEXT NOT NULL PRIMARY KEY, " +
                    "telNo TEXT, recordType TEXT, duration TEXT, " +
                    "successFlag TEXT, file TEXT, createTime TEXT NOT NULL, " +
                    "companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ";
            db.execSQL(sql);

            // searchstr alone is the key, so a given search string is stored once across all
            // companies and staff; companycode and staffid only describe whichever row was kept.
            String createRectifySearchItem = "CREATE TABLE IF NOT EXISTS addresshistory (searchstr TEXT PRIMARY KEY , " +
                    "companycode TEXT, staffid TEXT ); ";
            db.execSQL(createRectifySearchItem);

            String createRectifyTask = "CREATE TABLE IF NOT EXISTS qualityrectify (companycode TEXT, staffid TEXT, " +
                    "taskId TEXT PRIMARY KEY, planName TEXT, taskTime TEXT, finishflag TEXT, taskTimeFlag TEXT ); ";
            db.execSQL(createRectifyTask);

            String createRectifyScoreItem = "CREATE TABLE IF NOT EXISTS qualityrectifydetail (companycode TEXT, staffid TEXT, " +
                    "taskId TEXT, checkStandard TEXT, reduceStandard TEXT, scoreItemId INTEGER, scoreItemName TEXT, " +
                    "reduceReason TEXT, suggest TEXT, fullScore TEXT, failLine TEXT, goodLine TEXT, currentScore TEXT, " +
                    "currentFlag TEXT, taskScoreId TEXT, feedBack TEXT, " +
                    "changeflag TEXT, commitflag TEXT ); ";
            db.execSQL(createRectifyScoreItem);

            // Rectify pictures key on taskscoreid as INTEGER, unlike the quality task pictures,
            // which key on scoreItemId.
            String createRectifyScoreItemPicture = "CREATE TABLE IF NOT EXISTS qualityrectifydetailpicture (companycode TEXT, staffid TEXT, taskId TEXT, " +
                    "taskscoreid INTEGER, changeflag TEXT, type TEXT, pictureId TEXT, pictureUrl TEXT, pictureSmallUrl TEXT ); ";
            db.execSQL(createRectifyScoreItemPicture);

            String createRectifyStateChangeLog = "CREATE TABLE IF NOT EXISTS qualityrectifylog (companycode TEXT, staffid TEXT, taskId TEXT, " +
                    "state TEXT, reason TEXT, operation TEXT, time TEXT ); ";
            db.execSQL(createRectifyStateChangeLog);
            // taskId is the key, so each task has one pending pair of report and pause picture
            // lists.
            String createReportAndHangWaitItem = "CREATE TABLE IF NOT EXISTS ReportAndHangWait (taskId TEXT NOT NULL PRIMARY KEY, reportPicList TEXT, pausePicList TEXT, " +
                    "staffId TEXT, companyCode TEXT " +
                    " ); ";
            db.execSQL(createReportAndHangWaitItem);

            // Marks the nested transaction as successful; without this call, endTransaction would
            // roll back everything above.
            db.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is closed even when a statement throws; the exception
            // still reaches SQLiteOpenHelper, which then does not record the version.
            db.endTransaction();
        }
    }

    /**
     * Runs inside the framework's own transaction, and the new version is stored only if this
     * method returns normally. An exception from any statement therefore rolls back the whole
     * upgrade, including the CREATE statements, and the next open retries from the same old
     * version.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v(logTag, "onUpgrade.............." + oldVersion + ">>>" + newVersion);
        Log.v(logTag, "onUpgrade.............." + oldVersion + ">>>" + newVersion);
        // These CREATE statements run on every upgrade whatever oldVersion is; IF NOT EXISTS makes
        // them no-ops on databases that already have the tables. They touch no table the ALTER
        // blocks below change, so their order relative to those blocks does not matter.
        String sql = "CREATE TABLE IF NOT EXISTS recordContact (id TEXT NOT NULL PRIMARY KEY, " +
                "createTime TEXT NOT NULL, gender TEXT, username TEXT, address TEXT, " +
                "telNo TEXT, recordType TEXT, companyCode TEXT NOT NULL, " +
                "userId TEXT NOT NULL  ); ";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS whiteNode (id TEXT NOT NULL PRIMARY KEY, " +
                "telNo TEXT, telName TEXT, companyCode TEXT NOT NULL, " +
                "userId TEXT NOT NULL  ); ";
        db.execSQL(sql);

        sql = "CREATE TABLE IF NOT EXISTS phoneRecord (id TEXT NOT NULL PRIMARY KEY, " +
                "telNo TEXT, recordType TEXT, duration TEXT, " +
                "successFlag TEXT, file TEXT, createTime TEXT NOT NULL, " +
                "companyCode TEXT NOT NULL, userId TEXT NOT NULL  ); ";
        db.execSQL(sql);
        String createRectifySearchItem = "CREATE TABLE IF NOT EXISTS addresshistory (searchstr TEXT PRIMARY KEY , " +
                "companycode TEXT, staffid TEXT ); ";
        db.execSQL(createRectifySearchItem);

        String createRectifyTask = "CREATE TABLE IF NOT EXISTS qualityrectify (companycode TEXT, staffid TEXT, " +
                "taskId TEXT PRIMARY KEY, planName TEXT, taskTime TEXT, finishflag TEXT, taskTimeFlag TEXT ); ";
        db.execSQL(createRectifyTask);

        String createRectifyScoreItem = "CREATE TABLE IF NOT EXISTS qualityrectifydetail (companycode TEXT, staffid TEXT, " +
                "taskId TEXT, checkStandard TEXT, reduceStandard TEXT, scoreItemId INTEGER, scoreItemName TEXT, " +
                "reduceReason TEXT, suggest TEXT, fullScore TEXT, failLine TEXT, goodLine TEXT, currentScore TEXT, " +
                "currentFlag TEXT, taskScoreId TEXT, feedBack TEXT, " +
                "changeflag TEXT, commitflag TEXT ); ";
        db.execSQL(createRectifyScoreItem);

        String createRectifyScoreItemPicture = "CREATE TABLE IF NOT EXISTS qualityrectifydetailpicture (companycode TEXT, staffid TEXT, taskId TEXT, " +
                "taskscoreid INTEGER, changeflag TEXT, type TEXT, pictureId TEXT, pictureUrl TEXT, pictureSmallUrl TEXT ); ";
        db.execSQL(createRectifyScoreItemPicture);

        String createRectifyStateChangeLog = "CREATE TABLE IF NOT EXISTS qualityrectifylog (companycode TEXT, staffid TEXT, taskId TEXT, " +
                "state TEXT, reason TEXT, operation TEXT, time TEXT ); ";
        db.execSQL(createRectifyStateChangeLog);
        String createReportAndHangWaitItem = "CREATE TABLE IF NOT EXISTS ReportAndHangWait (taskId TEXT NOT NULL PRIMARY KEY, reportPicList TEXT, pausePicList TEXT, " +
                "staffId TEXT, companyCode TEXT " +
                " ); ";
        db.execSQL(createReportAndHangWaitItem);

        // The gates rise from 3 to 11, and each block runs when the old version is at or below its
        // number. From 3, every block runs; from 7, the two version 7 blocks and the version 11
        // block run; from 11, only the version 11 block runs; from 12 upward, only the CREATE
        // statements run.
        if (oldVersion <= 3) {
            // 巡检打卡：打卡、距离、记录时间、纬度、经度
            String aAlterGdlistSQL;
            // SQLite rejects ADD COLUMN for a column the table already has, so each ALTER assumes
            // the database was built by a schema that lacked that column. The columns added here
            // already appear in onCreate.
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN checkIn TEXT";
            db.execSQL(aAlterGdlistSQL);

            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN checkIn TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN distance TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN recTime TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN latitude TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN longitude TEXT";
            db.execSQL(aAlterGdlistSQL);
        }
        // Added user columns are nullable with no default, so existing users read NULL for
        // headImage and department until new data is written.
        if (oldVersion <= 3) {
            // 用户头像
            String aAlterGdlistSQL;
            aAlterGdlistSQL = "ALTER TABLE user ADD COLUMN headImage TEXT";
            db.execSQL(aAlterGdlistSQL);
            // 用户部门和部门编号
            aAlterGdlistSQL = "ALTER TABLE user ADD COLUMN deptNmae TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE user ADD COLUMN deptId TEXT";
            db.execSQL(aAlterGdlistSQL);
        }
        // With DEFAULT '0', every existing notice row reads noticeType as '0' right after the
        // upgrade, with no UPDATE needed.
        if (oldVersion <= 6) {
            // 公告类型，默认 '0'
            String aAlterGdlistSQL;
            aAlterGdlistSQL = "ALTER TABLE propertynotice ADD COLUMN noticeType TEXT DEFAULT '0'";
            db.execSQL(aAlterGdlistSQL);
        }
        // Adds columns to five tables in one block; any single failing ALTER aborts the whole
        // upgrade through the enclosing transaction.
        if (oldVersion <= 7) {
            String aAlterGdlistSQL;
            aAlterGdlistSQL = "ALTER TABLE qualitytaskdetailpicture ADD COLUMN type TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN typeFlag TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN busiType TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN busiTypeName TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE gdList ADD COLUMN importantFlag TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE gdList ADD COLUMN companyName TEXT";
            db.execSQL(aAlterGdlistSQL);
            // As with noticeType, existing notices read staffId as '0' after this ALTER rather
            // than NULL.
            aAlterGdlistSQL = "ALTER TABLE propertynotice ADD COLUMN staffId TEXT DEFAULT '0'";
            db.execSQL(aAlterGdlistSQL);

            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN isScan TEXT";// 巡检扫描
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN needScan TEXT";// 是否需要扫描
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN scanTime TEXT";// 扫描时间
            db.execSQL(aAlterGdlistSQL);
        }
        // Gated on the same version as the previous block, so for any oldVersion at or below 7
        // both blocks run, one after the other.
        if (oldVersion <= 7) {
            /*菜单表添加字段，来自哪个用户的菜单*/
            String aAlterGdlistSQL;
            aAlterGdlistSQL = "ALTER TABLE menufirst ADD COLUMN staffcode TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE menusecond ADD COLUMN staffcode TEXT";
            db.execSQL(aAlterGdlistSQL);
        }
        // Adds the report, pause, picture and upload columns used by device tasks; all are
        // nullable TEXT, so existing task rows read NULL for each of them.
        if (oldVersion <= 11) {
            String aAlterGdlistSQL;
            aAlterGdlistSQL = "ALTER TABLE devicePic ADD COLUMN type TEXT";
            db.execSQL(aAlterGdlistSQL);

            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN needReport TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN reportInfo TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN pauseReason TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN reportPicList TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN pausePicList TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN isReport TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN isPause TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN pauseTime TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN reportTime TEXT";
            db.execSQL(aAlterGdlistSQL);

            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN needPic TEXT";
            db.execSQL(aAlterGdlistSQL);
            aAlterGdlistSQL = "ALTER TABLE deviceTask ADD COLUMN daiban TEXT";
            db.execSQL(aAlterGdlistSQL);

            aAlterGdlistSQL = "ALTER TABLE deviceSubTask ADD COLUMN uploadPic TEXT";
            db.execSQL(aAlterGdlistSQL);
        }
    }
}
