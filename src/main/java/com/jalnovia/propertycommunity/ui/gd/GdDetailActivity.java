/*
 * Shows a single work order and moves it to its next step. onCreate reads the order id, its
 * current state, the next state and the type flags from the Intent, then asks the presenter to
 * load the item. The GdItemView callbacks showOrderSteps and showOrderDetail store the step list
 * and the order. fillRepairDetail then chooses which read-only step views and which editable form
 * to inflate into the five step containers. Every tap goes through one onClick, where each submit
 * validates its form and either sends a step request at once or uploads the picked photos first
 * and builds the request in showPictures. Choices made on other screens come back through
 * onActivityResult for hours, fees and photos, and through @Subscribe methods for the assignee,
 * searched hours and transfers.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.AddressBook;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.data.model.response.GdCollectionFeeData;
import com.jalnovia.propertycommunity.data.model.response.GdFeeListData;
import com.jalnovia.propertycommunity.data.model.response.GdHourListData;
import com.jalnovia.propertycommunity.data.model.response.GdHourSearchListData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailStepData;
import com.jalnovia.propertycommunity.data.model.response.OrderDetailresultData;
import com.jalnovia.propertycommunity.ui.addressbook.AddressActivity;
import com.jalnovia.propertycommunity.ui.addressbook.AddressTypeEnum;
import com.jalnovia.propertycommunity.ui.checkorder.CheckTaskPassedDialog;
import com.jalnovia.propertycommunity.utils.views.EditTextWithDelete;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import unnamed.ActivityComponent;
import unnamed.AddressModel;
import unnamed.ActivityComponentImpl;
import unnamed.EstimateDialog;
import unnamed.ImagePicker;
import unnamed.Subscribe;
import unnamed.ActivityModule;
import unnamed.Logger;
import unnamed.GdDetailPresenter;
import unnamed.GdItemView;
import unnamed.AppPreferences;
import unnamed.RequestBuilder;
import unnamed.CallPhoneDialog;
import unnamed.RejectReasonDialog;

/**
 * 工单详情
 */

