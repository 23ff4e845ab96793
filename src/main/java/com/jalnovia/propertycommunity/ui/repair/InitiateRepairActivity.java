/*
 * Collects a repair request from a form and sends it through RepairSubmitPresenter. Three static
 * starters put different intent extras in place, and initUI reads them after injection to prefill
 * task, phone, house, person and cell data, then asks the presenter for the caller's houses. Taps
 * go through Click to the keyboard, image slots, voice dialog, QR scanner, house chooser or
 * submit. Submitting either sends the form at once or uploads the pictures first and sends it from
 * showPictures with the returned URLs. The commit button stays disabled while a request is in
 * flight and is re-enabled on upload or submit failure; success finishes the repair activities
 * after one second.
 */
package com.jalnovia.propertycommunity.ui.repair;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION_CODES;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zbar.lib.CaptureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import unnamed.ActivityStackManager;
import unnamed.AddressModel;
import unnamed.AppPreferences;
import unnamed.ImagePicker;
import unnamed.Logger;
import unnamed.RepairItem;
import unnamed.RepairSubmitPresenter;
import unnamed.RepairSubmitView;
import unnamed.RequestBuilder;
import unnamed.VersionUtils;
import unnamed.VoiceDialog;

/**
 * 描述：   发起报修
 */
public class InitiateRepairActivity extends BaseActivity implements RepairSubmitView {

    /**
     * Target of the Gson parse in onActivityResult; its public fields take the scanned JSON's
     * address, id and name keys, and id becomes deviceId.
     */
    class ScanInfo implements Serializable {
        public String address;
        public String id;
        public String name;

        private ScanInfo() {}
    }

    private static final String TAG = InitiateRepairActivity.class.getSimpleName();

    /**
     * Filled by getActivityComponent().inject in initUI; these three fields are null until then,
     * so nothing may use them earlier.
     */
    @Inject
    public RepairSubmitPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel eventBus;


    /**
     * Both come from the intent in initUI; repairCode goes into every submission, while repairName
     * is only shown in mRepairType.
     */
    private String repairName;
    private String repairCode;

    /**
     * Set only when the intent carries TaskId and State (startWithTask), and returned in the
     * RepairItem that showRepairId posts.
     */
    private String taskId;
    private int taskState;

    private String telNo;
    /**
     * houseInfo being non-empty also stops showHouseList from overwriting the address. houseCode
     * goes into every submission and changes when a house is picked in the popup.
     */
    private String houseInfo;
    private String houseCode;
    private String userName;

    /**
     * The submitter's company from preferences, used both for the picture upload and as the
     * receiving company when cellData is null.
     */
    private String companyCode;
    private Context activityContext;
    /**
     * Set only on the startWithCellData path; when present, it supplies the receiving codes in
     * buildRepairData and suppresses the event bus post in showRepairId.
     */
    private CellInfoByCompanyData cellData;
    private String communityCode;

    /**
     * Starts empty, so a repair sent without scanning passes an empty device id; a successful scan
     * replaces it.
     */
    private String deviceId = "";// 来自扫描二维码赋值

    /* 用于popups windows 里的数据 */
    private List<HashMap<String, String>> houseList = new ArrayList<>();
    /**
     * Shares the houseList instance, so showHouseList refills that list in place rather than
     * replacing it.
     */
    private PopupWindowRecyclerViewAdapter popupAdapter;

    private StringBuilder contentBuilder = new StringBuilder();              // 缓存内容
    private InputMethodManager inputMethodManager;                           // 输入法控制
    private VoiceDialog voiceDialog;                                         // 语音输入
    /**
     * Slot (0 or 1) that the next picked image fills; the picker listener flips it after each
     * pick.
     */
    private int imageIndex = 0;                                              // 图片索引
    private ImagePicker imagePicker;                                         // 图片选择器
    /**
     * Keyed by slot, so re-picking a slot replaces its path; its size caps the camera button at
     * two images.
     */
    private Map<Integer, String> imagePaths = new HashMap<>();               // 已选图片路径
    private BottomSheetDialog popupDialog;                                   // 地址选择Dialog

    /* ---------------------------------- views ---------------------------------- */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;

    @Bind(R.id.title)
    TextView toolbarTitle;

    @Bind(R.id.initiate_repair_ll)
    LinearLayout initiateRepairLl;

    @Bind(R.id.initiate_repair_type)
    TextView mRepairType;

