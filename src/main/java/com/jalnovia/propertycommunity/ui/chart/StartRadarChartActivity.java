/*
 * Full-screen splash that shows falling rain and a circular percentage counter while the presenter
 * loads the company list and the radar data in parallel. The counter runs through three chained
 * animations up to 95 percent, using random intermediate targets. showCompanyList and
 * showRadarData set loaded flags, and whichever of the two events comes last, the final load or
 * the end of the animation, plays the last step to 100 percent and enables the tap target.
 * showError cancels the counter and turns the tap target into a retry. A tap retries the loads or,
 * once both results are valid, opens RadarActivity with both results in a Bundle.
 */
package com.jalnovia.propertycommunity.ui.chart;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyListData;
import com.jalnovia.propertycommunity.data.model.response.RadarChartData;
import com.jalnovia.propertycommunity.data.model.response.RadarValue;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.chart.rain.CircularBgProgressBar;
import com.jalnovia.propertycommunity.ui.chart.rain.GeneratorView;
import com.jalnovia.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;
import com.jalnovia.propertycommunity.utils.OSUtils;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.AppPreferences;
import unnamed.RadarChartMvpView;
import unnamed.RadarChartPresenter;
import unnamed.TimeUtils;
import unnamed.VersionUtils;

/**
 * Acts as the RadarChartMvpView of RadarChartPresenter. The presenter calls back showCompanyList,
 * showRadarData or showError after the loads that initUI starts.
 */
public class StartRadarChartActivity extends BaseActivity implements RadarChartMvpView {

    @Inject
    public AppPreferences preferences;
    @Bind(R.id.chart_generator)
    GeneratorView generatorView;
    @Bind(R.id.chart_progress)
    CircularBgProgressBar bgProgressBar;
    @Bind(R.id.tv_chart_text_progress)
    TextView textProgress;
    @Bind(R.id.rl_chart_progress_view)
    View mView;
    @Inject
    public RadarChartPresenter presenter;
    /**
     * companyList and radarChartData are kept so jumpRadarActivity can pass them on, and a null
     * value there means that load has not succeeded yet.
     */
    private List<CompanyListData> companyList;
    private RadarChartData radarChartData;
    /**
     * The two loaded flags and animationFinished coordinate the final step: showFinalProgress runs
     * only when all three are true, triggered by whichever of the three events happens last.
     */
    private boolean companyListLoaded = false;
    private boolean radarDataLoaded = false;
    /**
     * This is cleared in initUI when the screen was already opened in the current period, which
     * halves the later animation stages (3000 to 1500 ms, 1000 to 500 ms).
     */
    private boolean slowAnimation = true;
    private boolean animationFinished = false;
    /**
     * Set by showError, so an animation that finishes afterwards shows the refresh label again
     * instead of staying at 95 percent.
     */
    private boolean errorShow = false;