public class GdDetailActivity extends Activity implements EstimateDialog.Listener,
        View.OnClickListener, GdItemView {

    /**
     * Injected in onCreate by getComponent().inject(this). presenter, userInfo and eventBus are
     * all null before that call, so nothing that uses them may run earlier.
     */
    @Inject
    public GdDetailPresenter presenter;
    @Inject
    public AppPreferences userInfo;
    @Inject
    public AddressModel eventBus;
    @Bind(R.id.order_detail_camera_layout)
    RelativeLayout mImageLayout;
    @Bind(R.id.order_detail_repair_image_1)
    ImageView mOrderCamera1;
    @Bind(R.id.order_detail_repair_image_2)
    ImageView mOrderCamera2;
    @Bind(R.id.order_detail_content)
    TextView mOrderContent;
    @Bind(R.id.order_detail_equipment_address)
    TextView mOrderEquipmentAddress;
    @Bind(R.id.order_detail_equipment_name)
    TextView mOrderEquipmentName;
    @Bind(R.id.order_detail_owner_address)
    TextView mOrderOwnerAddress;
    @Bind(R.id.order_detail_owner_name)
    TextView mOrderOwnerName;
    @Bind(R.id.order_detail_owner_phone)
    TextView mOrderOwnerPhone;
    @Bind(R.id.order_detail_repair_type)
    TextView mOrderRepairType;
    @Bind(R.id.order_detail_equipment_layout)
    RelativeLayout mScanInfoLayout;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    private RelativeLayout step1TitleLayout;                 //“待派单”部分布局
    private TextView step1RepairerInfo;                      //“待派单”的维修者
    @Bind(R.id.order_detail_ll)
    LinearLayout order_detail_ll;
    @Bind(R.id.order_detail_step_3_ll)
    LinearLayout order_detail_step_3_ll;
    @Bind(R.id.order_detail_step_4_ll)
    LinearLayout order_detail_step_4_ll;
    private EditText step1Description;                      //“待派单”部分用户输入的说明
    private TextView step1SubmitBtn;                        //派单提交按钮
    /**
     * Set only by showArriveEdit. Like every stepN form field, it stays null until its form has
     * been inflated. The submit handler that reads it can only fire after that, because the same
     * method registers the click listener.
     */
    private TextView step2SubmitBtn;
    private EditText step2Description;
    @Bind(R.id.order_detail_step_1_layout)
    FrameLayout step_1_layout;
    @Bind(R.id.order_detail_step_1_line_1)
    ImageView step_1_line_1;
    @Bind(R.id.order_detail_step_1_line_2)
    ImageView step_1_line_2;
    @Bind(R.id.order_detail_step_1_state)
    ImageView step_1_state;
    @Bind(R.id.order_detail_step_2_layout)
    FrameLayout step_2_layout;
    @Bind(R.id.order_detail_step_2_line_1)
    ImageView step_2_line_1;
    @Bind(R.id.order_detail_step_2_state)
    ImageView step_2_state;
    @Bind(R.id.order_detail_step_3_layout)
    FrameLayout step_3_layout;
    @Bind(R.id.order_detail_step_3_line_1)
    ImageView step_3_line_1;
    @Bind(R.id.order_detail_step_3_state)
    ImageView step_3_state;
    @Bind(R.id.order_detail_step_4_layout)
    FrameLayout step_4_layout;
    @Bind(R.id.order_detail_step_4_line_1)
    ImageView step_4_line_1;
    @Bind(R.id.order_detail_step_4_state)
    ImageView step_4_state;
    @Bind(R.id.order_detail_step_5_layout)
    FrameLayout step_5_layout;
    @Bind(R.id.order_detail_step_5_line_1)
    ImageView step_5_line_1;
    @Bind(R.id.order_detail_step_5_state)
    ImageView step_5_state;

    @Bind(R.id.title_text)
    TextView title_text;                    //标题栏的标题
    @Bind(R.id.btn_title_left)
    ImageView btn_title_left;               //标题栏的返回按钮
    @Bind(R.id.btn_title_right)
    ImageView btn_title_right;              //标题栏的更多按钮
    /**
     * Picture slots and add button of the arrival form. showArriveEdit assigns them, and
     * onImageSelected writes into them when pendingPictureType is 2.
     */
    private ImageView step2Picture1;
    private ImageView step2Picture2;
    private ImageView step2PictureBtn;
    /**
     * Hang form views, assigned by showHangEdit. onImageSelected fills the two picture slots when
     * pendingPictureType is 3.
     */
    private TextView step3SubmitBtn;
    private EditText step3Description;
    private RelativeLayout step3EstimateLayout;
    private TextView step3EstimateText;
    private ImageView step3Picture1;
    private ImageView step3Picture2;
    private ImageView step3EditPictureBtn;
    /**
     * Root and controls of the finish form, built by showFinishEdit. The fee and hour handlers in
     * onActivityResult write into feeBtn, collectionTitle and collectionBtn below.
     */
    private View step4EditView;
    private TextView step4SubmitBtn;
    private EditText step4Description;
    private ImageView step4Picture1;
    private ImageView step4Picture2;
    private ImageView step4PictureBtn;
    /**
     * Hour and fee rows of the finish form. collectionTitle stays null until showFinishEdit runs,
     * and fillRepairDetail checks this before it fills in a saved hour.
     */
    private TextView collectionTitle;
    private RelativeLayout collectionLayout;
    private RelativeLayout feeLayout;
    private TextView collectionBtn;
    private TextView feeBtn;
    /**
     * Return-visit rating and message. They exist only after showSatisfactionEdit has run, which
     * fillRepairDetail does for state 5.
     */
    private RatingBar satisfactionBar;
    private EditTextWithDelete satisfactionEdit;

    private LayoutInflater inflater;        //布局解析器
    private Context context;
    /**
     * The order last delivered through showOrderDetail. Many click cases read its picture lists
     * directly, so those cases assume the detail has loaded.
     */
    private OrderDetailresultData orderDetail;
    /**
     * Starts empty, is replaced in onCreate by the repairstate extra and again in fillRepairDetail
     * by the loaded order's state. showHangStep, showPopupMenu and the upload calls read whichever
     * value is current.
     */
    private String repairState = "";
    private String staffId;                 //工号
    private String deptId;
    private String orgId;
    /**
     * Like staffId and deptId, token is read once in onCreate from userInfo. It is then passed
     * unchanged to every RequestBuilder call.
     */
    private String token;
    private String repairId;
    private String repairTypeName;          //工单的类型
    private String userRole;
    private String assistFlag;
    /**
     * Compared against codes in several places. "1" hides the title's right button and the assist
     * info, "2" can show the transfer menu item, and "4" can show the hang review buttons.
     */
    private String type = "";
    /**
     * With repairState "1", category "3" is the only case in which fillRepairDetail inflates the
     * assignment form.
     */
    private String category = "";
    /**
     * Filled by showOrderSteps. fillRepairDetail reads its size directly, so the steps must arrive
     * before the detail. Entries are used by position: 0 assign, 1 arrive, 2 hang, 3 finish, 4
     * evaluation, 5 visit.
     */
    private List<OrderDetailStepData> stepDataList;
    private ProgressDialog loadingDialog;
    private String staffCode;
    /**
     * Used as a pair with repairState. For example, repairState 4 with nextState 5 shows the
     * finish form, and 4 with 7 shows the hang form.
     */
    private String nextState = "";              //工单的下一状态，来判断当前addView的布局
    /**
     * Hour picked through the search event. hourEvent and the hour result in onActivityResult each
     * clear the other field. Both the finish submit and showPictures use selectedHour when it is
     * non-null and fall back to this one otherwise.
     */
    private GdHourSearchListData hourSearchData;
    /**
     * Combined estimate text from showEstimate. It is sent as the estimate argument of the hang
     * request and stays empty if the dialog was never used.
     */
    private String estimateText = "";
    private ImagePicker imagePicker;
    /**
     * Tells onImageSelected which form the next picked image belongs to: 2 arrival, 3 hang, 4
     * finish. -1 means no pick has been started yet.
     */
    private int pendingPictureType = -1;
    private PopupWindow popupWindow;
    private EstimateDialog estimateDialog;
    /**
     * Built on first use by getComponent and then reused.
     */
    private ActivityComponent component;
    /**
     * businessType, checkId and businessId come from the Intent in onCreate and are only passed on
     * through getRequestParams.
     */
    private String businessType = "";
    private String executeType = "0";      //0代表验收通过     1 表示驳回      2  表示不需要挂起
    private String businessId = "";

    /**
     * 驳回原因
     */
    public String executeContent = "";

    private String checkId = "";

    /**
     * Total from the fee screen result. It is sent in the finish request and stays empty if no fee
     * was chosen.
     */
    public String totalFee = "";
    /**
     * Slot, 0 or 1, that the next arrival picture goes into. Tapping a picture sets it, and
     * onImageSelected toggles it after each pick.
     */
    private int step2PictureIndex = 0;
    /**
     * Arrival pictures keyed by slot. Picking a slot again replaces its file, so the map never
     * holds more than two entries.
     */
    private Map<Integer, String> step2Pictures = new HashMap<>();
    private int step3PictureIndex = 0;
    private Map<Integer, String> step3Pictures = new HashMap<>();
    private int step4PictureIndex = 0;
    private Map<Integer, String> step4Pictures = new HashMap<>();

    /**
     * Kept so onPause can dismiss it and so its confirm listener can read the reason back from it.
     */
    private RejectReasonDialog refuseDialog;
    /**
     * Hour chosen from the hour list, or built in fillRepairDetail from the hour already saved on
     * the order.
     */
    private GdHourListData selectedHour;
    //工时
    public List<GdHourListData> collectionList;
    //收费
    public List<GdFeeListData> feeList;

    /**
     * Fee items marked as selected on the fee screen. It is rebuilt on each fee result and sent
     * with the finish request.
     */
    public List<GdFeeListData.GDFeeItemData> selectedFeeItems;

    /**
     * Request codes for startActivityForResult. A result with requestCodeBase is accepted but
     * changes nothing.
     */
    public int requestCodeBase = 11;
    public int requestCodeFee = 12;
    public int requestCodeHour = 13;
    /**
     * Static, so an assignee picked elsewhere reaches this screen and survives recreation.
     * onSaveInstanceState saves it, onCreate restores it, onDestroy clears it.
     */
    public static AddressBook mAddressBook;
    public static AddressDepartment mAddressDepartment;

    /**
     * 显示派单步骤
     *
     * @param datas 派单步骤的数据
     */
    private void showRepairStep(OrderDetailStepData datas) {
        // Returns without touching the step 1 row when there is no assign step.
        if (datas == null) {
            return;
        }
        // Inflated with no parent, so the view is attached only by the addView below.
        View view = inflater.inflate(R.layout.order_detail_step_1, null);
        ((TextView) view.findViewById(R.id.order_detail_step_1_time)).setText(datas.updataTime);
        ((TextView) view.findViewById(R.id.order_detail_step_1_repairer)).setText(datas.firstParam);
        ((TextView) view.findViewById(R.id.order_detail_step_1_repair_content)).setText(datas.secondParam);
        TextView assistInfo = (TextView) view.findViewById(R.id.order_detail_step_1_repairer_assist_info);
        TextView assist = (TextView) view.findViewById(R.id.order_detail_step_1_repairer_assist);
        // Assist people are shown for every type except "1", and only when assistPersonGroup is
        // non-empty. Otherwise the two views keep the visibility set in the layout.
        if (!"1".equals(type)) {
            if (orderDetail.assistPersonGroup != null && !"".equals(orderDetail.assistPersonGroup)) {
                assistInfo.setVisibility(View.VISIBLE);
                assist.setVisibility(View.VISIBLE);
                assist.setText(orderDetail.assistPersonGroup);
            }
        }
        // Clearing the container before adding means a repeated call replaces the step 1 content
        // instead of stacking a second copy. The other step methods follow the same pattern.
        step_1_layout.removeAllViews();
        step_1_layout.addView(view);

        // Selecting the icon and both lines marks step 1 as reached in the progress indicator.
        step_1_line_1.setSelected(true);
        step_1_state.setSelected(true);
        step_1_line_2.setSelected(true);

        if (orderDetail != null && orderDetail.assignUrlList != null &&
                !orderDetail.assignUrlList.isEmpty()) {
            ImageView image1 = (ImageView) view.findViewById(R.id.order_detail_step_1_repair_picture1);
            ImageView image2 = (ImageView) view.findViewById(R.id.order_detail_step_1_repair_picture2);
            List<ImageView> pictureList = new ArrayList<>(2);
            pictureList.add(image1);
            pictureList.add(image2);
            String url;
            // Walks the assign pictures in order and stops at the first entry that has no
            // assignPicture URL. Only positions 0 and 1 have an ImageView, so a third URL is read
            // but not shown. Example: URLs a, empty, c show only a.
            for (int i = 0; i < orderDetail.assignUrlList.size(); i++) {
                url = orderDetail.assignUrlList.get(i).get("assignPicture");
                if (TextUtils.isEmpty(url)) {
                    break;
                }
                if (i <= 1) {
                    ImageView image = pictureList.get(i);
                    image.setVisibility(View.VISIBLE);
                    // Loaded center-cropped at 72 by 72 pixels rather than at full size.
                    Glide.with(this)
                            .load(url)
                            .centerCrop().override(72, 72).into(image);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // The one dispatcher for the title buttons, the popup items and every control in the
        // inflated step views. Each inflating method registers this activity as the listener, so
        // an id reaches here only after its view exists.
        switch (v.getId()) {
            case R.id.btn_title_left:
                finish();
                break;
            case R.id.btn_title_right:
                showPopupMenu(btn_title_right);
                break;
            // Thumbnails show entireSmallUrl, and a tap opens the full-size entireUrl of the same
            // position.
            case R.id.order_detail_repair_image_1:
                if (orderDetail.pictureUrlList.size() > 0) {
                    showLargeImage(orderDetail.pictureUrlList.get(0).entireUrl);
                }
                break;
            case R.id.order_detail_repair_image_2:
                if (orderDetail.pictureUrlList.size() > 1) {
                    showLargeImage(orderDetail.pictureUrlList.get(1).entireUrl);
                }
                break;
            // Popup item: needs a phone number on the order. The popup is closed after the call
            // dialog opens.
            case R.id.img_phone:
                if (orderDetail == null || orderDetail.repairtel == null) {
                    return;
                }
                CallPhoneDialog dialog = new CallPhoneDialog(this, 0);
                dialog.show();
                dialog.setPhone(orderDetail.repairtel);
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                break;
            // Popup transfer item. It opens the address book in transfer mode with the repair
            // reason. transferEvent handles a Bundle that carries the chosen contact and a
            // transferReason.
            case R.id.img_zhuanpai:
                if (orderDetail == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("repairreason", orderDetail.repairreason);
                bundle.putSerializable("addresstype_enum", AddressTypeEnum.GD_TRANSFER);
                AddressActivity.start(this, bundle);
                break;
            // Tapping the assignee row opens the address book in assign mode for the order's
            // company. The assignEvent overloads take a chosen AddressBook or AddressDepartment
            // and set staffCode and the shown name.
            case R.id.order_detail_step_1_title_rl:
                if (orderDetail == null) {
                    return;
                }
                Bundle b = new Bundle();
                b.putSerializable("addresstype_enum", AddressTypeEnum.GD_ASSIGN);
                b.putString("companyCode", orderDetail.getCompanyCode());
                AddressActivity.start(this, b);
                break;
            // Validation checks only the displayed assignee name. staffCode, which the same
            // selection sets, must also be non-empty before the assign request is built.
            case R.id.order_detail_step_1_edit_submit:
                if (!checkAssignInput()) {
                    return;
                } else {
                    showLoading();
                    showMessage("派单中...");
                    if ("".equals(staffCode) || staffCode == null) {
                        return;
                    } else {
                        ObjectBaseData gdAssignRequest = RequestBuilder.buildAssignRequest(staffId,
                                token, repairId, staffCode, step1Description.getText().toString());
                        presenter.assignGdItem(gdAssignRequest);
                    }
                }
                break;
            // Step 2 thumbnails show presentPictureSmall, and a tap opens the full presentPicture
            // at that position.
            case R.id.order_detail_step_2_repair_picture1:
                if (orderDetail.presentUrlList.size() > 0) {
                    showLargeImage(orderDetail.presentUrlList.get(0).presentPicture);
                }

                break;
            case R.id.order_detail_step_2_repair_picture2:
                if (orderDetail.presentUrlList.size() > 1) {
                    showLargeImage(orderDetail.presentUrlList.get(1).presentPicture);
                }
                break;

            // Arrival submit. With picked photos, they are uploaded first and showPictures sends
            // the arrival request with the returned URLs. With none, the same step "1" request
            // goes out at once with empty picture arguments. In both paths the arrival time is the
            // moment of sending, formatted yyyy-MM-dd HH:mm:ss.
            case R.id.order_detail_step_2_edit_submit:
                if (checkArriveInput()) {
                    showLoading();
                    String content = "";
                    if (step2Pictures.size() > 0) {
                        List<String> mlist = new ArrayList<>();
                        for (String filePath : step2Pictures.values()) {
                            mlist.add(filePath);
                        }
                        RequestBody request = RequestBuilder.buildPictureRequest(token, mlist);
                        presenter.loadPictures(request, repairState, nextState);
                    } else {
                        content = step2Description.getText().toString();
                        String arriveTime = "";
                        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd "
                                + "HH:mm:ss");
                        Date date1 = new Date(System.currentTimeMillis());
                        arriveTime = df1.format(date1);
                        ObjectBaseData arriveRequest = RequestBuilder.buildStepRequest(repairId, staffId, deptId, token,
                                "1", content, arriveTime, "", "", "", "",
                                "", "", "", "", "", null);
                        presenter.updateGdRepairState(arriveRequest);
                    }
                }
                break;

            // Tapping an existing slot targets that slot. The add button keeps whatever index
            // onImageSelected left, which alternates between 0 and 1.
            case R.id.order_detail_step_2_edit_picture1:
                step2PictureIndex = 0;
                takePhoto(2);
                break;
            case R.id.order_detail_step_2_edit_picture2:
                step2PictureIndex = 1;
                takePhoto(2);
                break;
            case R.id.order_detail_step_2_edit_picture_btn:
                takePhoto(2);
                break;

            case R.id.order_detail_step_3_repair_picture1:
                if (orderDetail.hangUrlList.size() > 0) {
                    showLargeImage(orderDetail.hangUrlList.get(0).hangPicture);
                }
                break;
            case R.id.order_detail_step_3_repair_picture2:
                if (orderDetail.hangUrlList.size() > 1) {
                    showLargeImage(orderDetail.hangUrlList.get(1).hangPicture);
                }
                break;
            // checkHangInput requires at least one picture, so a hang always goes through the
            // upload and is completed in showPictures.
            case R.id.order_detail_step_3_edit_submit:
                if (checkHangInput()) {
                    showLoading();
                    List<String> list = new ArrayList<>();
                    for (String filePath : step3Pictures.values()) {
                        list.add(filePath);
                    }
                    RequestBody request = RequestBuilder.buildPictureRequest(token, list);
                    presenter.loadPictures(request, repairState, nextState);
                }
                break;
            // The estimate dialog is created on first use and reused. Its result comes back
            // through showEstimate.
            case R.id.order_detail_step_3_edit_estimeate_layout:
                if (estimateDialog == null) {
                    estimateDialog = new EstimateDialog(this);
                    estimateDialog.setListener(this);
                }
                estimateDialog.show();
                break;
            case R.id.order_detail_step_3_edit_picture1:
                step3PictureIndex = 0;
                takePhoto(3);
                break;
            case R.id.order_detail_step_3_edit_picture2:
                step3PictureIndex = 1;
                takePhoto(3);
                break;
            case R.id.order_detail_step_3_edit_picture_btn:
                takePhoto(3);
                break;
            // Each review button sets executeType before it calls submitStaffRequest.
            // getRequestParams reports that value together with executeContent, businessType,
            // checkId and businessId.
            case R.id.order_detail_step_3_edit_pass:
                showLoading();
                executeType = "0";
                presenter.submitStaffRequest();
                break;
            // A new reject dialog is built for each tap and kept in refuseDialog so onPause can
            // close it.
            case R.id.order_detail_step_3_edit_refuse:
                refuseDialog = new RejectReasonDialog(this);
                refuseDialog.show();
                refuseDialog.setTitle("驳回");
                refuseDialog.setHint("请输入驳回原因(必填)");
                refuseDialog.setCancelText(getResources().getString(R.string.dialog_cancel));
                refuseDialog.setConfirmText(getResources().getString(R.string.dialog_confirm));
                refuseDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refuseDialog.dismiss();
                    }
                });
                refuseDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        executeContent = refuseDialog.getReason();
                        // An empty or null reason keeps the dialog open with an error message.
                        // Only a non-empty reason sets executeType to 1 and submits.
                        if (executeContent == null || "".equals(executeContent)) {
                            refuseDialog.setErrorMessage("请输入驳回原因(必填)");
                        } else {
                            executeType = "1";
                            presenter.submitStaffRequest();
                        }
                    }
                });
                break;
            case R.id.order_detail_step_3_edit_unhang:
                executeType = "2";
                // Unhang goes out only when the confirmation dialog's button is clicked.
                final CheckTaskPassedDialog passedDialog = new CheckTaskPassedDialog(this, "提示");
                passedDialog.show();
                passedDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.submitStaffRequest();
                    }
                });
                break;

            case R.id.order_detail_step_4_repair_picture1:
                if (orderDetail.repairUrlList.size() > 0) {
                    showLargeImage(orderDetail.repairUrlList.get(0).repairPicture);
                }
                break;
            case R.id.order_detail_step_4_repair_picture2:
                if (orderDetail.repairUrlList.size() > 1) {
                    showLargeImage(orderDetail.repairUrlList.get(1).repairPicture);
                }
                break;
            // Opens hour selection with collectionList as it stands. That list is set only by
            // showGdCollectionFee.
            case R.id.order_detail_step_4_collection_rl:
                GdHourActivity.start(this, requestCodeHour, collectionList);
                break;
            // The fee screen needs the loaded fee list, so until showGdCollectionFee has delivered
            // it a toast is shown instead.
            case R.id.order_detail_step_4_fee_rl:
                if (feeList != null) {
                    GdFeeActivity.start(this, feeList, requestCodeFee);
                } else {
                    Toast.makeText(this, "数据请求中", Toast.LENGTH_LONG).show();
                }
                break;

            // The finish form picks from the gallery, while the arrival and hang forms use the
            // camera. All of them crop to the same 500 by 500 square.
            case R.id.order_detail_step_4_edit_picture1:
                step4PictureIndex = 0;
                pickPhoto(4);
                break;
            case R.id.order_detail_step_4_edit_picture2:
                step4PictureIndex = 1;
                pickPhoto(4);
                break;
            case R.id.order_detail_step_4_edit_picture_btn:
                pickPhoto(4);
                break;
            // An hour must be chosen, from the list or from the search, before the description
            // check runs.
            case R.id.order_detail_step_4_edit_submit:
                if (selectedHour == null && hourSearchData == null) {
                    Toast.makeText(this, "请选择工时", Toast.LENGTH_LONG).show();
                    return;
                }

                if (checkFinishInput()) {
                    showLoading();
                    if (step4Pictures.size() > 0) {
                        List<String> mlist = new ArrayList<>();
                        for (String filePath : step4Pictures.values()) {
                            mlist.add(filePath);
                        }
                        RequestBody request = RequestBuilder.buildPictureRequest(token, mlist);
                        presenter.loadPictures(request, repairState, nextState);
                    } else {
                        // Uses the list choice first. hourSearchData is read only when
                        // selectedHour is null, and the guard above has made sure it is then
                        // non-null.
                        String workHourId = selectedHour == null ? hourSearchData.workHourId : selectedHour.id;
                        ObjectBaseData repairFinishRequest = RequestBuilder.buildStepRequest(repairId, staffId, deptId, token,
                                "4", step4Description.getText().toString(), "",
                                "", "", "", "", "", ""
                                , totalFee, "", workHourId, selectedFeeItems);
                        presenter.updateGdRepairState(repairFinishRequest);
                    }
                }
                break;
            // The rating is cast to int, so 3.5 stars is sent as "3". The order is marked state
            // "6" locally before the request is sent.
            case R.id.order_detail_step_5_edit_submit:
                if (checkSatisfactionInput()) {
                    orderDetail.satisfaction = String.valueOf((int) satisfactionBar.getRating());//满意度
                    orderDetail.satisfactionmsg = satisfactionEdit.getText().toString();//意见箱
                    orderDetail.repairState = "6";
                    showLoading();
                    // Step code "5" is the return visit: the rating goes in the time slot.
                    presenter.updateGdRepairState(RequestBuilder.buildStepRequest(repairId, staffId, deptId, token, "5",
                            orderDetail.satisfactionmsg, orderDetail.satisfaction, "", "", "", "", "", "", "", "", "", null));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records which form the next image belongs to, then sets a 1:1 crop at 500 by 500 before
     * opening the camera. The picker's callback passes the file to onImageSelected, which reads
     * pendingPictureType.
     */
    private void takePhoto(int pictureType) {
        pendingPictureType = pictureType;
        imagePicker.getConfig().setCrop(true);
        imagePicker.getConfig().setAspectX(1);
        imagePicker.getConfig().setAspectY(1);
        imagePicker.getConfig().setOutputX(500);
        imagePicker.getConfig().setOutputY(500);
        imagePicker.openCamera();
    }

    /**
     * Same set-up as takePhoto, but opens the gallery. Only the finish form uses it.
     */
    private void pickPhoto(int pictureType) {
        pendingPictureType = pictureType;
        imagePicker.getConfig().setCrop(true);
        imagePicker.getConfig().setAspectX(1);
        imagePicker.getConfig().setAspectY(1);
        imagePicker.getConfig().setOutputX(500);
        imagePicker.getConfig().setOutputY(500);
        imagePicker.openGallery();
    }

    /**
     * Appends the day count after a space, so text "abc" with day 3 gives "abc 3". The combined
     * text is also kept in estimateText for the hang request.
     */
    @Override
    public void showEstimate(String text, int day) {
        text = text + " " + day;
        step3EstimateText.setText(text);
        estimateText = text;
    }

    /**
     * 工单的步骤
     *
     * @param stepDatas 工单的进度
     */
    @Override
    public void showOrderSteps(List<OrderDetailStepData> stepDatas) {
        // Only stores the list. fillRepairDetail draws it later, so this must run before
        // showOrderDetail.
        stepDataList = stepDatas;
    }

    /**
     * Read-only arrival step. fillRepairDetail passes index 1 of the step list only when that
     * index exists.
     */
    private void showArriveStep(OrderDetailStepData datas) {
        View view = inflater.inflate(R.layout.order_detail_step_2, null);
        ((TextView) view.findViewById(R.id.order_detail_step_2_time)).setText(datas.updataTime);
        ((TextView) view.findViewById(R.id.order_detail_step_2_repair)).setText("到场");
        ((TextView) view.findViewById(R.id.order_detail_step_2_repair_content)).setText(datas.secondParam);
        ImageView image2 = (ImageView) view.findViewById(R.id.order_detail_step_2_repair_picture1);
        ImageView image3 = (ImageView) view.findViewById(R.id.order_detail_step_2_repair_picture2);

        // Thumbnails show presentPictureSmall. Each one gets a click listener only when its
        // picture exists, and the second is filled only when there are at least two.
        if (orderDetail.presentUrlList != null && orderDetail.presentUrlList.size() > 0) {
            image2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(orderDetail.presentUrlList.get(0).presentPictureSmall)
                    .into(image2);
            image2.setOnClickListener(this);
            if (orderDetail.presentUrlList.size() > 1) {
                image3.setOnClickListener(this);
                image3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(orderDetail.presentUrlList.get(1).presentPictureSmall)
                        .into(image3);
            }

        }

        step_2_layout.removeAllViews();
        step_2_layout.addView(view);
        step_2_state.setSelected(true);
        step_2_line_1.setSelected(true);
    }

    /**
     * 显示挂起步骤
     *
     * @param datas 挂起步骤的数据
     */
    private void showHangStep(OrderDetailStepData datas) {
        // The hang row is hidden and nothing is inflated when the step is null or when firstParam
        // or secondParam is null or empty. For example, a step with content but no second text
        // hides the row.
        if (datas != null) {
            if ("".equals(datas.firstParam) || datas.firstParam == null || "".equals(datas.secondParam) || datas.secondParam == null) {
                order_detail_step_3_ll.setVisibility(View.GONE);
                return;
            }
        } else {
            order_detail_step_3_ll.setVisibility(View.GONE);
            return;
        }
        View view = inflater.inflate(R.layout.order_detail_step_3, null);
        ((TextView) view.findViewById(R.id.order_detail_step_3_time)).setText(datas.updataTime);
        ((TextView) view.findViewById(R.id.order_detail_step_3_repair_content1)).setText(datas.firstParam);
        ((TextView) view.findViewById(R.id.order_detail_step_3_repair_content2)).setText(datas.secondParam);
        ImageView image2 = (ImageView) view.findViewById(R.id.order_detail_step_3_repair_picture1);
        ImageView image3 = (ImageView) view.findViewById(R.id.order_detail_step_3_repair_picture2);
        if (orderDetail.hangUrlList != null && orderDetail.hangUrlList.size() > 0) {
            image2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(orderDetail.hangUrlList.get(0).hangPictureSmall)
                    .into(image2);
            image2.setOnClickListener(this);
            if (orderDetail.hangUrlList.size() > 1) {
                image3.setOnClickListener(this);
                image3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(orderDetail.hangUrlList.get(1).hangPictureSmall)
                        .into(image3);
            }
        }
        LinearLayout editlayout = (LinearLayout) view.findViewById(R.id.order_detail_step_3_edit_btn_ll);
        TextView pass = (TextView) view.findViewById(R.id.order_detail_step_3_edit_pass);
        TextView refuse = (TextView) view.findViewById(R.id.order_detail_step_3_edit_refuse);
        TextView unhang = (TextView) view.findViewById(R.id.order_detail_step_3_edit_unhang);
        pass.setOnClickListener(this);
        refuse.setOnClickListener(this);
        unhang.setOnClickListener(this);
        // Review buttons appear only for type "4". State 7 shows the pass/refuse row without
        // unhang, state 3 shows only unhang, and any other state or type hides both.
        if (type.equals("4")) {
            if (repairState.equals("7")) {
                editlayout.setVisibility(View.VISIBLE);
                unhang.setVisibility(View.GONE);
            } else if (repairState.equals("3")) {
                unhang.setVisibility(View.VISIBLE);
                editlayout.setVisibility(View.GONE);
            } else {
                editlayout.setVisibility(View.GONE);
                unhang.setVisibility(View.GONE);
            }
        } else {
            editlayout.setVisibility(View.GONE);
            unhang.setVisibility(View.GONE);
        }
        step_3_layout.removeAllViews();
        step_3_layout.addView(view);
        step_3_state.setSelected(true);
        step_3_line_1.setSelected(true);
        // Set visible again because an earlier call may have hidden the row.
        order_detail_step_3_ll.setVisibility(View.VISIBLE);
    }

    /**
     * 检查工单所需要提交的维修说明
     *
     * @return 满足了提交条件
     */
    private Boolean checkFinishInput() {
        // Passes only when the repair description is non-empty. The hour check is done earlier, in
        // onClick.
        Boolean pass = true;
        if (TextUtils.isEmpty(step4Description.getText().toString())) {
            Toast.makeText(this, "请填写维修说明。", Toast.LENGTH_LONG).show();
            pass = false;
        }
        return pass;
    }


    /**
     * 检查工单所需要提交的挂起说明和挂起图片
     *
     * @return 满足了提交条件
     */
    private Boolean checkHangInput() {
        // Checks the description first and stops at the first failure, so only one toast appears.
        // An empty step3Pictures map fails even when the text is filled.
        Boolean pass = true;
        if (TextUtils.isEmpty(step3Description.getText().toString())) {
            Toast.makeText(this, "请填写挂起说明。", Toast.LENGTH_LONG).show();
            pass = false;
            return pass;
        } else {
            if (step3Pictures.size() <= 0) {
                pass = false;
                Toast.makeText(this, "请上传图片", Toast.LENGTH_LONG).show();
                return pass;
            }
        }
        return pass;
    }

    /**
     * 检查工单所需要填写的到场说明
     *
     * @return 满足了提交条件
     */
    private Boolean checkArriveInput() {
        // Only the arrival description is required. Pictures are optional here.
        Boolean pass = true;
        if (TextUtils.isEmpty(step2Description.getText().toString())) {
            Toast.makeText(this, "请填写到场说明。", Toast.LENGTH_LONG).show();
            pass = false;
            return pass;
        }
        return pass;
    }

    /**
     * 检查工单所需要填写的派单参数
     *
     * @return 满足了提交条件
     */
    private Boolean checkAssignInput() {
        // Checks the displayed assignee text, which the assignEvent overloads or the static
        // selection in fillRepairDetail fill.
        Boolean pass = true;
        if (TextUtils.isEmpty(step1RepairerInfo.getText().toString())) {
            Toast.makeText(this, "请选择派单人", Toast.LENGTH_LONG).show();
            pass = false;
            return pass;
        }
        return pass;
    }

    /**
     * 检查工单所需要填写的满意度
     *
     * @return 满足了提交条件
     */
    private Boolean checkSatisfactionInput() {
        Boolean pass = true;
        // A rating of 0 always fails. A non-zero rating below 5 also needs text, while 5 may be
        // sent without it. Example: 4 stars with empty text fails, 5 stars with empty text passes.
        if (satisfactionBar.getRating() == 0) {
            Toast.makeText(this, "对不起，请先打分", Toast.LENGTH_LONG).show();
            pass = false;
            return pass;
        } else {
            if (TextUtils.isEmpty(satisfactionEdit.getText().toString()) && satisfactionBar.getRating() < 5) {
                pass = false;
                Toast.makeText(this, "您还没有填写评价内容", Toast.LENGTH_LONG).show();
                return pass;
            }
        }
        return pass;
    }

    /**
     * Fills step 5 read-only with the evaluation's rating and message. When a visit step is also
     * given, the visit rows inside the same view are shown as well.
     */
    private void showEvaluateSteps(OrderDetailStepData evaluateStep, OrderDetailStepData visitStep) {
        View evaluateView = null;
        if (evaluateStep != null) {
            evaluateView = inflater.inflate(R.layout.order_detail_step_5_check,
                    null);
            ((TextView) evaluateView.findViewById(R.id.order_detail_step_5_evaluate_time)).setText(evaluateStep.updataTime);
            // An empty firstParam counts as a rating of 0. Text that is not a number makes
            // parseFloat throw NumberFormatException.
            float evaluateRating = Float.parseFloat(TextUtils.isEmpty(evaluateStep.firstParam) ? "0" : evaluateStep.firstParam);
            ((RatingBar) evaluateView.findViewById(R.id.order_detail_step_5_evaluate_ratingBar1)).setRating(evaluateRating);
            ((TextView) evaluateView.findViewById(R.id.order_detail_step_5_evaluate_leavemessage)).setText(evaluateStep.secondParam);
            step_5_layout.removeAllViews();
            step_5_layout.addView(evaluateView);

            step_5_line_1.setSelected(true);
            step_5_state.setSelected(true);
        }
        if (visitStep != null) {
            // The visit rows live inside the evaluation view, so they are only filled when evaluateStep
            // was given. fillRepairDetail always passes index 4 there.
            TextView visitTime = (TextView) evaluateView.findViewById(R.id.order_detail_step_5_visit_time);
            RatingBar visitRate = (RatingBar) evaluateView.findViewById(R.id.order_detail_step_5_visit_ratingBar1);
            TextView leavemessage = (TextView) evaluateView.findViewById(R.id.order_detail_step_5_visit_leavemessage);

            visitTime.setVisibility(View.VISIBLE);
            visitRate.setVisibility(View.VISIBLE);
            leavemessage.setVisibility(View.VISIBLE);

            visitTime.setText(visitStep.updataTime);
            float visitRating = Float.parseFloat(TextUtils.isEmpty(visitStep.firstParam) ? "0" : visitStep.firstParam);
            visitRate.setRating(visitRating);
            leavemessage.setText(visitStep.secondParam);
        }
    }

    /**
     * Read-only finish step. Its label comes from getStateText on firstParam, and its thumbnails
     * from repairUrlList.
     */
    private void showFinishStep(OrderDetailStepData datas) {
        View view = inflater.inflate(R.layout.order_detail_step_4, null);
        ((TextView) view.findViewById(R.id.order_detail_step_4_time)).setText(datas.updataTime);
        ((TextView) view.findViewById(R.id.order_detail_step_4_repair)).setText(getStateText(datas.firstParam));
        ((TextView) view.findViewById(R.id.order_detail_step_4_repair_content)).setText(datas.secondParam);
        ImageView image2 = (ImageView) view.findViewById(R.id.order_detail_step_4_repair_picture1);
        ImageView image3 = (ImageView) view.findViewById(R.id.order_detail_step_4_repair_picture2);
        if (orderDetail.repairUrlList != null && orderDetail.repairUrlList.size() > 0) {
            image2.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(orderDetail.repairUrlList.get(0).repairPictureSmall)
                    .into(image2);
            image2.setOnClickListener(this);
            if (orderDetail.repairUrlList.size() > 1) {
                image3.setOnClickListener(this);
                image3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(orderDetail.repairUrlList.get(1).repairPictureSmall)
                        .into(image3);
            }

        }

        step_4_layout.removeAllViews();
        step_4_layout.addView(view);
        step_4_state.setSelected(true);
        step_4_line_1.setSelected(true);
    }

    /**
     * Maps codes 1 to 6 to their display labels. The empty string and any other number give an
     * empty label, while null or non-numeric text makes parseInt throw.
     */
    private String getStateText(String repairState) {
        String state = "";
        if (!"".equals(repairState)) {
            int intValue = Integer.parseInt(repairState);
            switch (intValue) {
                case 1:
                    state = "提交";
                    break;
                case 2:
                    state = "派单";
                    break;
                case 3:
                    state = "挂起";
                    break;
                case 4:
                    state = "维修中";
                    break;
                case 5:
                    state = "完成";
                    break;
                case 6:
                    state = "完成回访";
                    break;
                default:
                    break;
            }
        }
        return state;
    }

    /**
     * Shows the image in an AlertDialog, and tapping the image cancels the dialog.
     */
    private void showLargeImage(final String filePath) {
        final AlertDialog ad = new AlertDialog.Builder(this).create();
        View view = inflater.inflate(R.layout.dialog_photo_entry, null);
        ImageView image = (ImageView) view.findViewById(R.id.large_image);
        Glide.with(this)
                .load(filePath)
                .into(image);
        image.setVisibility(View.VISIBLE);
        ad.setView(view);
        image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ad.cancel();
            }
        });
        ad.show();
    }

    /**
     * 工单更新项
     *
     * @param pictures urlList
     * @param fromState 工单当前状态
     * @param toState 工单下一状态。即nextState
     */
    @Override
    public void showPictures(List<Map<String, String>> pictures, String fromState, String toState) {
        Toast.makeText(this, "图片上传成功！", Toast.LENGTH_LONG).show();
        String url1 = "";
        String url2 = "";
        // Only the first two picUrl entries are used. An empty list leaves both URLs empty, and a
        // single entry fills only url1.
        if (pictures.size() == 1) {
            url1 = pictures.get(0).get("picUrl");
        } else if (pictures.size() > 1) {
            url1 = pictures.get(0).get("picUrl");
            url2 = pictures.get(1).get("picUrl");
        }
        // The (current, next) state pair picks the request: 4 to 5 finishes the repair, 4 to 7
        // and 2 to 3 hang it, 2 to 1 marks arrival.
        if (fromState.equals("4") && toState.equals("5")) {
            // Same hour rule as the finish submit in onClick: selectedHour first, otherwise
            // hourSearchData.
            String workHourId = selectedHour == null ? hourSearchData.workHourId : selectedHour.id;
            ObjectBaseData repairFinishRequest = RequestBuilder.buildStepRequest(repairId, staffId, deptId, token,
                    "4", step4Description.getText().toString(), "", url1,
                    url2, "", "", "", ""
                    , totalFee, "", workHourId, selectedFeeItems);
            presenter.updateGdRepairState(repairFinishRequest);
        } else if (("4".equals(fromState) && toState.equals("7")) || ("2".equals(fromState) && toState.equals("3"))) {
            // Each step code puts its URLs at its own argument positions. The hang request puts
            // them after the estimate and four empty fields, the arrival request right after the
            // time.
            ObjectBaseData request = RequestBuilder.buildStepRequest(repairId, staffId, deptId,
                    token, "2", step3Description.getText().toString(), estimateText, "",
                    "", "", "", url1, url2, "", "", "", null);
            presenter.updateGdRepairState(request);
        } else if (fromState.equals("2") && toState.equals("1")) {
            String content = step2Description.getText().toString();
            String arriveTime = "";
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd "
                    + "HH:mm:ss");
            Date date1 = new Date(System.currentTimeMillis());
            arriveTime = df1.format(date1);
            ObjectBaseData arriveRequest = RequestBuilder.buildStepRequest(repairId, staffId, deptId, token,
                    "1", content, arriveTime, "", "", url1, url2,
                    "", "", "", "", "", null);
            presenter.updateGdRepairState(arriveRequest);
        }
    }

    @Override
    public void finishAssign() {
        // Dismisses the loading dialog and drops it, so the next showLoading builds a new one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showError(String errmsg) {
        Toast.makeText(this, errmsg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showRequestFailure() {
        Toast.makeText(this, "图片上传失败！", Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshData() {
        // Closes the loading dialog before the activity finishes.
        finishAssign();
        finish();
    }

    @Override
    public void showOrderDetail(OrderDetailresultData orderdetaildata) {
        // Ends the loading that onCreate started. A null detail leaves the screen unfilled.
        finishAssign();
        orderDetail = orderdetaildata;
        if (orderDetail != null) {
            fillRepairDetail();
        }

    }

    /**
     * Builds the dialog once and reuses it until finishAssign clears it. Cancelling with Back
     * dismisses it, but the request keeps running.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setIndeterminate(true);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    loadingDialog.dismiss();
                }
            });
        }
        // The message is reset to the loading text on every show, and showMessage can replace it
        // afterwards.
        loadingDialog.setMessage(getString(R.string.loadingdetail));
        loadingDialog.show();
    }

    @Override
    public void showMessage(String message) {
        // Assumes showLoading has already created the dialog. onClick always calls showLoading
        // first.
        loadingDialog.setMessage(message);
    }

    private void showPopupMenu(View view) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.order_detail_pop_window, null);
        contentView.findViewById(R.id.img_phone).setOnClickListener(this);
        View view2 = contentView.findViewById(R.id.img_zhuanpai);
        view2.setOnClickListener(this);

        // The transfer item shows only for type "2" orders in state 2 or 4 when the user is not an
        // assistant (assistFlag not "1").
        if ("2".equals(type) && ("2".equals(repairState) || "4".equals(repairState)) && !"1".equals(assistFlag)) {
            view2.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.GONE);
        }
        // The popup is focusable through the last argument and is given a transparent color
        // drawable as its background.
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);

        ColorDrawable dw = new ColorDrawable(0000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    public ArrayMap<String, String> getRequestParams() {
        // Five fixed keys. getStringExtra returns null for an extra that is absent, so
        // businessType, checkId and businessId may be null values here.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("executeType", executeType);
        params.put("executeContent", executeContent);
        params.put("businessType", businessType);
        params.put("checkId", checkId);
        params.put("businessId", businessId);
        return params;
    }

    @Override
    public void onTransferred() {
        finish();
    }

    /**
     * 工时搜索的选择结果
     *
     * @param data
     */
    @Subscribe
    public void hourEvent(GdHourSearchListData data) {
        // A search choice replaces any list choice. The title and hour count are shown on the
        // finish form, which must already exist.
        Logger.log("GdHourSearchListData  data------>" + data.toString());
        if (data != null) {
            selectedHour = null;
            hourSearchData = data;
            collectionTitle.setText(hourSearchData.title);
            if (!TextUtils.isEmpty(String.valueOf(hourSearchData.workHour))) {
                collectionBtn.setText(data.workHour + "工时");
            } else {
                collectionBtn.setText("");
            }

        }
    }

    @Subscribe
    public void assignEvent(AddressBook book) {
        if (book != null) {
            staffCode = book.getCode();
            step1RepairerInfo.setText(book.getStaffName());
        }
    }

    @Subscribe
    public void assignEvent(AddressDepartment department) {
        Logger.log("GdDetailActivity  assignEvent  AddressBook==" + department);
        if (department != null) {
            staffCode = department.code;
            step1RepairerInfo.setText(department.name);
        }
    }

    /**
     * 工单中工时和收费的list
     */
    @Override
    public void showGdCollectionFee(GdCollectionFeeData gdCollectionFeeData) {
        // Stores both lists. A non-null feeList is what lets the fee row open the fee screen.
        if (gdCollectionFeeData != null) {
            collectionList = gdCollectionFeeData.collections;
            feeList = gdCollectionFeeData.getFeeItems();
            Logger.log("GdDetail mGdCollectionListData.size()= " + collectionList.size());

        }
    }


    /**
     * 根据工单状态填充详情和各步骤的布局
     */
    private void fillRepairDetail() {
        // Copies the order's header fields, then draws the step rows by state. Lower states show
        // fewer read-only steps plus one editable form, and the static assignee and any saved hour
        // are applied last.
        repairState = orderDetail.repairState;
        mOrderContent.setText(orderDetail.repairperson);
        mOrderRepairType.setText(orderDetail.repairTypeName);
        mOrderOwnerPhone.setText(orderDetail.repairtel);
        mOrderContent.setText(orderDetail.repairreason);
        mOrderOwnerAddress.setText(orderDetail.repairaddress);
        mOrderOwnerName.setText(orderDetail.repairperson);
        // The picture block appears when there is at least one picture. The second thumbnail is
        // loaded only when there are two.
        if (orderDetail.pictureUrlList != null && orderDetail.pictureUrlList.size() > 0) {
            mImageLayout.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(orderDetail.pictureUrlList.get(0).entireSmallUrl)
                    .into(mOrderCamera1);
            if (orderDetail.pictureUrlList.size() > 1) {
                Glide.with(this)
                        .load(orderDetail.pictureUrlList.get(1).entireSmallUrl)
                        .into(mOrderCamera2);
            }
        }
        // The equipment block appears when either the address or the name is non-empty.
        if ((orderDetail.equipmentAddress != null && !orderDetail.equipmentAddress.equals(""))
                || (orderDetail.equipmentName != null && !orderDetail.equipmentName.equals(""))) {
            mScanInfoLayout.setVisibility(View.VISIBLE);
            mOrderEquipmentAddress.setText(orderDetail.equipmentAddress);
            mOrderEquipmentName.setText(orderDetail.equipmentName);
        }
        //------------------------------工单详情---------------------------------------------------------------
        if ("3".equals(category) && "1".equals(repairState)) {
            // Only category 3 orders in state 1 get the assignment form.
            showRepairerEdit();
        }
        Logger.log("待到场,stepDatas size %s", stepDataList.size());
        Logger.log("待到场,state =%s  nextState=%s ", repairState, nextState);
        // State 2 shows the assign step, then the arrival form when nextState is 1 or the hang
        // form when nextState is 3.
        if ("2".equals(repairState)) {
            if (stepDataList.size() > 0) {
                showRepairStep(stepDataList.get(0));
            }
            if ("2".equals(repairState) && "1".equals(nextState)) {
                showArriveEdit();
            }
            if ("2".equals(repairState) && "3".equals(nextState)) {
                showHangEdit();
            }
        }
        // States 3 and 7 show the assign, arrival and hang steps read-only, as far as the list
        // reaches.
        if ("3".equals(repairState) || "7".equals(repairState)) {
            if (stepDataList.size() > 0) {
                showRepairStep(stepDataList.get(0));
            }
            if (stepDataList.size() > 1) {
                showArriveStep(stepDataList.get(1));
            }
            if (stepDataList.size() > 2) {
                showHangStep(stepDataList.get(2));
            }
        }
        // State 4 shows the first three steps, then the finish form for nextState 5 or the hang
        // form for nextState 7. The finish form asks for the hour and fee lists when either flag
        // is "1".
        if ("4".equals(repairState)) {
            if (stepDataList.size() > 0) {
                showRepairStep(stepDataList.get(0));
            }
            if (stepDataList.size() > 1) {
                showArriveStep(stepDataList.get(1));
            }
            if (stepDataList.size() > 2) {
                showHangStep(stepDataList.get(2));
            }
            if ("4".equals(repairState) && "5".equals(nextState)) {
                showFinishEdit();
                Logger.log("GdDetail  orderdetaildata.getHasCol() = " + orderDetail.getHasCol() + " "
                        + "orderdetaildata.getHasFee() = " + orderDetail.getHasFee());
                if ("1".equals(orderDetail.getHasCol()) || "1".equals(orderDetail.getHasFee())) {

                    ObjectBaseData request = RequestBuilder.buildCollectionFeeRequest(staffId, token);
                    presenter.loadGdCollectionFee(request);
                }
            }
            if ("4".equals(repairState) && "7".equals(nextState)) {
                showHangEdit();
            }
        }
        // State 5 shows every step up to finish read-only and adds the return-visit form.
        if ("5".equals(repairState)) {
            if (stepDataList.size() > 0) {
                showRepairStep(stepDataList.get(0));
            }
            if (stepDataList.size() > 1) {
                showArriveStep(stepDataList.get(1));
            }
            if (stepDataList.size() > 2) {
                showHangStep(stepDataList.get(2));
            }
            if (stepDataList.size() > 3) {
                showFinishStep(stepDataList.get(3));
            }
            showSatisfactionEdit();
        }

        // State 6 shows step 5 only when the list holds exactly 5 or 6 steps. Five gives just the
        // evaluation, and six adds the visit.
        if ("6".equals(repairState)) {
            if (stepDataList.size() > 0) {
                showRepairStep(stepDataList.get(0));
            }
            if (stepDataList.size() > 1) {
                showArriveStep(stepDataList.get(1));
            }
            if (stepDataList.size() > 2) {
                showHangStep(stepDataList.get(2));
            }
            if (stepDataList.size() > 3) {
                showFinishStep(stepDataList.get(3));
            }

            if (stepDataList.size() == 5) {
                showEvaluateSteps(stepDataList.get(4), null);
            }
            if (stepDataList.size() == 6) {
                showEvaluateSteps(stepDataList.get(4), stepDataList.get(5));
            }
        }

        //转派

        if (mAddressBook != null) {
            // Writes into the assignee field that showRepairerEdit created. When both static
            // selections are set, the department block below overrides this one.
            staffCode = mAddressBook.getCode();
            step1RepairerInfo.setText(mAddressBook.getStaffName());
        }
        if (mAddressDepartment != null) {
            staffCode = mAddressDepartment.code;
            step1RepairerInfo.setText(mAddressDepartment.name);
        }

        // Prefills the hour already saved on the order as the list choice. collectionTitle exists
        // only if the finish form was inflated earlier in this call.
        if (!TextUtils.isEmpty(orderDetail.workHourTitle)) {
            selectedHour = new GdHourListData();
            selectedHour.id = orderDetail.workHourId;
            selectedHour.name = orderDetail.workHourTitle;
            selectedHour.workHour = orderDetail.workHour;
            if (collectionTitle != null) {
                collectionTitle.setText(selectedHour.name);
                collectionBtn.setText(selectedHour.workHour + "工时");
            }
        }
    }

    /**
     * Editable arrival form. Its click targets reach onClick as the step 2 cases.
     */
    private void showArriveEdit() {
        View view = inflater.inflate(R.layout.order_detail_step_2_edit, null);
        step2SubmitBtn = (TextView) view.findViewById(R.id.order_detail_step_2_edit_submit);
        step2SubmitBtn.setOnClickListener(this);
        step2Description = (EditText) view.findViewById(R.id.order_detail_step_2_edit_description);
        step2Picture1 = (ImageView) view.findViewById(R.id.order_detail_step_2_edit_picture1);
        step2Picture1.setOnClickListener(this);
        step2Picture2 = (ImageView) view.findViewById(R.id.order_detail_step_2_edit_picture2);
        step2Picture2.setOnClickListener(this);
        step2PictureBtn = (ImageView) view.findViewById(R.id.order_detail_step_2_edit_picture_btn);
        step2PictureBtn.setOnClickListener(this);
        TextView time = (TextView) view.findViewById(R.id.order_detail_step_2_edit_time);

        // The time shown is when the form was built. The request later uses the time of
        // submission.
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        time.setText(df1.format(date1));

        step_2_layout.removeAllViews();
        step_2_layout.addView(view);
        step_2_state.setSelected(true);
        step_2_line_1.setSelected(true);
    }

    /**
     * Editable hang form. It also makes the step 3 row visible, in case showHangStep hid it
     * before.
     */
    private void showHangEdit() {
        View view = inflater.inflate(R.layout.order_detail_step_3_edit, null);
        step3SubmitBtn = (TextView) view.findViewById(R.id.order_detail_step_3_edit_submit);
        step3SubmitBtn.setOnClickListener(this);
        step3Description = (EditText) view.findViewById(R.id.order_detail_step_3_edit_description);
        step3EstimateLayout = (RelativeLayout) view.findViewById(R.id.order_detail_step_3_edit_estimeate_layout);
        step3EstimateLayout.setOnClickListener(this);
        step3EstimateText = (TextView) view.findViewById(R.id.order_detail_step_3_edit_estimeate);
        step3Picture1 = (ImageView) view.findViewById(R.id.order_detail_step_3_edit_picture1);
        step3Picture1.setOnClickListener(this);
        step3Picture2 = (ImageView) view.findViewById(R.id.order_detail_step_3_edit_picture2);
        step3Picture2.setOnClickListener(this);
        step3EditPictureBtn = (ImageView) view.findViewById(R.id.order_detail_step_3_edit_picture_btn);
        step3EditPictureBtn.setOnClickListener(this);

        step_3_layout.removeAllViews();
        step_3_layout.addView(view);
        step_3_state.setSelected(true);
        step_3_line_1.setSelected(true);
        order_detail_step_3_ll.setVisibility(View.VISIBLE);
    }

    /**
     * Editable finish form. The hour and fee rows show only when their flags are "1".
     */
    private void showFinishEdit() {
        step4EditView = inflater.inflate(R.layout.order_detail_step_4_edit, null);
        step4SubmitBtn = (TextView) step4EditView.findViewById(R.id.order_detail_step_4_edit_submit);
        step4SubmitBtn.setOnClickListener(this);
        step4Description = (EditText) step4EditView.findViewById(R.id.order_detail_step_4_edit_description);
        step4Picture1 = (ImageView) step4EditView.findViewById(R.id.order_detail_step_4_edit_picture1);
        step4Picture1.setOnClickListener(this);
        step4Picture2 = (ImageView) step4EditView.findViewById(R.id.order_detail_step_4_edit_picture2);
        step4Picture2.setOnClickListener(this);
        step4PictureBtn = (ImageView) step4EditView.findViewById(R.id.order_detail_step_4_edit_picture_btn);
        step4PictureBtn.setOnClickListener(this);

        collectionTitle = (TextView) step4EditView.findViewById(R.id.order_detail_step_4_collection_title);

        collectionLayout = (RelativeLayout) step4EditView.findViewById(R.id.order_detail_step_4_collection_rl);
        feeLayout = (RelativeLayout) step4EditView.findViewById(R.id.order_detail_step_4_fee_rl);
        collectionBtn = (TextView) step4EditView.findViewById(R.id.order_detail_step_4_collection_btn);
        feeBtn = (TextView) step4EditView.findViewById(R.id.order_detail_step_4_fee_btn);

        collectionLayout.setOnClickListener(this);
        feeLayout.setOnClickListener(this);

        if ("1".equals(orderDetail.getHasCol())) {
            collectionLayout.setVisibility(View.VISIBLE);
        } else {
            collectionLayout.setVisibility(View.GONE);
        }
        if ("1".equals(orderDetail.getHasFee())) {
            feeLayout.setVisibility(View.VISIBLE);
        } else {
            feeLayout.setVisibility(View.GONE);
        }
        step_4_layout.removeAllViews();
        step_4_layout.addView(step4EditView);
        step_4_state.setSelected(true);
        step_4_line_1.setSelected(true);
    }

    /**
     * The return visit of a finished order: its rating and message.
     */
    private void showSatisfactionEdit() {
        View view = inflater.inflate(R.layout.order_detail_step_5_edit, null);
        view.findViewById(R.id.order_detail_step_5_edit_submit).setOnClickListener(this);
        satisfactionBar = (RatingBar) view.findViewById(R.id.order_detail_step_5_edit_ratingBar);
        satisfactionEdit = (EditTextWithDelete) view.findViewById(R.id.order_detail_step_5_edit_description);
        // Replaces any earlier step 5 content in the container.
        step_5_layout.removeAllViews();
        step_5_layout.addView(view);
        step_5_state.setSelected(true);
        step_5_line_1.setSelected(true);
    }

    /**
     * 派单edit
     */
    private void showRepairerEdit() {
        // Editable assignment form. The title row opens the address book and the submit button
        // sends the assign request.
        View view = inflater.inflate(R.layout.order_detail_step_1_edit, null);
        step1TitleLayout = (RelativeLayout) view.findViewById(R.id.order_detail_step_1_title_rl);
        step1TitleLayout.setOnClickListener(this);
        step1RepairerInfo = (TextView) view.findViewById(R.id.order_detail_step_1_repairer_info);
        step1Description = (EditText) view.findViewById(R.id.order_detail_step_1_edit_description);
        step1SubmitBtn = (TextView) view.findViewById(R.id.order_detail_step_1_edit_submit);
        step1SubmitBtn.setOnClickListener(this);

        step_1_layout.removeAllViews();
        step_1_layout.addView(view);
        step_1_line_1.setSelected(true);
        step_1_state.setSelected(true);
        step_1_line_2.setSelected(true);
    }


    /**
     * Shows the image in the current slot, stores it under that slot and flips to the other slot.
     * Example: two taps on the add button fill slot 0 and then slot 1, after which the map holds
     * two entries and the add button is hidden.
     */
    private void onImageSelected(String filePath) {
        if (pendingPictureType == 4) {
            switch (step4PictureIndex) {
                case 0:
                    step4Picture1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePath)
                            .into(step4Picture1);
                    break;
                case 1:
                    step4Picture2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePath)
                            .into(step4Picture2);
                    break;
                default:
                    break;
            }
            if (step4Pictures.containsKey(step4PictureIndex)) {
                step4Pictures.remove(step4PictureIndex);
            }
            step4Pictures.put(step4PictureIndex, filePath);
            // Alternates between 0 and 1, so a third pick overwrites whichever slot comes next.
            step4PictureIndex = step4PictureIndex == 0 ? 1 : 0;
            if (step4Pictures.size() > 1) {
                step4PictureBtn.setVisibility(View.GONE);
            }
        }
        else if (pendingPictureType == 2) {
            switch (step2PictureIndex) {
                case 0:
                    step2Picture1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePath)
                            .into(step2Picture1);
                    break;
                case 1:
                    step2Picture2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePath)
                            .into(step2Picture2);
                    break;
                default:
                    break;
            }
            if (step2Pictures.containsKey(step2PictureIndex)) {
                step2Pictures.remove(step2PictureIndex);
            }
            step2Pictures.put(step2PictureIndex, filePath);
            step2PictureIndex = step2PictureIndex == 0 ? 1 : 0;
            if (step2Pictures.size() > 1) {
                step2PictureBtn.setVisibility(View.GONE);
            }

        } else if (pendingPictureType == 3) {
            switch (step3PictureIndex) {
                case 0:
                    step3Picture1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePath)
                            .into(step3Picture1);
                    break;
                case 1:
                    step3Picture2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(filePath)
                            .into(step3Picture2);
                    break;
                default:
                    break;
            }
            if (step3Pictures.containsKey(step3PictureIndex)) {
                step3Pictures.remove(step3PictureIndex);
            }
            step3Pictures.put(step3PictureIndex, filePath);
            step3PictureIndex = step3PictureIndex == 0 ? 1 : 0;
            if (step3Pictures.size() > 1) {
                step3EditPictureBtn.setVisibility(View.GONE);
            }
        }

    }


    /**
     * 获得DI对象
     *
     * @return ActivityComponent（DI功能）
     */
    public ActivityComponent getComponent() {
        // Builds the component once from this activity's module and the application component,
        // then returns the cached instance.
        if (component == null) {
            component = ActivityComponentImpl.builder().activityModule(new
                    ActivityModule(this))
                    .applicationComponent(TCApplication.getInstance(this).getAppComponent())
                    .build();
        }
        return component;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before listeners are set on them, and injection
        // happens before the presenter and userInfo are used.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        context = this;
        getComponent().inject(this);

        presenter.bindGdItemView(this);
        selectedFeeItems = new ArrayList<>();
        staffId = userInfo.getStaffId();
        deptId = userInfo.getStaffName();
        orgId = userInfo.getStaffCode();
        token = userInfo.getCompanyCode();
        mToolbar.setTitle("");
        title_text.setText("工单详情");
        btn_title_left.setOnClickListener(this);
        btn_title_right.setOnClickListener(this);
        mOrderCamera1.setOnClickListener(this);
        mOrderCamera2.setOnClickListener(this);

        inflater = LayoutInflater.from(this);
        Intent intent = getIntent();
        repairId = intent.getStringExtra("repairid");
        repairTypeName = intent.getStringExtra("repairtypename");
        repairState = intent.getStringExtra("repairstate");
        userRole = intent.getStringExtra("Userrole");
        assistFlag = intent.getStringExtra("assistflag");
        nextState = intent.getStringExtra("nextstate");
        category = intent.getStringExtra("category");
        type = intent.getStringExtra("type");

        if ("1".equals(type)) {
            //此类工单没有toolbar右边的更多按钮
            btn_title_right.setVisibility(View.GONE);
        }

        businessType = intent.getStringExtra("businessType");
        checkId = intent.getStringExtra("checkId");
        businessId = intent.getStringExtra("businessId");
        // The dialog stays up until showOrderDetail or refreshData dismisses it.
        showLoading();
        ObjectBaseData request = RequestBuilder.buildGdItemRequest(repairId);
        presenter.loadGdItem(request);

        // The picker forwards every chosen file to onImageSelected, which sorts it by
        // pendingPictureType.
        imagePicker = new ImagePicker(this);
        imagePicker.setCallback(new ImagePicker.Callback() {
            @Override
            public void onImageSelected(String filePath) {
                GdDetailActivity.this.onImageSelected(filePath);
            }
        });

        // 以下为activity/fragment因异常原因被销毁而进行重建时的数据恢复操作
        if (savedInstanceState != null) {
            // A selection restored from the Bundle is used only when the static field is still
            // empty, so one set during this process run takes priority.
            if (mAddressBook == null && savedInstanceState
                    .containsKey("addressBook")) {
                mAddressBook = (AddressBook) savedInstanceState.getSerializable("addressBook");
            }
            if (mAddressDepartment == null && savedInstanceState
                    .containsKey("addressDepartment")) {
                mAddressDepartment = (AddressDepartment) savedInstanceState.getSerializable("addressDepartment");
            }
        }

        // Registered last, after the fields that the @Subscribe methods use have been set up.
        eventBus.getEventBus().register(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the static assignee so the next instance does not inherit it, and detaches from
        // the presenter and the event bus.
        super.onDestroy();
        ButterKnife.unbind(this);
        if (mAddressBook != null) {
            mAddressBook = null;
        }
        if (mAddressDepartment != null) {
            mAddressDepartment = null;
        }
        presenter.detachView();
        eventBus.getEventBus().unregister(this);
    }

    @Override
    protected void onPause() {
        // Closes the popup and the reject dialog so neither stays attached while the activity is
        // in the background.
        super.onPause();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (refuseDialog != null) {
            refuseDialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("requestCode--->" + requestCode + "---resultCode--->" + resultCode);
        // Every result goes to the picker first, including the fee and hour codes, before this
        // method checks those codes itself.
        if (imagePicker != null) {
            imagePicker.handleResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeBase) {
            }

            if (requestCode == requestCodeFee) {
                // Fee result: the returned list and total. A null total resets the button to its
                // choose text.
                List<GdFeeListData> lists = (List<GdFeeListData>) data.getSerializableExtra("alldata");
                totalFee = data.getStringExtra("totalfee");

                if (totalFee != null) {
                    feeBtn.setText(totalFee);
                } else {
                    feeBtn.setText("选择");
                }
                if (selectedFeeItems != null) {
                    selectedFeeItems.clear();
                } else {
                    selectedFeeItems = new ArrayList<>();
                }
                // Compares every returned item with every item in feeList. Each equal pair copies
                // the selection and quantity onto the stored item and adds the returned item to
                // selectedFeeItems when selected. For example, 2 groups of 3 items on each side
                // give 36 comparisons.
                for (GdFeeListData repeatOldData : feeList)
                for (GdFeeListData.GDFeeItemData oldData : repeatOldData.getSubList())
                for (GdFeeListData feeListData : lists)
                for (GdFeeListData.GDFeeItemData newdata : feeListData.getSubList()) {
                    if (newdata.equals(oldData)) {
                        oldData.setSelect(newdata.isSelect());
                        oldData.setNum(newdata.getNum());
                        Logger.log("selectFeeItemList newdata.isSelect()= " + newdata.isSelect());
                        if (newdata.isSelect()) {
                            selectedFeeItems.add(newdata);
                            Logger.log("selectFeeItemList newdata.isSelect()= " + newdata.getPrice() + " " + newdata.getNum() + " " + newdata.getName());
                        }
                    }
                }
            }

            // Hour result: the list choice replaces any search choice. An empty workHour clears
            // the count text.
            if (requestCode == requestCodeHour) {
                Logger.log("工时选择..............");
                selectedHour = (GdHourListData) data.getSerializableExtra("data");
                hourSearchData = null;
                collectionTitle.setText(selectedHour.name);
                if (!TextUtils.isEmpty(selectedHour.workHour)) {
                    collectionBtn.setText(selectedHour.workHour + "工时");
                } else {
                    collectionBtn.setText("");
                }
            }
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the static selections so onCreate can restore them after the activity is
        // recreated.
        super.onSaveInstanceState(outState);
        Logger.log("onSaveInstanceState。。。。。。。。。。");
        if (mAddressBook != null) {
            outState.putSerializable("addressBook", mAddressBook);
        }
        if (mAddressDepartment != null) {
            outState.putSerializable("addressDepartment", mAddressDepartment);
        }
    }

    /**
     * 转派的接口
     * @param bundle
     */
    @Subscribe
    public void transferEvent(Bundle bundle) {
        // The department code overrides the person code when both are present, and the code is
        // empty when neither is. The transfer request carries the reason from the same Bundle.
        Logger.log("transferEvent---->" + bundle.toString());
        String mcode;
        mcode = bundle.containsKey("AddressBook") ? ((AddressBook) bundle.getSerializable("AddressBook")).getCode() : "";
        mcode = bundle.containsKey("AddressDepartment") ? ((AddressDepartment) bundle.getParcelable("AddressDepartment")).code : mcode;
        String reason = bundle.getString("transferReason");
        ObjectBaseData request = RequestBuilder.buildTransferRequest(repairId, staffId, mcode, token, reason);
        presenter.transferGdItem(request, repairId);
    }
}