    @Bind(R.id.initiate_repair_edit)
    EditTextWithDelete mRepairContent;                   // 内容

    @Bind(R.id.initiate_repair_edit_layout)
    LinearLayout mEditLayout;                           // 编辑布局

    @Bind(R.id.initiate_repair_camera_layout)
    RelativeLayout mRepairCameraLayout;                // 报修相机

    @Bind(R.id.initiate_repair_scan_layout)
    RelativeLayout mRepairScanLayout;

    @Bind(R.id.initiate_repair_equipment_name)
    TextView mRepairEquipmentName;

    @Bind(R.id.initiate_repair_equipment_address)
    TextView mRepairEquipmentAddress;

    @Bind(R.id.initiate_repair_image_1)
    ImageView mRepairImage1;

    @Bind(R.id.initiate_repair_image_2)
    ImageView mRepairImage2;

    @Bind(R.id.initiate_repair_camera_btn)
    ImageView mRepairCamera;                          // 相机

    @Bind(R.id.initiate_repair_voice_btn)
    ImageView mRepairVoice;                           // 声音

    @Bind(R.id.initiate_repair_scanning_btn)
    ImageView mRepairScanning;                        // 扫一扫

    @Bind(R.id.initiate_repair_person_name)
    EditTextWithDelete mRepairPersonName;                // 报修人

    @Bind(R.id.initiate_repair_phone_number)
    EditTextWithDelete mRepairPhoneNumber;              // 报修电话

    @Bind(R.id.initiate_repair_address)
    EditTextWithDelete mRepairAddress;                   // 房产信息

    @Bind(R.id.initiate_repair_change_room)
    ImageView mRepairChangeRoom;                                 // 切换房产

    @Bind(R.id.initiate_repair_commit_btn)
    Button mRepairCommit;                            // 提交报修


