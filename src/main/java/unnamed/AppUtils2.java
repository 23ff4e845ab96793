/*
 * Static helpers used across the app: reading the version code, mapping repair states and address
 * types to icons and codes, saving push messages to the local database, routing a push payload to
 * the matching screen, and small clipboard, intent, image URI and price utilities. The two
 * push-storage methods each build a JMessageData and hand it to an AppDependency backed by a fresh
 * DbOpenHelper. Each save runs on the io scheduler, and its result is observed on the main thread.
 * jumpToPushTarget reads the payload's "data" field as an integer code and picks the target
 * activity with a switch. The methods keep no shared state between calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.JMessageData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.complain.ComplainDetailActivity;
import com.jalnovia.propertycommunity.ui.devices.InspectionActivity;
import com.jalnovia.propertycommunity.ui.gd.GdDetailActivity;
import com.jalnovia.propertycommunity.ui.grabrepair.GrabRepairActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.MyAuditActivity;
import com.jalnovia.propertycommunity.ui.meetingroom.ScheduledDetailActivity;
import com.jalnovia.propertycommunity.ui.message.MrMessageActivity;
import com.jalnovia.propertycommunity.ui.message.PropertyNoticeActivity;
import com.jalnovia.propertycommunity.ui.qualityrectify.QualityRectifyActivity;
import com.jalnovia.propertycommunity.ui.report.MyReportActivity;
import com.jalnovia.propertycommunity.ui.report.ReportWaitingActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppUtils2 {

    /**
     * Looks up this app's own package and returns its versionCode; if the package manager throws
     * NameNotFoundException the exception is swallowed and 0 is returned.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 工单状态图标
     */
    public static int getRepairStateIcon(String repairState) {
        int resId = R.drawable.repair_list_repairing;
        // The state string must hold an integer, or parseInt throws NumberFormatException. States
        // 0, 2, 3 and 4 keep the repairing icon, 1 gives the sent-out icon, and 5, 6 and every
        // other integer give the complete icon; e.g. "3" gives repairing and "-1" gives complete.
        switch (Integer.parseInt(repairState)) {
            case 0:
                resId = R.drawable.repair_list_repairing;

                break;
            case 1:
                resId = R.drawable.repair_list_sendout;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                resId = R.drawable.repair_list_complete;
                break;
            case 6:
                resId = R.drawable.repair_list_complete;
                break;
            default:
                resId = R.drawable.repair_list_complete;
                break;
        }
        return resId;
    }

    public static String getAddressTypeCode(AddressTypeEnum addressType) {
        // "3" is the default: it is returned for null and for any enum constant the switch does
        // not list. Paired constants share a code: GD_ASSIGN and GD_TRANSFER give "1", REPORT and
        // REPORT_TURN give "2".
        String code = "3";
        if (addressType == null)
            return code;
        switch (addressType) {
            case QUALITY_RECTIFY:
                code = "0";
                break;
            case GD_ASSIGN:
            case GD_TRANSFER:
                code = "1";
                break;
            case REPORT:
            case REPORT_TURN:
                code = "2";
                break;
            case NORMALPAGE:
                code = "3";
                break;
            case DEVICES:
                code = "4";
                break;
        }
        return code;
    }

    /**
     * 设置已阅读 修改数据库
     */
    public static void markPushChecked(Context context, String messageType, int jpushID) {
        // Builds a record with only the message type, the push ID as decimal text, the current
        // staff ID and isCheck "1". No content or date is set, unlike the record built when a push
        // is first saved.
        AppPreferences appPreferences = new AppPreferences(context);
        AppDependency repository = new AppDependency(new DbOpenHelper(context));
        JMessageData jMessageData = new JMessageData();
        jMessageData.setMessageType(messageType);
        jMessageData.setIsCheck("1");
        jMessageData.setJpushId(jpushID + "");
        jMessageData.setStaffId(appPreferences.getStaffId());
        // The save is subscribed on the io scheduler and observed on the main thread. Both the
        // Boolean result and any error are discarded, so the caller gets no signal whether the
        // record was written.
        repository.saveMessage(jMessageData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    public void handleResult(Boolean aBoolean) {
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((Boolean) o);
                    }
                });
    }

    /**
     * 保存推送到本地数据库，完成后发送推送消息广播
     */
    public static void saveAndBroadcastPushMessage(final Context context, String messageType, String cotent, int jpushID) {
        AppPreferences appPreferences = new AppPreferences(context);
        AppDependency repository = new AppDependency(new DbOpenHelper(context));
        // The list form of saveMessage is used here with a one-element list, where markPushChecked
        // passes the single record.
        List<JMessageData> jMessageDatas = new ArrayList<>();
        JMessageData jMessageData = new JMessageData();
        jMessageData.setMessageType(messageType);
        jMessageData.setContent(cotent);
        // A newly received push starts unread ("0"), and its date is System.currentTimeMillis()
        // converted to decimal text.
        jMessageData.setIsCheck("0");
        jMessageData.setDate(System.currentTimeMillis() + "");
        jMessageData.setJpushId(jpushID + "");
        jMessageData.setStaffId(appPreferences.getStaffId());
        jMessageDatas.add(jMessageData);
        repository.saveMessage(jMessageDatas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    public void handleResult(Boolean aBoolean) {
                    }

                    @Override
                    public void onCompleted() {
                        // The broadcast is sent only from onCompleted, so receivers hear about the
                        // message after the save has finished. If the save fails, onError swallows
                        // the error and no broadcast goes out. context is final so this anonymous
                        // subscriber can reach it.
                        Intent intent = new Intent();
                        intent.setAction("com.kbridge.propertycommunity.PUSH_MESSAGE");
                        context.sendBroadcast(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleResult((Boolean) o);
                    }
                });
    }

    /**
     * 根据业务推送信息 跳转到业务页面
     *
     * @param json                 后台业务推送Json数据
     * @param shouldAddBackProcess 是否以新任务方式启动业务页面；多数业务页面此时会先启动主页面作为回退栈。
     */
    public static void jumpToPushTarget(Context context, String json, boolean shouldAddBackProcess) {
        // code stays "" when the JSON cannot be parsed or lacks a "data" key, and the method then
        // returns without starting anything. So whenever the switch runs, jsonObject is non-null
        // and the cases can read more keys from it.
        String code = "";
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            code = jsonObject.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.log("JumpJPushMessageActivity code = " + code);
        if (code.equals("")) return;
        Intent intentBackToMain;
        // A non-integer "data" value makes parseInt throw NumberFormatException. When
        // shouldAddBackProcess is true, most cases call startActivities with MainActivity first,
        // so Back from the target returns to the main screen. When it is false, only the target
        // starts; where that branch sets no FLAG_ACTIVITY_NEW_TASK, context has to be an Activity.
        switch (Integer.parseInt(code)) {
            case 1:
                // 推送 -> 待处理报事
                if (shouldAddBackProcess) {
                    // Codes 1 and 2 never put MainActivity underneath: with shouldAddBackProcess
                    // they only add NEW_TASK and CLEAR_TOP to the single target intent.
                    Intent intent1 = new Intent(context, ReportWaitingActivity.class);
                    intent1.putExtra("role_operate", "1");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(context, ReportWaitingActivity.class);
                    intent1.putExtra("role_operate", "1");
                    context.startActivity(intent1);
                }
                break;
            case 2:
                // 推送 -> 我的报事
                if (shouldAddBackProcess) {
                    Intent intent = new Intent(context, MyReportActivity.class);
                    intent.putExtra("role_operate", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MyReportActivity.class);
                    intent.putExtra("role_operate", "1");
                    context.startActivity(intent);
                }
                break;
            case 4:
                // 推送 -> 工单详情
                String repairId = "";// 工单ID
                String flag = "";
                String nextstate = "";// 下一操作
                String repairstate = ""; // 工单状态
                // Keys are read in the order flag, repairId, repairState, nextstate, and the first
                // missing key throws, leaving it and every later field as "". For example, a
                // payload without repairId also yields empty repairstate and nextstate extras.
                try {
                    flag = jsonObject.getString("flag");
                    repairId = jsonObject.getString("repairId");
                    repairstate = jsonObject.getString("repairState");
                    nextstate = jsonObject.getString("nextstate");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The main-screen intent is built before the branch but is used only when
                // shouldAddBackProcess is true.
                intentBackToMain = new Intent(context, MainActivity.class);
                intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (shouldAddBackProcess) {
                    Intent intent = new Intent(context, GdDetailActivity.class);
                    intent.putExtra("assistflag", flag);
                    intent.putExtra("repairid", repairId);
                    intent.putExtra("repairstate", repairstate);
                    intent.putExtra("nextstate", nextstate);
                    intent.putExtra("type", "2");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intentBackToMain, intent});
                } else {
                    Intent intent = new Intent(context, GdDetailActivity.class);
                    intent.putExtra("assistflag", flag);
                    intent.putExtra("repairid", repairId);
                    intent.putExtra("repairstate", repairstate);
                    intent.putExtra("nextstate", nextstate);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
                break;
            case 6:
                // 推送 -> 巡更项目
                if (shouldAddBackProcess) {
                    intentBackToMain = new Intent(context, MainActivity.class);
                    intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    Intent intent = new Intent(context, InspectionActivity.class);
                    // "state" is put as an int extra here, so the receiving screen has to read it
                    // with getIntExtra; getStringExtra would return null.
                    intent.putExtra("state", 1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intentBackToMain, intent});
                } else {
                    Intent intent = new Intent(context, InspectionActivity.class);
                    intent.putExtra("state", 1);
                    context.startActivity(intent);
                }
                break;
            case 7:
                // 推送 -> 抢单
                String repairId1 = "";
                try {
                    // Only repairId is read from the payload; if it is missing, GrabRepairActivity
                    // receives an empty repairid. For example, {"data":"7","repairId":"R1"} opens
                    // it with "R1".
                    repairId1 = jsonObject.getString("repairId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (shouldAddBackProcess) {
                    intentBackToMain = new Intent(context, MainActivity.class);
                    intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    Intent intent = new Intent(context, GrabRepairActivity.class);
                    intent.putExtra("repairid", repairId1);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intentBackToMain, intent});
                } else {
                    Intent intent = new Intent(context, GrabRepairActivity.class);
                    intent.putExtra("repairid", repairId1);
                    context.startActivity(intent);
                }
                break;
            case 9: {
                // 推送 -> 会议室审核页面
                intentBackToMain = new Intent(context, MainActivity.class);
                intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent intent = new Intent(context, MyAuditActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivities(new Intent[]{intentBackToMain, intent});
                break;
            }
            case 10: {
                // 推送 -> 会议室预约订单详情
                String orderId = ""; // 会议室订单ID
                try {
                    orderId = jsonObject.getString("orderId");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intentBackToMain = new Intent(context, MainActivity.class);
                intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                Intent intent = new Intent(context, ScheduledDetailActivity.class);
                intent.putExtra("orderId", orderId);
                // orderState, flag and isCancle are the same fixed values for every push; only
                // orderId comes from the payload, and it is "" if the key is absent.
                intent.putExtra("orderState", "2");
                intent.putExtra("flag", "1");
                intent.putExtra("isCancle", "0"); // 是否可以取消会议室预约
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivities(new Intent[]{intentBackToMain, intent});
                break;
            }
            case 11:
                // 推送 -> 投诉详情
                String complainId = "";// 投诉ID
                String flag2 = "";
                String state = ""; // 投诉状态
                // As in code 4, the first missing key stops the remaining reads: without
                // complainID, state also stays "". The payload key is spelled complainID, while
                // the extra is named complainId.
                try {
                    flag2 = jsonObject.getString("flag");
                    complainId = jsonObject.getString("complainID");
                    state = jsonObject.getString("state");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intentBackToMain = new Intent(context, MainActivity.class);
                intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (shouldAddBackProcess) {
                    Intent intent1 = new Intent(context, ComplainDetailActivity.class);
                    intent1.putExtra("flag", flag2);
                    intent1.putExtra("complainId", complainId);
                    intent1.putExtra("validFlag", "1");
                    intent1.putExtra("state", state);
                    intent1.putExtra("complainorder", "");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intentBackToMain, intent1});
                } else {
                    Intent intent1 = new Intent(context, ComplainDetailActivity.class);
                    intent1.putExtra("flag", flag2);
                    intent1.putExtra("complainId", complainId);
                    intent1.putExtra("validFlag", "1");
                    intent1.putExtra("state", state);
                    intent1.putExtra("complainorder", "");
                    context.startActivity(intent1);
                }
                break;
            case 17:
                // 推送 -> 通知公告
                Logger.log("data---->" + code);
                if (shouldAddBackProcess) {
                    Intent intent2 = new Intent(context, MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent intent = new Intent(context, PropertyNoticeActivity.class);
                    intent.putExtra("noticeType", "0");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intent2, intent});
                } else {
                    Intent intent = new Intent(context, PropertyNoticeActivity.class);
                    intent.putExtra("noticeType", "0");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case 31:
                // 推送 -> 通知公告（noticeType 1）
                Logger.log("data---->" + code);
                if (shouldAddBackProcess) {
                    Intent intent2 = new Intent(context, MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent intent = new Intent(context, PropertyNoticeActivity.class);
                    intent.putExtra("noticeType", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intent2, intent});
                } else {
                    Intent intent = new Intent(context, PropertyNoticeActivity.class);
                    intent.putExtra("noticeType", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case 32:
                // 推送 -> 消息中心
                Logger.log("data---->" + code);
                String mrType = "";
                try {
                    // The payload's "type" key is forwarded as the mrType extra, and it is "" when
                    // the key is absent.
                    mrType = jsonObject.getString("type");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (shouldAddBackProcess) {
                    Intent intent2 = new Intent(context, MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent intent = new Intent(context, MrMessageActivity.class);
                    intent.putExtra("mrType", mrType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intent2, intent});
                } else {
                    Intent intent = new Intent(context, MrMessageActivity.class);
                    intent.putExtra("mrType", mrType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            case 33:
                // 推送 ->质量整改界面
                if (shouldAddBackProcess) {
                    Intent intent2 = new Intent(context, MainActivity.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent intent = new Intent(context, QualityRectifyActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivities(new Intent[]{intent2, intent});
                } else {
                    Intent intent = new Intent(context, QualityRectifyActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
                break;
            default:
                // 跳转主页面
                intentBackToMain = new Intent(context, MainActivity.class);
                intentBackToMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intentBackToMain);
                break;
        }
    }

    @SuppressWarnings("deprecation")
    public static void copyToClipboard(String text, Context ctx) {
        // The cast is to the deprecated android.text.ClipboardManager. The service returned on
        // newer platforms is android.content.ClipboardManager, which extends it, so the cast holds
        // and setText stores the text as a plain-text clip.
        ClipboardManager clipboardManager = ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE));
        clipboardManager.setText(text);
    }

    public static boolean isIntentResolvable(Context context, Intent intent) {
        final PackageManager packageManager = context.getPackageManager();
        // True when at least one installed activity matches the intent; checking this before
        // startActivity avoids an ActivityNotFoundException.
        return packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES)
                .size() > 0;
    }

    public static Uri resolveImageUri(Context context, Intent data) {
        Uri imageUri = data.getData();
        String mimeType = data.getType();

        boolean resolved = imageUri.getScheme().equals("file") &&
                mimeType.contains("image/");
        if (resolved) {
            String filePath = imageUri.getEncodedPath();
            if (filePath != null) {
                // The path is decoded so it matches the plain path stored in the media table; e.g.
                // /sdcard/My%20Pics/a.jpg becomes /sdcard/My Pics/a.jpg.
                final String imagePath = Uri.decode(filePath);

                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Produces the selection "(_data=?)", with the decoded path bound as its single
                // argument, so only rows whose stored file path equals it are returned.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID},
                        buff.toString(),
                        new String[]{imagePath},
                        null
                );
                // If several rows match, the loop keeps the _ID of the last one. An ID left at 0
                // is treated as no match, and the original URI is returned.
                int imageId = 0;
                cur.moveToFirst();
                while (!cur.isAfterLast()) {
                    imageId = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    cur.moveToNext();
                }
                cur.close();

                if (imageId == 0) {
                    return imageUri;
                }

                Uri newImageUri = Uri.parse("content://media/external/images/media/" + imageId);
                if (newImageUri != null) {
                    return newImageUri;
                }

            }
        }
        return imageUri;
    }

    public static boolean isImageExtension(String textMsg) {
        try {
            // Compares against png, jpg, jpeg and gif without a leading dot and ignoring case, so
            // "PNG" is true and ".png" is false. A null argument throws inside the try and yields
            // false.
            return textMsg.equalsIgnoreCase("png") ||
                    textMsg.equalsIgnoreCase("jpg") ||
                    textMsg.equalsIgnoreCase("jpeg") ||
                    textMsg.equalsIgnoreCase("gif");
        } catch (Exception e) {
            return false;
        }
    }

    public static String formatPrice(String pricePhp) {
        // Null or empty input returns "". Any other text is parsed as a float and formatted with
        // at least one integer digit and exactly two decimals, e.g. "12" becomes "12.00" and ".5"
        // becomes "0.50". Non-numeric text makes parseFloat throw NumberFormatException.
        if (TextUtils.isEmpty(pricePhp)) {
            return "";
        } else {
            float pricePhpFloat = Float.parseFloat(pricePhp);
            DecimalFormat decimalFormat = new DecimalFormat("##0.00");

            String pricePhpString = decimalFormat.format(pricePhpFloat);
            System.out.println(pricePhpString);
            return pricePhpString;
        }
    }
}