    /**
     * Runs three linear stages: 0 to first in 1000 ms, first to second, then second to 95. Each
     * stage starts from the previous stage's onAnimationEnd, and each progress update writes the
     * integer percentage into textProgress. For example, first=30 and second=70 with slowAnimation
     * gives 0→30 in 1 s, 30→70 in 3 s and 70→95 in 1 s.
     */
    private void startProgress(final int first, final int second) {
        bgProgressBar.animateProgress(0, first, 1000, new CircularProgressBar.ProgressAnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onProgressUpdate(int progress) {
                textProgress.setText(String.format("%d%%", progress));
            }

            @Override
            public void onAnimationEnd() {
                bgProgressBar.animateProgress(first, second, slowAnimation ? 3000 : 1500, new CircularProgressBar.ProgressAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                    }

                    @Override
                    public void onProgressUpdate(int progress) {
                        textProgress.setText(String.format("%d%%", progress));
                    }

                    @Override
                    public void onAnimationEnd() {
                        bgProgressBar.animateProgress(second, 95, slowAnimation ? 1000 : 500, new CircularProgressBar.ProgressAnimationListener() {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onProgressUpdate(int progress) {
                                textProgress.setText(String.format("%d%%", progress));
                            }

                            @Override
                            public void onAnimationEnd() {
                                // If both loads finished during the animation, the bar goes
                                // straight on to 100. Otherwise the activity records that the
                                // animation is done, and the later showCompanyList or
                                // showRadarData call finishes it.
                                if (radarDataLoaded && companyListLoaded) {
                                    showFinalProgress();
                                } else {
                                    animationFinished = true;
                                    if (errorShow) {
                                        textProgress.setText("刷新");
                                        mView.setEnabled(true);
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Opens the screen with a scale-up transition from the given view, passing the view's own x
     * and y as the start offsets and a zero start size.
     */
    public static void start(Activity activity, View view) {
        ActivityCompat.startActivity(activity, new Intent(activity, StartRadarChartActivity.class), ActivityOptionsCompat
                .makeScaleUpAnimation(view, (int) view.getX(), (int) view.getY(), 0, 0).toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags are set before super.onCreate because requestWindowFeature
        // must come before the content view is set. Injection also comes first, so preferences and
        // presenter are non-null by the time initUI can use them.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen();
        getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    //改变全屏状态
    private void setFullScreen() {
        // From Jelly Bean on, the immersive-sticky flag set is used so the bars stay hidden and
        // only reappear briefly after a swipe. Older versions get only the fullscreen and
        // hide-navigation flags.
        if (VersionUtils.isAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * The last 95 to 100 step. It runs only once both loads succeeded. When the update reaches
     * 100, the percentage is replaced with the start label and the tap target is enabled, so the
     * next tap goes to RadarActivity.
     */
    private void showFinalProgress() {
        bgProgressBar.animateProgress(95, 100, slowAnimation ? 1000 : 500, new CircularProgressBar.ProgressAnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onProgressUpdate(int progress) {
                textProgress.setText(String.format("%d%%", progress));
                if (progress == 100) {
                    textProgress.setText("开启");
                    mView.setEnabled(true);
                }
            }

            @Override
            public void onAnimationEnd() {
            }
        });
    }

    /**
     * Returns 0 when the framework bool config_showNavigationBar is missing or false, or when the
     * navigation_bar_height dimen is missing. Otherwise it returns that dimen in pixels. showError
     * uses the result as an extra bottom margin.
     */
    public int getNavigationBarHeight() {
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        //获取NavigationBar是否显示
        boolean hasNavigationBar = false;
        if (resourceId > 0) {
            hasNavigationBar = resources.getBoolean(resourceId);
        }
        int height = 0;
        if (hasNavigationBar) {
            resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = resources.getDimensionPixelSize(resourceId);
            }
        }
        return height;
    }

    /**
     * 得到雷达图数据成功
     */
    @Override
    public void showRadarData(RadarChartData radarChartData) {
        this.radarChartData = radarChartData;
        radarDataLoaded = true;
        // The chain only ends at 95, so the final step starts here only when the other load is
        // done and the chained animation has already stopped.
        if (companyListLoaded && animationFinished) {
            showFinalProgress();
        }
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showError(String msg) {
        Log.d("showError", String.valueOf(msg));
        int offset = getNavigationBarHeight();
        // An empty or null message falls back to the fixed unknown-error text.
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView(), android.text.TextUtils.isEmpty(msg) ? "未知错误" : msg, Snackbar.LENGTH_LONG);
        // On EMUI ROMs the snackbar is raised by the navigation bar height so the bar does not
        // cover it. This assumes the snackbar view's layout params are FrameLayout params.
        if (OSUtils.getRomType() == OSUtils.ROM_TYPE.EMUI) {
            View sLayout = snackbar.getView();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) sLayout.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin + offset);
            sLayout.setLayoutParams(params);
        }
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        snackbar.show();
        // Stops the counter and re-enables the tap target with the refresh label, so the next tap
        // runs the reload branch of jumpRadarActivity.
        bgProgressBar.cancelAnimation();
        errorShow = true;
        textProgress.setText("刷新");
        mView.setEnabled(true);
    }

    /**
     * 得到公司列表成功
     */
    @Override
    public void showCompanyList(List<CompanyListData> companyData) {
        this.companyList = companyData;
        companyListLoaded = true;
        // Mirror of showRadarData: the final step starts here only if the radar data and the
        // animation are both done.
        if (radarDataLoaded && animationFinished) {
            showFinalProgress();
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_start_radar_chart;
    }

    /**
     * Both loads start before the animation, so their results can arrive at any point during the
     * counter. The tap target stays disabled until showFinalProgress or showError enables it.
     */
    @Override
    public void initUI() {
        presenter.attachView(this);
        presenter.loadCompanyList();
        presenter.loadRadarData();
        generatorView.populateRain();
        generatorView.startRain();
        mView.setEnabled(false);
        // random is in 1..60. random1 is in random..89, because the added term is in [0,
        // 90-random) before truncation. For example, random=60 gives random1 in 60..89, which
        // keeps the stages increasing and below the fixed 95.
        int random = (int) (Math.random() * 60) + 1;

        int random1 = (int) (Math.random() * (90 - random) + random);
        Log.d("StartRadarChartActivity", "random:" + random + "random1:" + random1);
        String startTime = preferences.getStartChartTime();
        // When no time is stored, or the stored string differs from the current time formatted
        // with DATE_FORMAT, the current value is saved and the slow animation is kept. A match
        // means the screen already ran within that format's granularity, so the faster durations
        // are used.
        if (TextUtils.isEmpty(startTime) || !TimeUtils.getCurrentTime(TimeUtils.DATE_FORMAT).equals(startTime)) {
            AppLogger.debug("isTime true");
            preferences.setStartChartTime(TimeUtils.getCurrentTime(TimeUtils.DATE_FORMAT));
        } else {
            AppLogger.debug("isTime false");
            slowAnimation = false;
        }
        startProgress(random, random1);
    }

    @OnClick(R.id.rl_chart_progress_view)
    void jumpRadarActivity() {
        // Retry branch: a load is requested again only if its loaded flag is still false. The tap
        // target is then disabled, and the label goes back to the bar's current percentage while
        // the results are awaited.
        if (companyList == null || radarChartData == null) {
            if (!companyListLoaded) {
                presenter.loadCompanyList();
            }
            if (!radarDataLoaded) {
                presenter.loadRadarData();
            }
            mView.setEnabled(false);
            textProgress.setText(String.format("%d%%", bgProgressBar.getProgress()));
        } else {
            // Both results are present, but navigation still requires a radar map entry for the
            // presenter's company id that has a non-empty previous value. Each failed check goes
            // through showError, which also re-enables the tap target.
            if (radarChartData.getRadaDataMaps() == null || radarChartData.getRadaDataMaps().isEmpty()) {
                showError("无法找到本公司数据，请联系系统管理员！");
            } else {
                RadarValue radarValue = radarChartData.getRadaDataMaps().get(presenter.getCompanyId());
                if (radarValue == null || radarValue.getPreRadaValue() == null || radarValue.getPreRadaValue().isEmpty()) {
                    showError("本公司上月数据不完整,请联系系统管理员！");
                } else {
                    // The rain is cleared and the on-screen position of the percentage text is
                    // passed to RadarActivity.start, with the default transition suppressed.
                    generatorView.clearRain();
                    int[] xy = new int[2];
                    textProgress.getLocationOnScreen(xy);
                    Log.d("zhangsan", xy[0] + "::" + xy[1]);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("CompanyList", (Serializable) companyList);
                    bundle.putSerializable("RadarData", radarChartData);
                    RadarActivity.start(xy, bundle, this);
                    overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system bar flags are applied again whenever focus changes, because the system can
        // show the bars again after dialogs or other interruptions.
        setFullScreen();//重新获得焦点时全屏
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("startRadarChartActivity", "onDestroy");
        // The presenter is detached so later load callbacks no longer reach this destroyed view.
        presenter.detachView();
        presenter = null;
    }

}
