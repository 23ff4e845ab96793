/*
 * Shows a dialog in which a user enters a reason and attaches up to three watermarked photos, then
 * hangs the task (type "6") or reports it (any other type). An injected presenter does the
 * submission, and it reads the data back through getReportParams and getPicList. onCreate injects
 * the presenter and reads the arguments, and onViewCreated wires the views and seeds the photo
 * grid with an "add" tile. Tapping that tile runs addImage, which checks permissions and the photo
 * count before opening ImageChooser; onActivityResult hands the result back, and onImageChosen
 * inserts the photo ahead of the tile and watermarks it on a worker thread that reports back
 * through the handler. picList is the shared state, and the code keeps the "add" tile at its end.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.GridSpacingDecoration;
import unnamed.ImageChooser;
import unnamed.Logger;
import unnamed.PermissionDialog2;
import unnamed.ReportAndHangPresenter;
import unnamed.ReportView;
import unnamed.TimeUtils;
import unnamed.WatermarkUtils;

/**
 * 上报 或者挂起
 */
public class ReportAndHangDialog extends DialogFragment implements ImageChooser.Listener, MyInspectionDetailImageViewRecyclerViewAdapter.ImageActionListener, ReportView {

    /**
     * Optional callback run by onCancel before the dialog closes; when it is null the dialog just
     * dismisses.
     */
    private ReportListener listener;
    private EditText contentEdit;
    private TextView submitView;
    private TextView cancelView;
    private TextView titleView;
    private String type;//上报还是挂起
    private String taskId;
    /**
     * Backing list for the photo grid: chosen photos in order, followed by the "add" placeholder
     * whose smallUrl is "add".
     */
    private List<InspectionSubTaskPicData> picList = new ArrayList<>();
    private RecyclerView imageListView;
    private MyInspectionDetailImageViewRecyclerViewAdapter imageAdapter;
    private ImageChooser imageChooser;
    private ImageView closeView;
    /**
     * Filled by the injection in onCreate, so it is null before onCreate runs; onViewCreated
     * attaches this dialog to it as the view.
     */
    @Inject public ReportAndHangPresenter reportPresenter;