    /**
     * 其它来源的启动
     */
    public static void startWithCode(Activity activity, String targetRepairCode, String targetRepairName) {
        // Only repairCode and repairName are sent, so initUI leaves task, phone override, house
        // and cell fields unset.
        Intent repairIntent = new Intent(activity, InitiateRepairActivity.class);
        repairIntent.putExtra("repairCode", targetRepairCode);
        repairIntent.putExtra("repairName", targetRepairName);
        ActivityCompat.startActivity(activity, repairIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * 来自工单
     */
    public static void startWithTask(RepairTypeActivity activity, String repairCode, String repairName, String taskId, int taskState) {
        // The keys TaskId and State must match what initUI reads.
        Intent repairIntent = new Intent(activity, InitiateRepairActivity.class);
        repairIntent.putExtra("repairCode", repairCode);
        repairIntent.putExtra("repairName", repairName);
        repairIntent.putExtra("TaskId", taskId);
        repairIntent.putExtra("State", taskState);
        ActivityCompat.startActivity(activity, repairIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /**
     * 携带电话、房产及小区信息启动
     */
    public static void startWithCellData(RepairTypeActivity activity, String repairCode, String repairName,
                                         String telNo, String houseInfo, String houseCode, String userName,
                                         CellInfoByCompanyData cellData) {

        // The house keys are spelled "hoseInfo" and "hoseCode" here and must stay identical to the
        // reads in initUI.
        Intent repairIntent = new Intent(activity, InitiateRepairActivity.class);
        repairIntent.putExtra("repairCode", repairCode);
        repairIntent.putExtra("repairName", repairName);
        repairIntent.putExtra("telNo", telNo);
        repairIntent.putExtra("hoseInfo", houseInfo);
        repairIntent.putExtra("hoseCode", houseCode);
        repairIntent.putExtra("userName", userName);
        repairIntent.putExtra("CellData", cellData);
        ActivityCompat.startActivity(activity, repairIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    /* 消息处理 */
    private Handler messageHandler = new Handler() {
        // This handler is given to the voice dialog in initUI and runs on the main thread, so it
        // can touch views.
        @Override
        public void handleMessage(Message m) {
            switch (m.what) {
                case 0:
                    // Non-empty text is appended to what is already in the field with no
                    // separator; for example "pipe" plus "leaks" gives "pipeleaks". Null or empty
                    // text leaves the field unchanged.
                    String voiceString = (String) m.obj;
                    if (voiceString == null || "".equals(voiceString))
                        break;
                    // contentBuilder is reused for every message, so it is emptied first to avoid
                    // repeating earlier content.
                    contentBuilder.delete(0, contentBuilder.toString().length());
                    contentBuilder.append(mRepairContent.getText().toString());
                    contentBuilder.append(voiceString);
                    mRepairContent.setText(contentBuilder.toString());
                    break;
                // Re-enables the commit button that submitRepair disabled.
                case 1:
                    mRepairCommit.setEnabled(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 初始化popup
     */
    private void initPopupWindow() {
        // 初始化房产列表
        View view = LayoutInflater.from(this).inflate(R.layout.fragment_popup_window_repair, null);
        RecyclerView popupRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_popup_window);
        popupRecyclerView.setItemAnimator(new DefaultItemAnimator());
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        popupAdapter = new PopupWindowRecyclerViewAdapter(this);
        popupAdapter.setItems(houseList);
        // Picking a row writes the address and person fields and the three house fields together,
        // so a later submission uses the chosen house's code.
        popupAdapter.setListener(new InputRepairListFragment.HouseSelectListener() {
            @Override
            public void onHouseSelected(String houseInfo, String houseCode, String userName) {
                mRepairAddress.setText(houseInfo);
                mRepairPersonName.setText(userName);
                InitiateRepairActivity.this.houseInfo = houseInfo;
                InitiateRepairActivity.this.houseCode = houseCode;
                InitiateRepairActivity.this.userName = userName;
                if (popupDialog.isShowing()) {
                    popupDialog.dismiss();
                }
            }
        });
        popupRecyclerView.setAdapter(popupAdapter);
        // The dialog exists only after this method runs; Click's change-room case and the listener
        // above both rely on it.
        popupDialog = new BottomSheetDialog(this);
        popupDialog.setContentView(view);
    }


    /**
     * 发起报修
     */
    private void submitRepair() {

        // Checks content, then address, then phone, and reports only the first empty one. The
        // commit button stays enabled because validation failed before any request was sent.
        if (TextUtils.isEmpty(mRepairContent.getText().toString())) {
            showSearchError("\u8bf7\u8f93\u5165\u62a5\u4fee\u5185\u5bb9");
        } else if (TextUtils.isEmpty(mRepairAddress.getText().toString())) {
            // initUI fills this field with non-empty placeholder text, so this branch only
            // triggers once that text has been cleared.
            showSearchError("\u8bf7\u9009\u62e9\u6216\u586b\u5199\u623f\u4ea7\u5730\u5740");
        } else if (TextUtils.isEmpty(mRepairPhoneNumber.getText().toString())) {
            showSearchError("\u8bf7\u8f93\u5165\u62a5\u4fee\u7535\u8bdd");
        } else {
            // 没有图片时直接提交，否则先上传图片
            if (imagePaths.size() <= 0) {
                // With no images, the request is sent at once with empty image and speech strings.
                presenter.submitRepair(buildRepairData("", "", "", ""));
            } else {
                // Copies the stored paths into a list for the upload; the request itself is sent
                // later from showPictures once the URLs come back.
                List<String> paths = new ArrayList<>();
                for (String filePath : imagePaths.values()) {
                    paths.add(filePath);
                }
                RequestBody requestBody = RequestBuilder.buildRepairPictures(companyCode, paths);
                presenter.uploadRepairPictures(requestBody);
            }
            // Disabled on both paths until a presenter callback or handler message re-enables it.
            mRepairCommit.setEnabled(false);
        }
    }

    /**
     * 开始进入图片裁剪
     */
    private void openImageCrop() {
        // Every open asks for a square 500 by 500 crop; the slot the result fills is whatever
        // imageIndex the caller left.
        imagePicker.getOptions().setCrop(true);
        imagePicker.getOptions().setAspectX(1);
        imagePicker.getOptions().setAspectY(1);
        imagePicker.getOptions().setOutputX(500);
        imagePicker.getOptions().setOutputY(500);
        imagePicker.open();
    }

    /**
     * 获取报修来源
     */
    private String getRepairSource() {
        return "1";
    }

    /**
     * 构建报修信息
     */
    private ObjectBaseData buildRepairData(String imageUrl1, String imageUrl2, String speech1, String speech2) {

        // cellData为空时取发起人企业代码
        String receiveCompanyCode = cellData == null ? companyCode : (TextUtils.isEmpty(cellData.getCompanyCode()) ? "" : cellData.getCompanyCode());
        String receiveCellId = cellData == null ? "" : TextUtils.isEmpty(cellData.getCellId()) ? "" : cellData.getCellId();
        String receiveCommunityCode = cellData == null ? "" : TextUtils.isEmpty(cellData.getCommunityCode()) ? "" : cellData.getCommunityCode();

        // The arguments are positional, so their order must match buildRepair's parameters. For
        // example, with cellData null, the receiving company is the user's companyCode and the
        // cell and community ids are empty.
        return RequestBuilder.buildRepair(
                mRepairPersonName.getText().toString(),
                repairCode,
                mRepairContent.getText().toString(),
                mRepairAddress.getText().toString(),
                mRepairContent.getText().toString(),
                mRepairPhoneNumber.getText().toString(),
                receiveCompanyCode,
                imageUrl1,
                imageUrl2,
                speech1,
                speech2,
                userInfo.getUserId(),
                deviceId, // 来自扫码
                getRepairSource(),
                houseCode, // 当前houseCode
                userInfo.getCompanyCode(), // 发起人
                receiveCellId,
                receiveCommunityCode,
                communityCode);
    }

    @OnClick({R.id.initiate_repair_edit_layout, R.id.initiate_repair_image_1, R.id.initiate_repair_image_2, R.id.initiate_repair_camera_btn, R.id.initiate_repair_voice_btn,
            R.id.initiate_repair_scanning_btn, R.id.initiate_repair_change_room, R.id.initiate_repair_commit_btn})
    void Click(View view) {
        // Dispatches on the id of the view whose listener was set up by the binder; only the eight
        // ids in the annotation arrive here.
        switch (view.getId()) {
            case R.id.initiate_repair_edit_layout:
                // 弹出软键盘
                mRepairContent.requestFocus();
                // The input method service is fetched on first use and then reused.
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                // Toggling shows the keyboard when it is hidden and hides it when it is showing.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
            case R.id.initiate_repair_image_1:
                // 第一张图片
                imageIndex = 0;
                openImageCrop();
                break;
            case R.id.initiate_repair_image_2:
                // 第二张图片
                imageIndex = 1;
                openImageCrop();
                break;
            case R.id.initiate_repair_camera_btn:
                // The camera fills whichever slot imageIndex holds. After one pick into slot 0,
                // the index is 1, so the next pick fills slot 1; with two paths stored, only
                // tapping an image can replace one.
                if (imagePaths.size() < 2) {
                    openImageCrop();
                } else {
                    Snackbar.make(initiateRepairLl, "\u6700\u591a\u53ef\u62cd\u4e24\u5f20\u7167\u7247", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.initiate_repair_voice_btn:
                // 语音识别
                voiceDialog.show();
                break;
            case R.id.initiate_repair_scanning_btn:
                // 扫一扫
                Intent intent = new Intent(this, CaptureActivity.class);
                intent.putExtra("type", "repair");
                // Request code 200; the scan result is handled in onActivityResult.
                startActivityForResult(intent, 200);
                break;
            case R.id.initiate_repair_change_room:
                // Nothing opens until showHouseList has supplied at least one house.
                if (!houseList.isEmpty()) {
                    popupDialog.show();
                }
                break;
            case R.id.initiate_repair_commit_btn:
                // 提交报修
                submitRepair();
                break;
            default:
                break;
        }
    }

    @Override
    public void showUploadError() {
        // The upload failed before any submission, so the button is re-enabled for another try.
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff01", Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        mRepairCommit.setEnabled(true);
    }

    @Override
    public void showSubmitError(String message) {
        // The presenter's message is appended to a fixed prefix.
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "\u62a5\u4fee\u5355\u63d0\u4ea4\u5931\u8d25," + "\u5931\u8d25\u539f\u56e0:" + message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        mRepairCommit.setEnabled(true);
    }

    @Override
    public void showPictures(List<Map<String, String>> pictureUrls) {
        // Second step of a submission with images: after the upload succeeds, the returned URLs
        // are inserted into the request and it is sent.
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "\u606d\u559c\u60a8\uff0c\u56fe\u7247\u4e0a\u4f20\u6210\u529f\uff01", Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();

        String imageUrl1 = "";
        String imageUrl2 = "";

        // Reads "picUrl" from up to two entries. One entry fills only imageUrl1, and an empty list
        // sends both URLs as empty strings.
        if (pictureUrls.size() == 1) {
            imageUrl1 = pictureUrls.get(0).get("picUrl");
        } else if (pictureUrls.size() > 1) {
            imageUrl1 = pictureUrls.get(0).get("picUrl");
            imageUrl2 = pictureUrls.get(1).get("picUrl");
        }
        presenter.submitRepair(buildRepairData(imageUrl1, imageUrl2, "", ""));
    }

    @Override
    public void showSearchError(String message) {
        Snackbar snackbar = Snackbar.make(initiateRepairLl, message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showHouseList(List<HashMap<String, String>> houseList) {
        // 初始化数据和地址
        this.houseList.clear();
        this.houseList.addAll(houseList);
        popupAdapter.setItems(this.houseList);

        // 默认赋值第一个
        if (!TextUtils.isEmpty(this.houseInfo)) {
            // a house came with the intent; it stays
            return;
        }
        // With no house yet, the first entry becomes the default; each of its three keys is
        // applied only if present, so missing keys leave the earlier values.
        HashMap<String, String> firstHouse = houseList.get(0);
        if (firstHouse.containsKey("houseinfo")) {
            this.houseInfo = firstHouse.get("houseinfo");
            mRepairAddress.setText(this.houseInfo);
        }
        if (firstHouse.containsKey("houseCode")) {
            this.houseCode = firstHouse.get("houseCode");
        }
        if (firstHouse.containsKey("username")) {
            this.userName = firstHouse.get("username");
            mRepairPersonName.setText(this.userName);
        }
    }

    @Override
    public void showRepairId(String repairId) {
        // Success path: shows a confirmation, may notify listeners, then closes the repair
        // screens.
        Logger.info("repairId success %s", repairId);
        Snackbar snackbar = Snackbar.make(initiateRepairLl, "\u62a5\u4fee\u6210\u529f\uff01", Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();

        // 没有cellData时通过事件总线发出报修结果
        if (cellData == null) {
            RepairItem repairItem = new RepairItem();
            repairItem.setTitle("repair");
            repairItem.setContent(taskId);
            repairItem.setImageUrl(repairId);
            repairItem.setType(taskState);
            eventBus.getBus().post(repairItem);
        }
        // The one-second delay lets the snackbar show before
        // ActivityStackManager.finishRepairActivities runs; this activity registered itself there
        // in initUI.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityStackManager.finishRepairActivities();
            }
        }, 1000L);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_initiate_repair;
    }

    @Override
    public void initUI() {

        // 添加到activityStack
        ActivityStackManager.addRepairActivity(this);

        activityContext = this;
        // region 初始化顶部的ToolBar
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        toolbarTitle.setText("\u53d1\u8d77\u62a5\u4fee");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                // On Lollipop and later, finishAfterTransition reverses the scene transition the
                // starters request.
                if (VersionUtils.isAtLeast(VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        // endregion
        // region 最大长度问题
        mRepairContent.setContsSize(150);
        // endregion

        getActivityComponent().inject(this);
        // Must come after the inject call just above, because presenter and userInfo are null
        // before injection.
        presenter.bindView(this);

        // 发起人企业代码
        companyCode = userInfo.getCompanyCode();
        // The field takes the staff id from preferences and is passed as the last argument of
        // buildRepair.
        communityCode = userInfo.getStaffId();
        // 默认室员工信息，有可能会变
        mRepairPersonName.setText(userInfo.getStaffName());
        mRepairPhoneNumber.setText(userInfo.getUserPhone());
        // Non-empty placeholder text that an intent house or the first loaded house may replace.
        mRepairAddress.setText("\u62a5\u4fee\u5730\u70b9\u672a\u586b\u5199");

        Intent intent = getIntent();

        // 如果是工单的方式进入的话就会跟着一个task id
        if (intent.hasExtra("TaskId")) {
            taskId = intent.getStringExtra("TaskId");
        }

        if (intent.hasExtra("State")) {
            taskState = intent.getIntExtra("State", 3);
        }

        // 判断是否携带电话号码，有的话填充电话
        if (intent.hasExtra("telNo")) {
            // A non-empty phone from the intent replaces the user's own number, and the house
            // lookup below then uses that number.
            telNo = intent.getStringExtra("telNo");
            if (!TextUtils.isEmpty(telNo)) {
                mRepairPhoneNumber.setText(telNo);
            }
        }

        // 如果有houseCode 就赋值
        if (getIntent().hasExtra("hoseCode")) {
            houseCode = getIntent().getStringExtra("hoseCode");
        }

        // 如果有houseinfo就赋值
        if (getIntent().hasExtra("hoseInfo")) {
            // A non-empty houseInfo here both fills the address and makes showHouseList keep it.
            houseInfo = getIntent().getStringExtra("hoseInfo");
            if (!TextUtils.isEmpty(houseInfo)) {
                mRepairAddress.setText(houseInfo);
            }
        }

        // 如果携带用户名字就赋值
        if (getIntent().hasExtra("userName")) {
            userName = getIntent().getStringExtra("userName");
            if (!TextUtils.isEmpty(userName)) {
                mRepairPersonName.setText(userName);
            }
        }

        // 小区信息
        if (getIntent().hasExtra("CellData")) {
            cellData = (CellInfoByCompanyData) getIntent().getSerializableExtra("CellData");
        }

        // 报修类型数据
        repairCode = intent.getStringExtra("repairCode");
        repairName = intent.getStringExtra("repairName");
        mRepairType.setText(repairName);

        // 初始化语音识别
        if (voiceDialog == null) {
            // Created once and given messageHandler; its window animation is set on every initUI
            // call.
            voiceDialog = new VoiceDialog(this, R.style.FullScreenDialog);
            voiceDialog.setMessageHandler(messageHandler);
        }
        // 设置窗口风格
        voiceDialog.getWindow().setWindowAnimations(R.style.dialog_show_style);

        // 图片选择器初始化
        imagePicker = new ImagePicker(this);
        imagePicker.setOnImageSelectedListener(new ImagePicker.OnImageSelectedListener() {
            @Override
            public void onImageSelected(String imgPath) {
                mRepairCameraLayout.setVisibility(View.VISIBLE);
                switch (imageIndex) {
                    case 0:
                        Glide.with(activityContext)
                                .load(imgPath)
                                .into(mRepairImage1);
                        break;
                    case 1:
                        Glide.with(activityContext)
                                .load(imgPath)
                                .into(mRepairImage2);
                        break;
                    default:
                        break;
                }
                if (imagePaths.containsKey(imageIndex)) {
                    imagePaths.remove(imageIndex);
                }
                imagePaths.put(imageIndex, imgPath);
                // Flips the slot so the next camera pick fills the other one.
                imageIndex = imageIndex == 0 ? 1 : 0;
            }
        });

        // 如果有电话，初始化房产条目
        if (!TextUtils.isEmpty(mRepairPhoneNumber.getText().toString())) {
            // Houses are requested only when a phone number is present. The local communityCode
            // hides the field and holds cellData's community code, or "" when there is none.
            String phoneNumber = mRepairPhoneNumber.getText().toString();
            String communityCode = cellData == null ? "" : cellData.getCommunityCode();
            communityCode = TextUtils.isEmpty(communityCode) ? "" : communityCode;
            presenter.loadHouseInfo(phoneNumber, communityCode);
        }

        // 初始化房产选择popup
        initPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner result is recognised by resultCode 200 together with a "result" extra.
        if (resultCode == 200 && data.hasExtra("result")) {
            String result = data.getStringExtra("result");
            Log.v(TAG, "result---->" + result);
            Gson gson = new Gson();
            if (null != result) {
                try {
                    // Malformed JSON lands in the catch block and leaves deviceId and the scan
                    // views unchanged.
                    ScanInfo info = gson.fromJson(result, ScanInfo.class);
                    mRepairScanLayout.setVisibility(View.VISIBLE);
                    mRepairEquipmentName.setText(info.name);
                    mRepairEquipmentAddress.setText(info.address);
                    deviceId = info.id;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Snackbar snackbar = Snackbar.make(initiateRepairLl, "\u6ca1\u6709\u8bbe\u5907\u4fe1\u606f", Snackbar.LENGTH_SHORT);
                    snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    snackbar.show();
                }
            } else {
                Snackbar snackbar = Snackbar.make(initiateRepairLl, "\u6ca1\u6709\u8bbe\u5907\u4fe1\u606f", Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                snackbar.show();
            }
        }
        // Every result, including the scanner's, is also passed to the image picker so it can
        // handle its own camera or crop requests.
        if (imagePicker != null) {
            imagePicker.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view so presenter callbacks that arrive later do not reach this activity,
        // and unregisters it from the repair stack.
        presenter.detachView();
        ActivityStackManager.removeRepairActivity(this);
    }

}
