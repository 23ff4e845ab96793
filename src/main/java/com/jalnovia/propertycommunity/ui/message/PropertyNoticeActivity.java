/*
 * Shows internal notices, or rules when the type is "1", with an unread dot on each row, and lets
 * the user mark one notice or all notices as read. initUI builds a request from the session ids
 * and the stored creation time for the type, then asks the presenter to load. The presenter
 * answers through setAnnouncementUrl, setStoredNotices, showNotices, showEmpty and hideLoading.
 * showNotices merges server notices with noticeList, keeping local read states, saves the result
 * and recounts unread items. noticeList is the state shared by the merge, the unread count and the
 * mark-all action.
 */
package com.jalnovia.propertycommunity.ui.message;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.data.model.response.PropertyNoticeListData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;
import com.jalnovia.propertycommunity.ui.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.PropertyNoticePresenter;
import unnamed.PropertyNoticeView;
import unnamed.RequestBuilder;
import unnamed.AppPreferences;
import unnamed.VersionUtils;

public class PropertyNoticeActivity extends BaseActivity
        implements PropertyNoticeAdapter.OnNoticeClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener, PropertyNoticeView {
    /**
     * The extra key that both start methods write and initUI reads.
     */
    private static String noticeTypeExtraKey = "noticeType";
    @Inject
    public AppPreferences userSession;
    @Inject
    public PropertyNoticePresenter noticePresenter;
    @Bind(R.id.tv_onclick_bj)
    TextView tv_onclick_bj;
    @Bind(R.id.list_message)
    PullLoadMoreRecyclerView list_message;
    @Bind(R.id.llayout)
    LinearLayout llayout;
    @Bind(R.id.fl_emptylayout)
    FrameLayout fl_emptylayout;
    /**
     * Recomputed from noticeList by updateUnreadCount; it decides whether the mark-all view shows.
     */
    private int unreadCount = 0;
    private PropertyNoticeAdapter adapter;
    private String userId;
    private String buildingId;
    private String communityId;
    private String searchKey = "";
    private String searchValue = "";
    private boolean isFirstLoad = true;
    private Button emptyButton;
    private ImageView emptyImage;
    private TextView emptyText;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.title)
    TextView title;

    @Override
    public int getContentViewId() {
        return R.layout.activity_propertynotice;
    }

    /**
     * Starts empty; setStoredNotices and showNotices replace it, so it is the baseline for read
     * states.
     */
    private List<PropertyNoticeListData> noticeList = new ArrayList<>();
    private String noticeType = "0";
    /**
     * Null until setAnnouncementUrl runs; an empty string makes showNotices go to the empty
     * handling.
     */
    private String announcementUrl;

    public static void start(Activity from,String noticeType) {
        Intent intent = new Intent(from, PropertyNoticeActivity.class);
        intent.putExtra(noticeTypeExtraKey, noticeType);
        ActivityCompat.startActivity(
                from,
                intent,
                ActivityOptionsCompat.makeSceneTransitionAnimation(from).toBundle());

    }
    /**
     * Scales the new screen up from the given view's position, starting at zero size.
     */
    public static void startWithTransition(Activity from, String noticeType, View view) {
        Intent intent = new Intent(from, PropertyNoticeActivity.class);
        intent.putExtra(noticeTypeExtraKey, noticeType);
        ActivityCompat.startActivity(
                from,
                intent,
                ActivityOptionsCompat.makeScaleUpAnimation(view, (int)view.getX(), (int)view.getY(),0, 0).toBundle());

    }
    /**
     * 查询未读消息总数
     */
    private void updateUnreadCount() {
        // State "0" or null counts as unread. Example: 12 notices with 3 marked "1" give 9, so the
        // view stays hidden.
        unreadCount = 0;

        for (PropertyNoticeListData notice : noticeList) {
            if ("0".equals(notice.getState())||notice.getState()==null) {
                unreadCount++;
            }
        }


        // The mark-all view shows only when 10 or more are unread.
        if (unreadCount < 10) {
            tv_onclick_bj.setVisibility(View.GONE);
        } else {
            tv_onclick_bj.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The empty view is inflated with no parent, added to the frame, and kept hidden until
     * showEmpty.
     */
    private void initEmptyView() {
        View emptyView = View.inflate(this, R.layout.empty_layout, null);
        emptyButton = (Button) emptyView.findViewById(R.id.btn_cartempty);
        emptyButton.setEnabled(false);
        emptyButton.setVisibility(View.GONE);
        emptyImage = (ImageView) emptyView.findViewById(R.id.iv_cartempty);
        emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.wy_no_message));
        emptyText = (TextView) emptyView.findViewById(R.id.tv_textcontent);
        emptyText.setText("暂无数据");
        fl_emptylayout.addView(emptyView);
        fl_emptylayout.setVisibility(View.GONE);
    }

    @Override
    public void initUI() {
        noticeType = getIntent().getStringExtra(noticeTypeExtraKey);

        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        // Any type other than "1", null included, gets the notices title.
        if ("1".equals(noticeType))
            title.setText("规章制度");
        else
            title.setText("内部公告");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onClick(View v) {
                if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
        tv_onclick_bj.setVisibility(View.GONE);
        adapter = new PropertyNoticeAdapter(PropertyNoticeActivity.this, this);
        list_message.setAdapter(adapter);

        list_message.setPullLoadMoreListener(this);
        list_message.setRefreshEnabled(true);
        // Shows the loading indicator until hideLoading ends it.
        list_message.setRefresh(true);
        // Injection must come before the presenter and session are used below.
        getActivityComponent().inject(this);
        noticePresenter.bindView(this);
        userId = userSession.getStaffCode();
        buildingId = userSession.getStaffId();
        communityId = userSession.getCompanyCode();

        // Rules and notices keep separate stored times; "" is sent if none has been stored yet.
        String createTime = "1".equals(noticeType)?
                PreferenceManager.getDefaultSharedPreferences(this).getString("createRulesTime", ""):
                PreferenceManager.getDefaultSharedPreferences(this).getString("createTime", "")
                ;
        ObjectBaseData objectBaseData = RequestBuilder.buildNoticeRequest(userId, buildingId, communityId, createTime,noticeType);
        // The first load passes the ids and type along with the request; the refresh at onRefresh
        // passes only the request.
        noticePresenter.loadNotices(objectBaseData, userId, buildingId, noticeType);
        initEmptyView();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        noticePresenter.detachView();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // Marks that later loads come from a pull.
        isFirstLoad = false;

        String createTime = "1".equals(noticeType)?
                PreferenceManager.getDefaultSharedPreferences(this).getString("createRulesTime", ""):
                PreferenceManager.getDefaultSharedPreferences(this).getString("createTime", "");
        ObjectBaseData objectBaseData = RequestBuilder.buildNoticeRequest(userId, buildingId, communityId, createTime,noticeType);
        noticePresenter.loadNotices(objectBaseData);
    }

    @OnClick({R.id.tv_onclick_bj})
    void onClick(View view) {
        // Bound by the view binder for the mark-all view only.
        switch (view.getId()) {
            case R.id.tv_onclick_bj:
                // Tells the presenter, then sets state "1" on every local item so the dots clear
                // without a reload.
                noticePresenter.markAllRead(noticeType);
                for (PropertyNoticeListData notice : noticeList) {
                    notice.setState("1");
                }
                // After showNotices the adapter holds the same list as noticeList, so this redraw
                // shows the changed states.
                adapter.notifyDataSetChanged();
                tv_onclick_bj.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onNoticeClick(PropertyNoticeListData noticeListData) {
        //打开详情
        noticePresenter.markNoticeRead(noticeListData);
        noticeListData.setState("1");
        adapter.notifyDataSetChanged();
        updateUnreadCount();
        Bundle extras = new Bundle();
        // Example: stored URL "u?a=1" and id "42" give "u?a=1&announcementId=42".
        extras.putString("adUrl",noticeListData.getAnnouncementUrl()+"&announcementId="+noticeListData.getAnnouncementId());
        extras.putString("title",this.getString(R.string.property_des_title));
        extras.putBoolean("isShowToolBar",true);
        WebActivity.start(PropertyNoticeActivity.this,extras);
    }

    @Override
    public void showNotices(List<PropertyNoticeListData> notices) {

        int effect = 0;
        // A null list or an empty URL goes straight to the empty handling.
        if("".equals(announcementUrl)||notices==null){
            noticePresenter.handleEmpty(noticeType);
            return;
        }

        if (notices.size() >= 1) {
            //如果本地已经保存有数据则先找出已经读过的
            //更新公告
            for (PropertyNoticeListData notice: notices) {
                //对服务器返回的所有公告添加状态重置为未读
                notice.setState("0");
                notice.setAnnouncementUrl(announcementUrl);

                //保留本地已读状态并统计已读数量
                for (PropertyNoticeListData temp: noticeList) {
                    if(temp.equals(notice)) {
                        if ("1".equals(temp.getState())) {
                            notice.setState("1");
                            effect++;

                        }
                                // The type is set only on notices that match a stored entry.
                                notice.setNoticeType(noticeType);
                        break;
                    }
                }
            }

            // Saves the merged list, which becomes the stored baseline for later loads.
            noticePresenter.saveNotices(notices,userId,buildingId,announcementUrl, noticeType);
            fl_emptylayout.setVisibility(View.GONE);
            list_message.setVisibility(View.VISIBLE);
            // The adapter now holds this list, so it must be passed before noticeList is replaced
            // below.
            adapter.setNotices(notices);

            // From here the adapter and noticeList share one list object.
            noticeList = notices;

            updateUnreadCount();
        }else{
            //提示无公告
            noticePresenter.handleEmpty(noticeType);
        }
    }

    @Override
    public void hideLoading() {
        // Ends the pull and loading state for both the first load and refreshes.
        list_message.setPullLoadMoreCompleted();
    }

    @Override
    public void showEmpty() {
        // Hides the list and the mark-all view so that only the empty layout shows.
        list_message.setVisibility(View.GONE);
        fl_emptylayout.setVisibility(View.VISIBLE);
        tv_onclick_bj.setVisibility(View.GONE);
    }

    @Override
    public void setAnnouncementUrl(String announcementUrl) {
        this.announcementUrl = announcementUrl;

    }

    @Override
    public void setStoredNotices(List<PropertyNoticeListData> notices) {
        // Read states carry over in showNotices only if this runs before it.
        noticeList = notices;
    }
}