    /**
     * Stores both values as fragment arguments rather than fields, so onCreate reads them back
     * even when the fragment is recreated.
     */
    public static ReportAndHangDialog newInstance(String type, String taskId) {
        ReportAndHangDialog hangDialog = new ReportAndHangDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("taskId", taskId);
        hangDialog.setArguments(bundle);
        return hangDialog;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityComponentImpl.builder()
            .activityModule(new ActivityModule(getActivity()))
            .applicationComponent(TCApplication.from(getActivity()).getAppComponent())
            .build()
            .inject(this);
        // When there are no arguments, type and taskId stay null, and the dialog then shows the
        // report title.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            taskId = getArguments().getString("taskId");
        }
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window setup runs here because getDialog() already exists when onCreateView is
        // called and the view has not yet been added to the window.
        setupWindow();
        return inflater.inflate(R.layout.fragment_inspection_report_hang_dialog, container, false);
    }

    private void setupWindow() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes the dialog to three quarters of the screen width, so a 1080-pixel-wide screen
        // gives 810 pixels, with height wrapping the content.
        int width = (int) (metrics.widthPixels * 0.75);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogWindowAnim;
        // Both the back key and taps outside are disabled, so the dialog closes only through the
        // close icon, the cancel button or onCancel.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attaching here, before the views are bound, lets the presenter call back into this
        // dialog once the user submits.
        reportPresenter.attachView(this);
        titleView = (TextView) view.findViewById(R.id.tv_report_hang_title);
        closeView = (ImageView) view.findViewById(R.id.iv_report_hang_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        contentEdit = (EditText) view.findViewById(R.id.edit_report_hang_content);
        // "6" selects the hang wording; every other value, null included, falls through to the
        // report wording.
        if ("6".equals(type)) {//挂起
            titleView.setText("挂起");
            contentEdit.setHint("请输入挂起原因");
        } else {//上报
            titleView.setText("上报");
            contentEdit.setHint("请输入上报原因");
        }
        imageListView = (RecyclerView) view.findViewById(R.id.recycler_report_hang_image_list);
        cancelView = (TextView) view.findViewById(R.id.tv_report_hang_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        submitView = (TextView) view.findViewById(R.id.tv_report_hang_passed);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                String content = contentEdit.getText().toString();
                // Submission is blocked twice, first for empty text and then for a grid holding
                // only the "add" tile. Only when both checks pass does the presenter run, and it
                // pulls its data through getReportParams and getPicList.
                if (TextUtils.isEmpty(content)) {
                    contentEdit.setError("请输入具体原因");
                } else if (picList.size() == 1) {
                    showSnackbar("请添加图片");
                } else {
                    reportPresenter.submitReport();
                }
            }
        });
        // The grid has three columns, matching the three-photo limit, and a spacing value of 5
        // with no outer edge spacing.
        int spanCount = 3; // 3 columns
        int spacing = 5;
        boolean includeEdge = false;
        imageListView.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        imageListView.addItemDecoration(new GridSpacingDecoration(spanCount, spacing, includeEdge));
        imageListView.setItemAnimator(new DefaultItemAnimator());
        imageAdapter = new MyInspectionDetailImageViewRecyclerViewAdapter(getContext());
        imageListView.setAdapter(imageAdapter);
        imageAdapter.setListener(ReportAndHangDialog.this);
        // This placeholder is the tile the user taps to add a photo; onImageClick routes its taps
        // to addImage.
        InspectionSubTaskPicData picData = new InspectionSubTaskPicData();
        picData.smallUrl = "add";
        picData.type = type;
        picList.add(picData);
        imageAdapter.setItems(picList);
    }

    /**
     * Tells the listener the flow has finished and then closes the dialog.
     */
    @Override public void onCancel() {
        if (listener != null) {
            listener.onFinished();
        }
        dismiss();
    }

    /**
     * Opens the full-screen viewer at the tapped position. The cast to Serializable works only if
     * the adapter's list is serializable at runtime, and type 0 is passed as the viewer's mode.
     */
    @Override public void onItemClick(int position) {
        Intent intent = new Intent(getContext(), PhotoViewPagerActivity.class);
        List<InspectionSubTaskPicData> dataList = imageAdapter.getItems();
        intent.putExtra("picList", (Serializable) dataList);
        intent.putExtra("position", position);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    public void setListener(ReportListener listener) {
        this.listener = listener;
    }

    @Override public void onImageClick(String type) {
        addImage();
    }

    /**
     * Builds the submission fields from the arguments and the text as it stands at call time, so
     * edits made up to the moment of submitting are included.
     */
    @Override public Map<String, String> getReportParams() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("taskId", taskId);
        params.put("type", type);
        params.put("content", contentEdit.getText().toString());
        return params;
    }

    /**
     * Long press deletes only photos held locally. Those whose picUrl starts with "http" are kept,
     * and a message explains that they cannot be edited.
     */
    @Override public void onItemLongClick(int position) {
        List<InspectionSubTaskPicData> picDatas = imageAdapter.getItems();
        InspectionSubTaskPicData pic = picDatas.get(position);
        // The "add" tile has no picture to delete.
        if ("add".equals(pic.smallUrl)) return;
        String filePath = pic.picUrl;
        String picId = pic.picId;
        // For a local photo, the file is deleted from disk and the entry is dropped from the grid.
        // An "add" tile is appended again only if none is left.
        if (!filePath.startsWith("http")) {//网络的图片不能删除
            File imageFile = new File(filePath);
            if (imageFile.exists()) {
                imageFile.delete();
            }
            imageAdapter.getItems().remove(position);
            boolean addItem = false;
            for (InspectionSubTaskPicData data : imageAdapter.getItems()) {
                if ("add".equals(data.smallUrl)) {
                    addItem = true;
                    break;
                }
            }
            if (!addItem) {
                InspectionSubTaskPicData picData = new InspectionSubTaskPicData();
                picData.smallUrl = "add";
                // The new tile takes its type from whatever entry is now first, since every entry
                // in the grid is created with the same type.
                picData.type = picDatas.get(0).type;
                imageAdapter.getItems().add(picData);
            }
            imageAdapter.notifyDataSetChanged();
        } else {
            Snackbar snackbar = Snackbar.make(getView(), "此图片已上传成功，暂不支持编辑删除", Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            snackbar.show();
        }
    }

    @Override public void showMessage(String msg) {
        showSnackbar(msg);
    }

    /**
     * The presenter receives only real photos here, in their grid order.
     */
    @Override public List<InspectionSubTaskPicData> getPicList() {
        // This strips the "add" placeholder from a copy of picList. The grid list keeps its tile,
        // so the size() == 1 check in the submit handler still means "no photos".
        List<InspectionSubTaskPicData> result = new ArrayList<>(picList);
        Iterator<InspectionSubTaskPicData> iterator = result.iterator();
        while (iterator.hasNext()) {
            if ("add".equals(iterator.next().smallUrl)) {
                iterator.remove();
            }
        }
        return result;
    }

    public interface ReportListener {
        void onFinished();
    }

    /**
     * Every message uses the same long-duration snackbar with the primary colour as its
     * background, and it is anchored to this fragment's root view.
     */
    private void showSnackbar(String msg) {
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    /**
     * If any permission is missing, this tap does nothing further, because the request is only
     * started and no image is chosen.
     */
    private void addImage() {
        if (!checkPermissions()) {
            return;
        }
        // One is subtracted for the "add" tile, so [p1, p2, add] gives 2, which is under the limit
        // of 3, and the chooser opens.
        int picSize = picList.size() - 1;
        if (picSize >= 3) {
            showSnackbar("最多支持3张图片，如需更改长按图片删除后添加！");
        } else {
            // The chooser is created lazily on first use and reused afterwards, so the same
            // instance later handles onActivityResult.
            if (imageChooser == null) {
                initImageChooser();
            }
            imageChooser.openChooser();
        }
    }

    /**
     * 初始化图片选择器
     */
    private void initImageChooser() {

        // Cropping is turned off, so the 1:1 aspect and 500×500 output settings are stored on the
        // config but do not shape the result through a crop.
        imageChooser = new ImageChooser(getActivity(), this);
        imageChooser.getConfig().setCrop(false);
        imageChooser.getConfig().setAspectX(1);
        imageChooser.getConfig().setAspectY(1);
        imageChooser.getConfig().setOutputX(500);
        imageChooser.getConfig().setOutputY(500);
        imageChooser.getConfig().setCustom(true);
        imageChooser.setChooserListener(this);
        Logger.info("initImageChooser");
    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true. From M
     * on, it collects whichever of storage and camera are missing, requests them with code 125,
     * and returns false.
     */
    private boolean checkPermissions() {
        boolean hasAllPermission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final List<String> permissions = new ArrayList<String>();
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (!permissions.isEmpty()) {
                // If the system says a rationale should be shown for either permission, the
                // request is delayed until the user confirms the explanation dialog.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    PermissionDialog2 rationaleDialog = new PermissionDialog2(getContext(), "需要您提供储存权限和相机权限以便您选择图片");
                    rationaleDialog.setOnConfirmListener(new PermissionDialog2.OnPermissionConfirmListener() {
                        @Override public void onConfirm(View v) {
                            requestPermissions(permissions.toArray(new String[permissions.size()]), 125);
                        }
                    });
                    rationaleDialog.show();
                } else {
                    requestPermissions(permissions.toArray(new String[permissions.size()]), 125);
                }
                hasAllPermission = false;
            }
        }
        return hasAllPermission;
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that creates the fragment. That
     * is why the worker thread in onImageChosen posts its result here rather than touching the
     * grid itself.
     */
    Handler handler = new Handler() {

        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 means the watermark succeeded, so the entry already in picList only needs
            // redrawing. Any other value means it failed, and obj carries the entry to remove.
            if (msg.what == 1) {
                imageAdapter.notifyDataSetChanged();
            } else {
                picList.remove(msg.obj);
                // After the failed entry is removed, an "add" tile is appended again if the list
                // is empty or its last item is not the tile. This covers the case where adding a
                // third photo had dropped the tile.
                if (picList.isEmpty() || !"add".equals(picList.get(picList.size() - 1).smallUrl)) {
                    InspectionSubTaskPicData picData = new InspectionSubTaskPicData();
                    picData.smallUrl = "add";
                    picData.type = type;
                    picList.add(picData);
                }
                imageAdapter.notifyDataSetChanged();
                // The worker can finish after the dialog is closed, so the message is skipped when
                // there is no view or context to anchor it.
                if (getView() != null && getContext() != null) {
                    showSnackbar("添加图片失败请重新添加");
                }
            }
        }
    };

    @Override public void onImageChosen(final String path) {
        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        String smallPath;
        // A path containing "Portrait" is watermarked in place. Any other path writes a new JPEG
        // into ImageChooser.cacheDir, named from the current time down to the second.
        if (path.contains("Portrait")) {
            smallPath = path;
        } else {
            String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
            String fileName = "kbridge_select_" + stamp + ".jpg";
            smallPath = ImageChooser.cacheDir + fileName;
        }
        final String finalProPath = smallPath;
        final InspectionSubTaskPicData pic = new InspectionSubTaskPicData();
        pic.picUrl = finalProPath;
        // The id comes from the current time in milliseconds, so it is assigned locally rather
        // than by the server.
        pic.picId = "" + System.currentTimeMillis();
        pic.picName = new File(pic.picUrl).getName();
        pic.type = type;
        // The photo is inserted just before the "add" tile. From [p1, p2, add] this gives [p1, p2,
        // p3, add], size 4, and the check below then drops the trailing tile so that three photos
        // remain.
        picList.add(picList.size() - 1, pic);
        if (picList.size() > 3) {//最多支持3张添加的图片
            picList.remove(picList.size() - 1);
        }
        Logger.info("finalProPath : %s", finalProPath);
        Logger.info("path : %s", path);
        new Thread(new Runnable() {
            @Override public void run() {
                // The watermark runs off the main thread. Its result comes back only through the
                // handler: 1 refreshes the grid, and 2 removes the entry again and shows the retry message. The new entry is
                // already in picList before the file at finalProPath exists.
                boolean isMark = WatermarkUtils.addMark(path, finalProPath, "AirPMS " + TimeUtils.now(TimeUtils.PATTERN), Color.BLUE, 80, 0, false, metrics);
                Logger.info("isMark.......... %s", isMark);
                if (isMark) {
                    handler.sendEmptyMessage(1);
                } else {
                    handler.obtainMessage(2, pic).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * The image chooser's own activity results come back through this fragment and are passed on,
     * but only if a chooser has been created.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (imageChooser != null) {
            imageChooser.handleResult(requestCode, resultCode, data);
        }
    }
}
