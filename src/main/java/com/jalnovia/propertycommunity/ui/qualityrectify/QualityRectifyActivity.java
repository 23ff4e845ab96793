/*
 * Hosts the rectification task list. onCreate reads the role string and an optional "state" value
 * from the intent, and on first creation puts a QualityRectifyFragment into the container. When a
 * row is clicked, onRectifyItemClick hides the soft keyboard and opens
 * QualityRectifyDetailActivity, passing the stored role and the clicked row's data. start builds
 * the intent that carries these extras. The back key is offered to the fragments first, then pops
 * the fragment back stack, and only then falls back to the default handling.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

public class QualityRectifyActivity extends BaseActivity implements QualityRectifyFragment.OnRectifyItemClickListener,
        PullLoadMoreRecyclerView.OnPullLoadMoreListener {

    private String roleOperate;

    @Override
    public int getContentViewId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initUI() {

    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; it is kept only so it can be passed on to the detail
        // screen.
        roleOperate = getIntent().getStringExtra("role_operate");

        // Runs only on first creation. After a recreation the framework restores the existing
        // fragment, and replacing it here would throw away that restored fragment.
        if (savedInstanceState == null)
            /**
             * 根据传递进来的值判断加载哪个fragment
             */
            if (!getIntent().hasExtra("state")) {
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        QualityRectifyFragment.newInstance(1)).commit();
            }else {
                // State 0 and every value other than 1 load the list with argument 1. For example,
                // start(activity, 2, ...) takes the default branch.
                switch (getIntent().getIntExtra("state", 3)) {
                    case 0:

                        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                QualityRectifyFragment.newInstance(1)).commit();
                        break;

                    case 1:
                        // With state 1 no fragment is committed, so the container stays empty.
                        break;

                    default:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                QualityRectifyFragment.newInstance(1)).commit();
                        break;
                }
            }
    }

    /**
     * view must be non-null. Its getX/getY are relative to its parent and are truncated to int.
     * The start size of 0 by 0 makes the new window grow from that single point.
     */
    public static void start (Activity activity,int state, String roleOperate,View view){
        Intent intent = new Intent(activity,QualityRectifyActivity.class);
        intent.putExtra("state",state);
        intent.putExtra("role_operate",roleOperate);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat
                .makeScaleUpAnimation(view, (int) view.getX(), (int) view.getY(), 0, 0).toBundle());
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRectifyItemClick(QualityRectifyData qualityRectifyData) {
        // Hides the keyboard before switching screens so it does not stay open over the detail
        // activity.
        hideKeyboard();
        QualityRectifyDetailActivity.start(this,roleOperate,qualityRectifyData);
    }

    private void hideKeyboard(){
        // With no focused view, or a focused view that is not attached to a window, there is
        // nothing to hide.
        if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null){
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    @Override
    public void onBackPressed() {
        // When no fragment consumes the key, one back-stack entry is popped per press until the
        // stack is empty; only then does the default handling run.
        if (!fragmentsBackKeyIntercept()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
