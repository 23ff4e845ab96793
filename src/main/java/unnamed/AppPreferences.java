/*
 * Stores the signed-in staff member's profile, app flags, recording state and sign-in results in
 * Android SharedPreferences and reads them back, each getter giving a fixed default when its key
 * is absent. Most values live in the main private file under fixed keys. Cached records, the
 * select value and the cell search history build their keys from the stored staff id and company
 * code, so setStaffId and setCompanyCode must run before them. Sign-in results are written in one
 * batch by saveSignInResults and read back per company and staff by the getters that take a
 * Context. Several methods only delegate to other setters and getters.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalnovia.propertycommunity.data.model.response.CompanyData;
import com.jalnovia.propertycommunity.data.model.response.SignInResultData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 默认在app的使用过程把用户的信息存储在手机当中，便于信息的提取和使用。
 */
@Singleton
public class AppPreferences {
    /**
     * Kept so the cell search history methods can open their separate "cellInfoSearch" preferences
     * file.
     */
    private final Context context;
    /**
     * Final and set once in the constructor, so for the life of this singleton it always points at
     * property_pref_file.
     */
    private final SharedPreferences preferences;

    @Inject
    public AppPreferences(Context context) {
        this.context = context;
        // Every plain getter and setter below shares this one private file. The setters use
        // apply(), which writes asynchronously, so a value read back right away comes from memory.
        this.preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty string until setKf5UserToken or setUserToken has stored a value, since both
     * write kf5UserToken.
     */
    public String getKf5UserToken() {
        return preferences.getString("kf5UserToken", "");
    }

    /**
     * Returns an empty string until setKf5UserName or setUserName has stored a value under
     * kf5UserName.
     */
    public String getKf5UserName() {
        return preferences.getString("kf5UserName", "");
    }

    /**
     * The key is the staff id and the company code joined with no separator, and saveRecords must
     * build the same key. With nothing stored, Gson gets an empty string and returns null, so
     * callers must allow a null list. Elements come back as HashMap.
     */
    public List<Map<String, String>> getCachedRecords() {
        // Despite its name, companyCode holds the combined key: staff "12" and company "A1" give
        // "12A1".
        String companyCode = getStaffId() + getCompanyCode();
        String recordsJson = preferences.getString(companyCode, "");
        // The anonymous TypeToken subclass keeps the full generic type past erasure, so Gson knows
        // each element is a map of strings and not just a List.
        Type type = new TypeToken<List<HashMap<String, String>>>() {
        }.getType();
        return new Gson().fromJson(recordsJson, type);
    }

    /**
     * Defaults to false, so the flag reads as unset until setSettingUpdate(true) has run.
     */
    public boolean isSettingUpdate() {
        return preferences.getBoolean("setting_update", false);
    }

    public void setSettingUpdate(boolean isSettingUpdate) {
        preferences.edit().putBoolean("setting_update", isSettingUpdate).apply();
    }

    /**
     * Stored under "inCall", which getInCallNumber reads back, with an empty string when absent.
     */
    public void setInCallNumber(String inCallNumber) {
        preferences.edit().putString("inCall", inCallNumber).apply();
    }

    public String getInCallNumber() {
        return preferences.getString("inCall", "");
    }

    /**
     * Whatever its parameter name says, the value is stored under "outCall", the key
     * getOutCallNumber reads.
     */
    public void setOutCallNumber(String setInCallNumber) {
        preferences.edit().putString("outCall", setInCallNumber).apply();
    }

    public String getOutCallNumber() {
        return preferences.getString("outCall", "");
    }

    /**
     * Kept as a string, not a number, and read back as an empty string when nothing was stored.
     */
    public void setMenuUpdateTime(String menuUpdateTime) {
        preferences.edit().putString("menu_update_time", menuUpdateTime).apply();
    }

    public String getMenuUpdateTime() {
        return preferences.getString("menu_update_time", "");
    }

    public void setStartChartTime(String startChartTime) {
        preferences.edit().putString("startChartTime", startChartTime).apply();
    }

    public String getStartChartTime() {
        return preferences.getString("startChartTime", "");
    }

    /**
     * Records are stored under the current staff id plus company code. If either changes before
     * getCachedRecords runs, that call reads a different key and will not see these records.
     */
    public void saveRecords(List<Map<String, String>> records) {
        String companyCode = getStaffId() + getCompanyCode();
        // A null list is written as the JSON text null, which getCachedRecords reads back as a
        // null list.
        String recordsJson = new Gson().toJson(records);
        preferences.edit().putString(companyCode, recordsJson).apply();
    }

    /**
     * Changing the staff id moves the keys used by the cached records, the select value and the
     * cell search history, so entries saved under the old id stay stored but are no longer read.
     */
    public void setStaffId(String staffId) {
        preferences.edit().putString("staff_id", staffId).apply();
    }

    public void setKf5UserToken(String kf5UserToken) {
        preferences.edit().putString("kf5UserToken", kf5UserToken).apply();
    }

    public void setKf5UserName(String kf5UserName) {
        preferences.edit().putString("kf5UserName", kf5UserName).apply();
    }

    public String getStaffId() {
        return preferences.getString("staff_id", "");
    }

    /**
     * Separate from the recordStarted key of setRecordStarted; the two flags are never kept in
     * step here.
     */
    public void setRecording(boolean isRecord) {
        preferences.edit().putBoolean("isRecord", isRecord).apply();
    }

    public boolean isRecording() {
        return preferences.getBoolean("isRecord", false);
    }

    /**
     * Defaults to false, so an install that never signed in reads as signed out.
     */
    public void setLogin(boolean isLogin) {
        preferences.edit().putBoolean("isLogin", isLogin).apply();
    }

    public boolean isLogin() {
        return preferences.getBoolean("isLogin", false);
    }

    public void setOpenAudio(boolean isOpen) {
        preferences.edit().putBoolean("openAudio", isOpen).apply();
    }

    public boolean isOpenAudio() {
        return preferences.getBoolean("openAudio", false);
    }

    /**
     * "SigInTime" is the stored key and getSignInTime reads the same spelling. Renaming it in one
     * place only loses values already saved. The getter returns 0 when nothing is stored.
     */
    public void setSignInTime(long signInTime) {
        preferences.edit().putLong("SigInTime", signInTime).apply();
    }

    public long getSignInTime() {
        return preferences.getLong("SigInTime", 0);
    }

    /**
     * A flag under "isOutCall", separate from the number stored under "outCall" by
     * setOutCallNumber.
     */
    public void setOutCallFlag(boolean isOutCall) {
        preferences.edit().putBoolean("isOutCall", isOutCall).apply();
    }

    public boolean isOutCallFlag() {
        return preferences.getBoolean("isOutCall", false);
    }

    /**
     * Read back by getUserId, which returns an empty string when absent.
     */
    public void setUserId(String user_id) {
        preferences.edit().putString("user_id", user_id).apply();
    }

    public String getUserId() {
        return preferences.getString("user_id", "");
    }

    public void setStaffCode(String staff_code) {
        preferences.edit().putString("staff_code", staff_code).apply();
    }

    /**
     * Like setStaffId, this changes the keys of the records, select value and cell search history,
     * and also the company part of later lookups that use the stored code.
     */
    public void setCompanyCode(String company_code) {
        preferences.edit().putString("company_code", company_code).apply();
    }

    public void setDeptName(String dept_name) {
        preferences.edit().putString("dept_name", dept_name).apply();
    }

    public void setDeptId(String dept_id) {
        preferences.edit().putString("dept_id", dept_id).apply();
    }

    /**
     * Read back by getFirstMenuId, with an empty string when absent.
     */
    public void setFirstMenuId(String menuId) {
        preferences.edit().putString("first_menu_id", menuId).apply();
    }

    public void setStaffName(String staffName) {
        preferences.edit().putString("staff_name", staffName).apply();
    }

    /**
     * The key "UserHeadImage" is capitalised, and getUserHeadImage reads the same spelling.
     */
    public void setUserHeadImage(String headImage) {
        preferences.edit().putString("UserHeadImage", headImage).apply();
    }

    /**
     * setCommunityName also writes here, so getCompanyName returns whichever of the two ran last.
     */
    public void setCompanyName(String companyName) {
        preferences.edit().putString("CompanyName", companyName).apply();
    }

    public String getCompanyName() {
        return preferences.getString("CompanyName", "");
    }

    public String getStaffCode() {
        return preferences.getString("staff_code", "");
    }

    public String getCompanyCode() {
        return preferences.getString("company_code", "");
    }

    /**
     * The file is opened from the passed context rather than the field, but the name is the same,
     * so this reads what saveDialogTime wrote under "dialogtime_" plus staffId.
     */
    public String getDialogTime(Context context, String staffId) {
        SharedPreferences sp = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        return sp.getString("dialogtime_" + staffId, "");
    }

    /**
     * isMainFirst reads true until this has stored false, because of its true default.
     */
    public void setMainFirst(boolean mainFirst) {
        preferences.edit().putBoolean("isMainFirst", mainFirst).apply();
    }

    public boolean isMainFirst() {
        // This flag defaults to true, unlike the other boolean flags here, so an install that
        // never set it counts as the first time.
        return preferences.getBoolean("isMainFirst", true);
    }

    public String getStaffName() {
        return preferences.getString("staff_name", "");
    }

    /**
     * 公司列表
     */
    public String getCompanyListJson(String staffCode) {
        // The key is "company_list_" followed by staffCode exactly as passed. Returns "" when
        // absent.
        return preferences.getString("company_list_" + staffCode, "");
    }

    /**
     * Both dept getters return an empty string until setDeptId or setDeptName has run.
     */
    public String getDeptId() {
        return preferences.getString("dept_id", "");
    }

    public String getDeptName() {
        return preferences.getString("dept_name", "");
    }

    public String getUserHeadImage() {
        return preferences.getString("UserHeadImage", "");
    }

    public String getFirstMenuId() {
        return preferences.getString("first_menu_id", "");
    }

    /**
     * setPhone writes this same key and getPhone reads it, so the two pairs are interchangeable.
     */
    public void setUserPhone(String userPhone) {
        preferences.edit().putString("userPhone", userPhone).apply();
    }

    public String getUserPhone() {
        return preferences.getString("userPhone", "");
    }

    /**
     * Start and end durations, file path, started flag and start date are each a separate key;
     * every setter writes only its own, so a caller updating a recording must set each one. Longs
     * read 0 and the path reads an empty string when absent.
     */
    public void setRecordStartDuration(long duration) {
        preferences.edit().putLong("RecordStartDuration", duration).apply();
    }

    public void setRecordEndDuration(long duration) {
        preferences.edit().putLong("RecordEndDuration", duration).apply();
    }

    public void setRecordFilePath(String filePath) {
        preferences.edit().putString("RecordFilePath", filePath).apply();
    }

    public long getRecordStartDuration() {
        return preferences.getLong("RecordStartDuration", 0);
    }

    public long getRecordEndDuration() {
        return preferences.getLong("RecordEndDuration", 0);
    }

    public String getRecordFilePath() {
        return preferences.getString("RecordFilePath", "");
    }

    /**
     * Defaults to false, so an install that never started a recording reads as not started.
     */
    public void setRecordStarted(boolean isStart) {
        preferences.edit().putBoolean("recordStarted", isStart).apply();
    }

    public boolean isRecordStarted() {
        return preferences.getBoolean("recordStarted", false);
    }

    /**
     * The start date is a long and reads 0 when never set.
     */
    public void setRecordStartDate(long startDate) {
        preferences.edit().putLong("recordStartDate", startDate).apply();
    }

    public long getRecordStartDate() {
        return preferences.getLong("recordStartDate", 0);
    }

    /**
     * Defaults to false until setWifiUploadState(true) has run.
     */
    public void setWifiUploadState(boolean wifiUploadState) {
        preferences.edit().putBoolean("recordWifiUploadState", wifiUploadState).apply();
    }

    public boolean isWifiUploadState() {
        return preferences.getBoolean("recordWifiUploadState", false);
    }

    public void saveSelectValue(String select) {
        String staffId = getStaffId();
        // Same key as getSelectValue: staff id + company code + "select". For example, "12" and
        // "A1" give "12A1select".
        String key = staffId + getCompanyCode() + "select";
        preferences.edit().putString(key, select).apply();
    }

    /**
     * Returns an empty string when nothing was saved for the current staff and company pair.
     */
    public String getSelectValue() {
        String staffId = getStaffId();
        String key = staffId + getCompanyCode() + "select";
        return preferences.getString(key, "");
    }


    /**
     * 获取某座位检索历史记录
     */
    public List<String> getCellSearchHistory() {
        List<String> list = null;
        String history = null;
        // The context is final and set at construction, so this check only fails if the instance
        // was built with a null context.
        if (context != null) {
            // Example key: company "A1" and staff "12" give "A1&12&search". The history is per
            // company and staff. It returns null only when context is null, and an empty list when
            // nothing is stored.
            String companyKey = getCompanyCode() + "&" + getStaffId() + "&search";
            SharedPreferences sp = context.getSharedPreferences("cellInfoSearch", Context.MODE_PRIVATE);
            history = sp.getString(companyKey, "");
            if (TextUtils.isEmpty(history)) {
                list = new ArrayList<>();
            } else {
                // The stored text is a JSON array of strings, so ["B2","C3"] comes back as a list
                // of two entries.
                list = new Gson().fromJson(history, new TypeToken<List<String>>() {
                }.getType());
            }
        }

        return list;
    }

    /**
     * 保存某座位检索历史记录
     */
    public boolean saveCellSearchHistory(List<String> searchHistory) {
        // A null or empty list is not written and returns false, so saving cannot blank the
        // history. Use clearCellSearchHistory to remove it.
        if (searchHistory == null || searchHistory.size() <= 0)
            return false;

        if (context != null) {
            // A list of "B2" and "C3" is written as ["B2","C3"], the form getCellSearchHistory
            // parses.
            String searchHistoryJson = new Gson().toJson(searchHistory);
            String companyKey = getCompanyCode() + "&" + getStaffId() + "&search";
            SharedPreferences sp = context.getSharedPreferences("cellInfoSearch", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(companyKey, searchHistoryJson);
            // apply() returns at once, so true means the write was queued, not that it has reached
            // disk.
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * 清除某座位检索历史记录
     */
    public boolean clearCellSearchHistory() {
        if (context != null) {
            String companyKey = getCompanyCode() + "&" + getStaffId() + "&search";
            SharedPreferences sp = context.getSharedPreferences("cellInfoSearch", Context.MODE_PRIVATE);
            // Only the current company and staff entry is removed; histories of other pairs stay.
            // True is returned even when no entry existed.
            sp.edit().remove(companyKey).apply();
            return true;
        }
        return false;
    }


    /**
     * 保存checkstatus标志
     */
    public void saveCheckStatus(Context context, String companycode, String staffId, String checkStatus) {
        // Same key format as saveSignInResults and getCheckStatus: "checkstatus_" + companycode +
        // "_" + staffId.
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        preferences.edit().putString("checkstatus_" + companycode + "_" + staffId, checkStatus).apply();
    }

    /**
     * 获取修复flag标志
     */
    public String getRepairFlag(Context context, String companycode, String staffId) {
        // Only saveSignInResults writes this key; the default is an empty string, unlike the "0"
        // of getCheckStatus.
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        return preferences.getString("repairFlag_" + companycode + "_" + staffId, "");
    }

    /**
     * 保存签到后返回的各个flag值和公司列表
     */
    public void saveSignInResults(Context context, List<SignInResultData> signInResultData) {
        // All entries go through one editor and are written together by commit(), which blocks
        // until the write finishes. A null list throws on iteration.
        SharedPreferences sharedPreferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Each entry writes five keys: check status, sign flag, repair flag, repair filter and its
        // company list.
        for (SignInResultData signInData : signInResultData) {
            String companycode = signInData.getCompanyCode();
            String staffId = signInData.getStaffId();
            editor.putString("checkstatus_" + companycode + "_" + staffId, signInData.getCheckStatus());
            // signflag is keyed by company only, so when several entries share a company, the last
            // one in the list wins.
            editor.putString("signflag_" + companycode, signInData.getSignFlag());
            editor.putString("repairFlag_" + companycode + "_" + staffId, signInData.getRepairFlag());
            editor.putString("repairFilter_" + companycode + "_" + staffId, signInData.getRepairFilter());
            List<CompanyData> companyList = signInData.getCompanyList();
            // A null company list is written as the JSON text null.
            String companyListJson = new Gson().toJson(companyList);
            // For staff code "S1" and company "A1" the key is "company_list_S1_A1", so
            // getCompanyListJson must be passed "S1_A1" to read it.
            editor.putString("company_list_" + signInData.getStaffCode() + "_" + companycode, companyListJson);
        }
        editor.commit();
    }

    /**
     * 获取checkstatus，默认"0"
     */
    public String getCheckStatus(Context context, String companycode, String staffId) {
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        // Returns "0" when no sign-in result has been saved for this company and staff.
        return preferences.getString("checkstatus_" + companycode + "_" + staffId, "0");
    }

    /**
     * 获取signFlag，默认"0"
     */
    public String getSignFlag(Context context, String companycode) {
        // Keyed by company alone, so every staff of one company reads the same value; "0" when
        // absent.
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        return preferences.getString("signflag_" + companycode, "0");
    }

    /**
     * 获取RepairFilter
     */
    public String getRepairFilter(Context context, String companycode, String staffId) {
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        // An empty string when no sign-in result has been saved for this company and staff.
        return preferences.getString("repairFilter_" + companycode + "_" + staffId, "");
    }

    /**
     * 保存点击弹出框标识
     */
    public void saveDialogTime(Context context, String staffId, String dialogTime) {
        SharedPreferences sp = context.getSharedPreferences("property_pref_file", Context.MODE_PRIVATE);
        // Keyed by staff id alone, e.g. "12" gives "dialogtime_12", so the value is shared across
        // companies.
        sp.edit().putString("dialogtime_" + staffId, dialogTime).apply();
    }

    /**
     * 保存AddressFlag过滤值
     */
    public void saveAddressFlag(Context context, String companycode, String staffId, String value) {
        // Address flags live in their own file, "property_pref_file_address", so clearing the main
        // file leaves them in place.
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file_address", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("addressFlag_" + companycode + "_" + staffId, value);
        editor.apply();
    }

    /**
     * 获取AddressFlag过滤值
     */
    public String getAddressFlag(Context context, String companycode, String staffId) {
        SharedPreferences preferences = context.getSharedPreferences("property_pref_file_address", Context.MODE_PRIVATE);
        // Reads the separate address file, giving an empty string when nothing was saved for this
        // pair.
        return preferences.getString("addressFlag_" + companycode + "_" + staffId, "");
    }

    /**
     * The KF5 help-desk token and name are kept under the kf5 keys that the help-desk calls read.
     */
    public void setUserToken(String userToken) {
        // So setUserToken and setKf5UserToken write the same key, and getKf5UserToken returns
        // whichever ran last.
        setKf5UserToken(userToken);
    }

    public void setUserName(String userName) {
        setKf5UserName(userName);
    }

    /**
     * Reads the same userPhone key as getUserPhone.
     */
    public String getPhone() {
        return getUserPhone();
    }

    public void setPhone(String phone) {
        setUserPhone(phone);
    }

    /**
     * Returns the SigInTime value, so it is 0 when no sign-in time has been stored.
     */
    public long getLoginTime() {
        return getSignInTime();
    }

    /**
     * Stored under "token" in the main file; setToken only delegates here.
     */
    public void saveToken(String token) {
        preferences.edit().putString("token", token).apply();
    }

    public void setToken(String token) {
        saveToken(token);
    }

    /**
     * Stored under "cellId" in the main file.
     */
    public void saveCellId(String cellId) {
        preferences.edit().putString("cellId", cellId).apply();
    }

    /**
     * The community is the company the staff signed in for.
     */
    public void setCommunityId(String communityId) {
        setCompanyCode(communityId);
    }

    public void setCommunityName(String communityName) {
        // Writes the CompanyName key, so getCompanyName returns this value.
        setCompanyName(communityName);
    }

    /**
     * The ids picked in the inspection task filter, saved by saveSelectValue.
     */
    public String getAuthorizedIds() {
        return getSelectValue();
    }

    /**
     * Returns an empty string when the main file holds no ticketTitle.
     */
    public String getTicketTitle() {
        return preferences.getString("ticketTitle", "");
    }

}
