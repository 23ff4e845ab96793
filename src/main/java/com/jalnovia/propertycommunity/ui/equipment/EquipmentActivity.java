/*
 * Shows the record of one device picked by a scanned code. The "scanResult" intent extra is parsed
 * as JSON to get the device id, the injected presenter is asked for details, and the answer
 * arrives through showEquipment or showError. deviceId is set before loadEquipmentDetail runs, and
 * getRequestParams returns it as the "id" entry. Each branch of initUI and showEquipment shows
 * either the data layout or the empty message view and hides the other. The menu opens the
 * maintenance record screen for the same id, and tapping a thumbnail opens a full-screen pager
 * over all picture URLs.
 */
package com.jalnovia.propertycommunity.ui.equipment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.DeviceScanData;
import com.jalnovia.propertycommunity.data.model.response.EquipmentInfo;
import com.jalnovia.propertycommunity.data.model.response.EquipmentListInfo;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.baidu.mapapi.BMapManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.EquipmentPresenter;
import unnamed.EquipmentView;
import unnamed.Logger;
import unnamed.NetworkUtils;

/**
 * 设备档案
 */

public class EquipmentActivity extends BaseActivity implements EquipmentView{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView toolbarTitle;
    /**
     * Used as the log tag for the scan debug line in initUI.
     */
    protected String tag = this.getClass().getSimpleName();
    @Inject
    public EquipmentPresenter presenter;

    private RelativeLayout dataLayout;
    private TextView emptyView;
    public RecyclerView picRecyclerView;
    public TextView numberText;
    public TextView stateText;
    public TextView addressText;
    public TextView deptText;

    /**
     * Comes from the parsed scan data and stays null when the scan text is rejected; it is also
     * passed on to EquipmentRecordActivity.
     */
    public String deviceId;
    public String scanResult;

    @Override
    public int getContentViewId() {
        return R.layout.activity_device_scan;
    }

    @Override
    public void initUI() {
        // Injection has to come first, because presenter is used a few lines below.
        getActivityComponent().inject(this);
        // The toolbar's own title is blanked because the bound toolbarTitle view shows the device
        // name instead.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);// 左侧添加一个默认的返回图标
        }
        toolbarTitle.setEllipsize(TextUtils.TruncateAt.END);

