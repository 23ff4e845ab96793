/*
 * Shows a looping three-page image guide with a dot indicator and advances it every three seconds
 * until the user leaves through the guide button. One Handler carries autoScrollTask, which
 * reposts itself after each step. onResume starts the cycle, while onPause and a finger touching
 * down remove it, and lifting the finger restarts it. The button records in default
 * SharedPreferences that the guide was seen. It then opens the main screen if the user is logged
 * in, or the login screen otherwise, and finishes the host activity.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.signin.LoginActivity;
import com.jalnovia.propertycommunity.ui.views.CirclePageIndicator;
import com.jalnovia.propertycommunity.ui.views.viewpager.LoopViewPager;

import unnamed.AppPreferences;
import unnamed.GuidePageTransformer;
import unnamed.ImagePagerAdapter;

public class GuideFragment extends BaseFragment {


    @Bind(R.id.guide_viewpager)
    LoopViewPager mViewPager;
    @Bind(R.id.indicator)
    CirclePageIndicator indicator;
    @BindString(R.string.isFirst)
    String isFirst;
    @BindString(R.string.isLogin)
    String isLogin;


    public static GuideFragment newInstance() {
        return new GuideFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initUI(View view) {
        mViewPager.setAdapter(new ImagePagerAdapter(getActivity().getSupportFragmentManager(), 3));
        mViewPager.setPageTransformer(true, new GuidePageTransformer());
        indicator.setViewPager(mViewPager);
        indicator.setSnap(true);  //切片效果明显

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && handler != null) {
                    handler.removeCallbacks(autoScrollTask);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.postDelayed(autoScrollTask, 3000);
                }
                // Returning false lets the pager still handle the touch as a swipe, so pausing the
                // timer does not block manual paging.
                return false;
            }
        });
        mViewPager.setLoopEnable(true);
    }

    @OnClick(R.id.guide_goto)
    void onClicked(View view) {
        if (view.getId() == R.id.guide_goto) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            // Writing true under the isFirst key is what makes SplashScreen skip the guide on
            // later launches, since it reads the same resource key.
            prefs.edit().putBoolean(isFirst, true).apply();
            boolean login = new AppPreferences(getActivity()).isLogin();
            if (login) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP with NEW_TASK removes activities above an existing MainActivity
                // instance, so Back does not return to this guide.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }


    private Handler handler = new Handler();
    /**
     * 自动轮播任务
     */
    private Runnable autoScrollTask = new Runnable() {
        public void run() {
            // With an empty adapter the task does not repost itself, so the cycle stops until
            // onResume posts it again.
            if (mViewPager.getAdapter().getCount() > 0) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                // 每3秒轮播一次图片
                handler.postDelayed(autoScrollTask, 3000);
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.removeCallbacks(autoScrollTask); // 暂停时停止自动播放任务
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(autoScrollTask, 3000);
    }
}
