/*
 * Hosts the approval to-do list. The screen shows a toolbar with a back button and a fixed title,
 * hides the right-hand title button, and puts a new ApprovalDealListFragment into the frame
 * container; that fragment does all loading and actions. Callers enter through start, which opens
 * the screen with a scale-up animation from a tapped view.
 */
package com.jalnovia.propertycommunity.ui.approval;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;

import unnamed.VersionUtils;

/**
 * 审批待办
 */
public class ApprovalDealActivity extends BaseActivity {

    private static final String TAG = ApprovalDealActivity.class.getSimpleName();

    //fragme_layout
    @Bind(R.id.fragme_layout)
    FrameLayout mFrameLayout;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.btn_title_right)
    TextView btnTitleRight;

    /**
     * Holds the fragment placed in initUI; a new instance is created each time initUI runs.
     */
    private ApprovalDealListFragment listFragment;

    /**
     * ApprovalDealActivity start
     *
     * @param activity   activity
     * @param difAnimate animate
     */
    public static void start(MainActivity activity, View difAnimate) {

        Intent intent = new Intent(activity, ApprovalDealActivity.class);

        // The animation grows from the view's x and y, which are relative to its parent, starting
        // from a size of 0 by 0.
        ActivityCompat.startActivity(activity, intent,
                ActivityOptionsCompat.makeScaleUpAnimation(
                        difAnimate, (int) difAnimate.getX(), (int) difAnimate.getY(), 0, 0
                ).toBundle());

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_gd_list_main;
    }


    @Override
    public void initUI() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarTitle.setText("审批待办");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回键销毁当前界面，结束activity
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View view) {
                // finishAfterTransition exists only from Lollipop on and plays the exit transition
                // before closing; older versions just finish.
                if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
                    finishAfterTransition();
                } else
                    finish();
            }
        });
        btnTitleRight.setVisibility(View.GONE);
        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction listTransaction = fragmentManager.beginTransaction();
        listFragment = new ApprovalDealListFragment();
        // replace removes any fragment already in the container, so a repeated initUI leaves one
        // list instead of stacking them.
        listTransaction.replace(R.id.fragme_layout, listFragment);
        listTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        listTransaction.commit();

    }

}