        // The view is attached before any load starts, so the presenter has a target for its
        // callbacks.
        presenter.attachEquipmentView(this);
        scanResult = getIntent().getStringExtra("scanResult");
        dataLayout = (RelativeLayout) findViewById(R.id.data_relativelayout);
        emptyView = (TextView) findViewById(R.id.emptyView);
        picRecyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        FullyLinearLayoutManager pictureLayoutManager = new FullyLinearLayoutManager(EquipmentActivity.this);
        // Thumbnails scroll sideways in one row.
        pictureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pictureLayoutManager.setSmoothScrollbarEnabled(true);
        picRecyclerView.setLayoutManager(pictureLayoutManager);
        // Hidden until showEquipment receives at least one picture.
        picRecyclerView.setVisibility(View.GONE);
        numberText = (TextView) findViewById(R.id.device_number_tv);
        stateText = (TextView) findViewById(R.id.device_state_tv);
        addressText = (TextView) findViewById(R.id.device_address_tv);
        deptText = (TextView) findViewById(R.id.device_dept_tv);
        // A cheap substring test runs before parsing, and contains is case-sensitive. For example,
        // text holding "EQUIP_ID" and "EQUIP_NAME" but no lowercase "id" goes to the else branch
        // and shows "设备未找到".
        if(scanResult != null && (scanResult.contains("id") && scanResult.contains("EQUIP_ID") && scanResult.contains("EQUIP_NAME"))){
            //scanResult不为空
            DeviceScanData scanData = new Gson().fromJson(scanResult, new TypeToken<DeviceScanData>() {}.getType());
            deviceId = scanData.getId();
            Logger.debug(tag,scanData.getId()+" "+scanData.getName());
            // An empty id goes to the not-found message and no request is made.
            if(scanData == null || "".equals(scanData.getId())) {
                emptyView.setText("设备未找到");
                dataLayout.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }else{
                //加载网络数据
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // The request only starts here. The fields are filled later by showEquipment.
                    presenter.loadEquipmentDetail();
                    // The data layout is shown at once, before the result arrives, so its fields
                    // stay blank until then.
                    dataLayout.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    // Offline, the empty view shows "无网络" instead of the not-found text.
                    dataLayout.setVisibility(View.GONE);
                    emptyView.setText("无网络");
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }else{
            emptyView.setText("设备未找到");
            dataLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_equipment,menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with attachEquipmentView in initUI.
        presenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // The toolbar's up arrow acts like the back key.
                onBackPressed();
                break;
            case R.id.menu_equipment_detail:
                // deviceId may be null here if the scan was rejected.
                Intent intent = new Intent(EquipmentActivity.this,EquipmentRecordActivity.class);
                intent.putExtra("deviceId",deviceId);
                startActivity(intent);
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ArrayMap<String, String> getRequestParams() {
        // Only one entry, the device id under the key "id".
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id",deviceId);
        return params;
    }

    @Override
    public void showError(String msg) {
        // The snackbar is anchored to the window's decor view and tinted with colorPrimary, with
        // the color resolved through BMapManager's context.
        Snackbar snackbar = Snackbar.make(this.getWindow().getDecorView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(BMapManager.getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showEquipment(EquipmentInfo equipment) {
        // A null result is treated as "device not found".
        if(equipment != null){
            toolbarTitle.setText(equipment.getName());
            numberText.setText(equipment.getCode());
            stateText.setText(equipment.getState());
            addressText.setText(equipment.getAddress());
            deptText.setText(equipment.getDeptName());
            // An empty picture list hides the strip. Otherwise a new adapter is set on every call.
            if(equipment.getPicList().size()<=0){
                picRecyclerView.setVisibility(View.GONE);
            }else{
                picRecyclerView.setVisibility(View.VISIBLE);
                picRecyclerView.setAdapter(new EquipmentPicAdapter(this, equipment.getPicList()));
            }
            dataLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else{
            dataLayout.setVisibility(View.GONE);
            emptyView.setText("设备未找到");
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * List results are not shown on this screen.
     */
    @Override
    public void showEquipmentList(List<EquipmentListInfo> list) {

    }

    /**
     * One thumbnail per picture. urls holds the full URLs in the same order as pictures, so an
     * adapter position is also an index into the list handed to the viewer.
     */
    class EquipmentPicAdapter extends RecyclerView.Adapter{
        public Context context;
        public List<EquipmentInfo.PictureUrl> pictures;
        public List<String> urls = new ArrayList<>();

        public EquipmentPicAdapter(Context context, List<EquipmentInfo.PictureUrl> pictures){
            this.context = context;
            this.pictures = pictures;
            // The URL list is built once. For example, three pictures give three urls, and tapping
            // the thumbnail at position 1 opens the viewer at urls index 1.
            for(EquipmentInfo.PictureUrl item : this.pictures){
                urls.add(item.getUrl());
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // There is only one view type, so viewType is not used.
            return createPicViewHolder(parent, viewType);
        }

        public PicViewHolder createPicViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.image_view, parent, false);
            return new PicViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because every holder comes from createPicViewHolder.
            bindPicViewHolder((PicViewHolder) holder, position);
        }


        public void bindPicViewHolder(PicViewHolder holder, final int position) {
            final EquipmentInfo.PictureUrl pictureUrl = pictures.get(position);
            //加载服务器缩略图
            Glide.with(context).load(pictureUrl.getSmallurl()).into(holder.image);
            holder.imageContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BMapManager.getContext(),PhotoViewPagerActivity.class);
                    // urls is an ArrayList, which is Serializable, so the cast succeeds.
                    intent.putExtra("picList", (Serializable) urls);
                    intent.putExtra("position",position);
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Same size as urls, since urls is built one-to-one from pictures.
            return pictures.size();
        }


        class PicViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            RelativeLayout imageContainer;
            public PicViewHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.image);
                imageContainer = (RelativeLayout) itemView.findViewById(R.id.image_rl);
            }
        }
    }
}
