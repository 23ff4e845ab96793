/*
 * Shows a radar chart of index scores for one company, or a head company against a branch company,
 * for last month or the current month. onCreate binds the views and starts the ripple, fade and
 * star animations. It then wires the drawer fragment and calls initRadarData, which reads the
 * chart data and company list from the launching intent and plays an intro chart on a second radar
 * view. When that intro ends, the main view shows last month's values for the company code held in
 * AppPreferences. Month buttons and drawer picks share currentMonthSelected, selectingHead,
 * headCompany and branchCompany to choose one of four show methods, each rebuilding the series,
 * rewriting the vertex label numbers and replaying the label flip animation.
 */
package com.jalnovia.propertycommunity.ui.chart;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyData;
import com.jalnovia.propertycommunity.data.model.response.CompanyListData;
import com.jalnovia.propertycommunity.data.model.response.RadarChartData;
import com.jalnovia.propertycommunity.data.model.response.RadarValue;
import com.jalnovia.propertycommunity.ui.chart.rain.RippleBackgroundView;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.views.radarview.util.AnimeUtil;
import com.jalnovia.propertycommunity.ui.views.radarview.util.RadarView;
import com.jalnovia.propertycommunity.ui.web.WebActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.RadarSeries;

public class RadarActivity extends AppCompatActivity implements View.OnClickListener, RadarDrawerFragment.CompanySelectListener, RippleBackgroundView.OnStateChangeListener {

    private static final String logTag = RadarActivity.class.getSimpleName();

    /**
     * Container for the vertex label views; each label is added with margins computed from the
     * text points the main radar view reports.
     */
    private RelativeLayout overlayLayout;
    private RadarView mainRadarView;
    /**
     * Plays once at startup with the default company's previous-month values, then is hidden when
     * its animation ends.
     */
    private RadarView introRadarView;
    private RadarChartData radarData;
    /**
     * Vertex names taken from radarData.getRadaNames(); position i names vertex i, both for the
     * label title and for the report query parameter.
     */
    private List<String> indexNames;

    private List<CompanyListData> companyListData;
    private DrawerLayout drawerLayout;
    private RadarDrawerFragment drawerFragment;

    private ImageView closeButton;
    private TextView lastMonthButton;
    private TextView nowMonthButton;
    private LinearLayout buttonLayout;
    private TextView companyHeadText;
    private TextView companyBranchText;
    private ImageView firstStarImage;
    private ImageView secondStarImage;
    private ImageView thirdStarImage;

    private RippleBackgroundView rippleBackground;
    private View rippleContent;

    /**
     * False means last month (getPreRadaValue), true means current month (getCurRadaValue); it
     * starts false to match the previous-month values shown after the intro.
     */
    private boolean currentMonthSelected = false;
    /**
     * Set by whichever company text was tapped just before the drawer opened; decides whether the
     * next drawer pick replaces the head or the branch.
     */
    private boolean selectingHead = false;

    /**
     * Null until the user picks a head; while null, every show call falls back to the code from
     * defaultCompany.
     */
    private CompanyData headCompany;
    /**
     * Null means a single-company chart; non-null switches every show call to the comparison
     * variant.
     */
    private CompanyData branchCompany;

    private RadarSeries previousHeadSeries;
    private RadarSeries currentHeadSeries;
    private RadarSeries previousBranchSeries;
    private RadarSeries currentBranchSeries;

    /**
     * Inner layout of each vertex label, in vertex order, filled once by the text-point callback.
     * The show methods write value i into labelLayouts.get(i), so a value list must not be longer
     * than this list once it is filled.
     */
    private List<View> labelLayouts = new ArrayList<>();
    /**
     * Supplies the fallback company code and the name shown in the head text when no head company
     * has been picked.
     */
    private AppPreferences defaultCompany = null;

    /**
     * One rotationX animator per vertex label; an empty list tells the text-point callback that
     * the labels have not been built yet.
     */
    List<Animator> animators;
    /**
     * Plays all label flips together over 2000 ms; show methods start it again only when it is not
     * already running.
     */
    AnimatorSet animatorSet;

    /**
     * Builds a new list element by element, so a RadarSeries never holds the same list object as
     * the RadarValue it came from; a null element would throw NullPointerException when unboxed.
     */
    private List<Float> copyFloatList(List<Float> sourceList) {
        List<Float> newList = new ArrayList<>();
        for (Float number : sourceList) {
            newList.add(number.floatValue());
        }
        return newList;
    }

    /**
     * Looks the code up in the radar data map. A missing entry shows a short toast and leaves the
     * chart as it is. Otherwise it builds a head series from the current-month values in the left
     * colour, writes each value into the label's first number and blanks the second, then replaces
     * the chart data with this one series.
     */
    private void showCurrentCompany(String companyCode) {
        Log.v(logTag, "companyCode--->" + companyCode);
        RadarValue currentRadarValue = radarData.getRadaDataMaps().get(companyCode);
        if (currentRadarValue == null) {
            Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            currentHeadSeries = new RadarSeries("", copyFloatList(currentRadarValue.getCurRadaValue()),
                    ContextCompat.getColor(RadarActivity.this, R.color.radar_left));

            // Labels exist only after the main view has reported its text points, so calls made
            // before that update just the chart.
            if (labelLayouts.size() != 0) {
                for (int i = 0; i < currentRadarValue.getCurRadaValue().size(); i++) {
                    TextView degeeNumberhead = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number1);
                    degeeNumberhead.setText(String.valueOf(currentRadarValue.getCurRadaValue().get(i)));
                    TextView degeeNumberBranch = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number2);
                    degeeNumberBranch.setText("");
                }
            }

            mainRadarView.clearData();
            mainRadarView.addData(currentHeadSeries);
            // isStarted guards against restarting a flip that is still running; a call during a
            // running flip leaves it to finish.
            if (animatorSet != null && !animatorSet.isStarted()) {
                animatorSet.start();
            }
        }
    }

    /**
     * Current-month comparison. A missing head entry toasts and stops. A missing branch entry
     * toasts after currentHeadSeries has already been replaced, but leaves the chart and labels
     * unchanged.
     */
    private void showCurrentComparison(String companyHeadCode, String companyBranchCode) {
        Log.v(logTag, "companyHeadCode--->" + companyHeadCode + "----companyBranchCode--->" + companyBranchCode);
        RadarValue currentRadarValue = radarData.getRadaDataMaps().get(companyHeadCode);
        if (currentRadarValue == null) {
            Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            currentHeadSeries = new RadarSeries("", copyFloatList(currentRadarValue.getCurRadaValue()),
                    ContextCompat.getColor(RadarActivity.this, R.color.radar_left));
            RadarValue currentBranchRadarValue = radarData.getRadaDataMaps().get(companyBranchCode);
            if (currentBranchRadarValue == null) {
                Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
            } else {
                currentBranchSeries = new RadarSeries("", copyFloatList(currentBranchRadarValue.getCurRadaValue()),
                        ContextCompat.getColor(RadarActivity.this, R.color.radar_right));
                // Writes the labels without a size check, so it expects the vertex labels to exist
                // already. Both loops run over the head list's size, so the branch list needs at
                // least that many values.
                for (int i = 0; i < currentRadarValue.getCurRadaValue().size(); i++) {
                    TextView degeeNumberhead = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number1);
                    degeeNumberhead.setText(String.valueOf(currentRadarValue.getCurRadaValue().get(i)));
                }
                for (int i = 0; i < currentRadarValue.getCurRadaValue().size(); i++) {
                    TextView degeeNumberBranch = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number2);
                    // The second number gets a slash prefix so a label reads as head/branch, e.g.
                    // head 85.0 and branch 72.0 show as "85.0" then "/72.0".
                    degeeNumberBranch.setText("/" + String.valueOf(currentBranchRadarValue.getCurRadaValue().get(i)));
                }

                // The head series is added first, then the branch, so the two colours always map
                // to head and branch in that order.
                mainRadarView.clearData();
                mainRadarView.addData(currentHeadSeries);
                mainRadarView.addData(currentBranchSeries);
                if (animatorSet != null && !animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }
        }
    }

    /**
     * Entry point for callers: the caller's bundle goes under "chartBundle" and the ripple origin
     * under "arg_ripple_start_location", the two keys that initRadarData and startRippleAnimation
     * read back.
     */
    public static void start(final int[] startingLocation, final Bundle bundle, Activity start) {
        Intent intent = new Intent(start, RadarActivity.class);
        intent.putExtra("chartBundle", bundle);
        intent.putExtra("arg_ripple_start_location", startingLocation);
        start.startActivity(intent);
    }

    /**
     * Must run after the views and drawerFragment are bound, because it hides buttonLayout, sets
     * the head text and passes the company list to the fragment.
     */
    private void initRadarData() {
        Bundle b = getIntent().getBundleExtra("chartBundle");

        if (b.containsKey("CompanyList")) {
            companyListData = (List<CompanyListData>) b.getSerializable("CompanyList");
        }

        Log.v(logTag, "companyListDatas---->" + companyListData.toString());

        if (b.containsKey("RadarData")) {
            radarData = (RadarChartData) b.getSerializable("RadarData");
        }

        Log.v(logTag, "radarData---->" + radarData.toString());

        // Hides buttonLayout when there is nothing to compare. For example, a single
        // CompanyListData with one or zero companies hides it, while a single group with two
        // companies keeps it visible.
        if (companyListData == null || companyListData.isEmpty()) {
            buttonLayout.setVisibility(View.GONE);
        } else if (companyListData.size() == 1 &&
                (companyListData.get(0).getCompanyList().isEmpty() || companyListData.get(0).getCompanyList().size() == 1)) {
            buttonLayout.setVisibility(View.GONE);
        }

        introRadarView.setFlag(true);
        introRadarView.setMaxValue(100.0f);
        indexNames = new ArrayList<>();
        indexNames.addAll(radarData.getRadaNames());
        introRadarView.setVertexText(indexNames);

        // With no data for the default company it only toasts: the intro does not play, the head
        // text is not set and the drawer list stays unfilled.
        RadarValue introRadarValue = radarData.getRadaDataMaps().get(defaultCompany.getCompanyCode());
        if (introRadarValue == null) {
            Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            // The intro series takes the previous-month list directly, without copyFloatList.
            RadarSeries introSeries = new RadarSeries("", introRadarValue.getPreRadaValue(),
                    ContextCompat.getColor(RadarActivity.this, R.color.radar_left));
            // The main chart is configured and first filled only in this end callback, so it stays
            // empty until the intro finishes.
            introRadarView.animateData(introSeries, new RadarView.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd() {
                    introRadarView.setVisibility(View.GONE);
                    mainRadarView.setMaxValue(100.0f);
                    indexNames = new ArrayList<String>();
                    indexNames.addAll(radarData.getRadaNames());
                    mainRadarView.setVertexText(indexNames);
                    showPreviousCompany(defaultCompany.getCompanyCode());
                }
            });
            // These run right after the intro starts, without waiting for it to end.
            companyHeadText.setText(defaultCompany.getCompanyName());
            drawerFragment.setCompanyList(companyListData);
        }
    }

    /**
     * Mirror of showCurrentCompany for last month: it uses getPreRadaValue and stores the result
     * in previousHeadSeries.
     */
    private void showPreviousCompany(String companyCode) {
        Log.v(logTag, "companyCode--->" + companyCode);
        RadarValue currentRadarValue = radarData.getRadaDataMaps().get(companyCode);
        if (currentRadarValue == null) {
            Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            previousHeadSeries = new RadarSeries("", copyFloatList(currentRadarValue.getPreRadaValue()),
                    ContextCompat.getColor(RadarActivity.this, R.color.radar_left));
            if (labelLayouts.size() != 0) {
                for (int i = 0; i < currentRadarValue.getPreRadaValue().size(); i++) {
                    TextView degeeNumberhead = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number1);
                    degeeNumberhead.setText(String.valueOf(currentRadarValue.getPreRadaValue().get(i)));
                    TextView degeeNumberBranch = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number2);
                    degeeNumberBranch.setText("");
                }
            }
            mainRadarView.clearData();
            mainRadarView.addData(previousHeadSeries);
            if (animatorSet != null && !animatorSet.isStarted()) {
                animatorSet.start();
            }
        }
    }

    /**
     * Unlike the current-month variant, the head label numbers are written before the branch
     * lookup. If the branch is missing, the labels show the new head values while the chart keeps
     * its old data. The branch loop runs over the branch list's own size.
     */
    private void showPreviousComparison(String companyHeadCode, String companyBranchCode) {
        Log.v(logTag, "companyHeadCode--->" + companyHeadCode + "----companyBranchCode--->" + companyBranchCode);
        RadarValue currentRadarValue = radarData.getRadaDataMaps().get(companyHeadCode);
        if (currentRadarValue == null) {
            Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
        } else {
            previousHeadSeries = new RadarSeries("", copyFloatList(currentRadarValue.getPreRadaValue()),
                    ContextCompat.getColor(RadarActivity.this, R.color.radar_left));
            for (int i = 0; i < currentRadarValue.getPreRadaValue().size(); i++) {
                TextView degeeNumberhead = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number1);
                degeeNumberhead.setText(String.valueOf(currentRadarValue.getPreRadaValue().get(i)));
            }
            RadarValue currentBranchRadarValue = radarData.getRadaDataMaps().get(companyBranchCode);
            if (currentBranchRadarValue == null) {
                Toast.makeText(RadarActivity.this, "本公司暂无数据", Toast.LENGTH_SHORT).show();
            } else {
                previousBranchSeries = new RadarSeries("", copyFloatList(currentBranchRadarValue.getPreRadaValue()),
                        ContextCompat.getColor(RadarActivity.this, R.color.radar_right));
                for (int i = 0; i < currentBranchRadarValue.getPreRadaValue().size(); i++) {
                    TextView degeeNumberBranch = (TextView) labelLayouts.get(i).findViewById(R.id.radar_text_number2);
                    degeeNumberBranch.setText("/" + String.valueOf(currentBranchRadarValue.getPreRadaValue().get(i)));
                }
                // The get(0) calls in these log lines require both value lists to be non-empty.
                Logger.log("head.size--->" + previousHeadSeries.getValues().size() + "---branch.size--->" + previousBranchSeries.getValues().size());
                Logger.log("head.get(0)--->" + String.valueOf(previousHeadSeries.getValues().get(0)) + "---branch.head.get(0)--->" + String.valueOf(previousBranchSeries.getValues().get(0)));
                mainRadarView.clearData();
                Logger.log("head.size2--->" + previousHeadSeries.getValues().size() + "---branch2.size--->" + previousBranchSeries.getValues().size());
                Logger.log("head.get(0)--->" + String.valueOf(previousHeadSeries.getValues().get(0)) + "---branch.head.get(0)--->" + String.valueOf(previousBranchSeries.getValues().get(0)));
                mainRadarView.addData(previousHeadSeries);
                mainRadarView.addData(previousBranchSeries);
                Logger.log("head3.size--->" + previousHeadSeries.getValues().size() + "---branch3.size--->" + previousBranchSeries.getValues().size());
                Logger.log("head.get(0)--->" + String.valueOf(previousHeadSeries.getValues().get(0)) + "---branch.head.get(0)--->" + String.valueOf(previousBranchSeries.getValues().get(0)));
                if (animatorSet != null && !animatorSet.isStarted()) {
                    animatorSet.start();
                }
            }
        }
    }

    /**
     * With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task is brought to the front
     * and gets the intent through onNewIntent instead of being recreated; activities above it,
     * including this one, are finished.
     */
    private void goToMain() {
        Intent intent = new Intent(RadarActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Ripple state changes are only logged.
     */
    @Override
    public void onStateChange(int state) {
        Log.v(logTag, "onStateChange.........");
    }

    /**
     * Fades rippleContent from 0 to 1 alpha over 1500 ms. On a fresh launch it waits for the first
     * pre-draw so rippleBackground has been laid out, then removes the listener so the ripple
     * starts only once from the intent's location. Returning true lets that frame draw. On
     * recreation it jumps straight to the finished frame.
     */
    public void startRippleAnimation(Bundle savedInstanceState) {
        rippleBackground.setOnStateChangeListener(this);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(rippleContent, "alpha", 0f, 1.0f);
        alphaAnimator.setDuration(1500);
        alphaAnimator.start();

        if (savedInstanceState == null) {
            final int[] startLocation = getIntent().getIntArrayExtra("arg_ripple_start_location");
            // Rain starts
            rippleBackground.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            rippleBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                            rippleBackground.startFromLocation(startLocation);
                            return true;
                        }
                    }
            );
        } else {
            rippleBackground.setToFinishedFrame();
        }
    }

    /**
     * Called by the drawer fragment. Picking a head resets the branch and shows that head alone
     * for the selected month. Picking a branch keeps the current head, or the default company if
     * none was picked, and shows a comparison.
     */
    @Override
    public void onCompanySelected(CompanyData company) {
        drawerLayout.closeDrawer(Gravity.LEFT);
        if (selectingHead) {
            companyHeadText.setText(company.companyName);
            headCompany = company;
            branchCompany = null;
            // Placeholder text prompting for a new comparison company, since the previous branch
            // was just cleared.
            companyBranchText.setText("请选择对比机构");
            if (currentMonthSelected) { //本月
                if (branchCompany == null) {
                    showCurrentCompany(headCompany.getCompanyCode());
                } else {
                    showCurrentComparison(headCompany.getCompanyCode(), branchCompany.getCompanyCode());
                }
            } else { //上月
                if (branchCompany == null) {
                    showPreviousCompany(headCompany.getCompanyCode());
                } else {
                    showPreviousComparison(headCompany.getCompanyCode(), branchCompany.getCompanyCode());
                }
            }
        } else {
            companyBranchText.setText(company.companyName);
            branchCompany = company;
            if (currentMonthSelected) { //本月
                if (headCompany == null) {
                    showCurrentComparison(defaultCompany.getCompanyCode(), branchCompany.getCompanyCode());
                } else {
                    showCurrentComparison(headCompany.getCompanyCode(), branchCompany.getCompanyCode());
                }
            } else { //上月
                if (headCompany == null) {
                    showPreviousComparison(defaultCompany.getCompanyCode(), branchCompany.getCompanyCode());
                } else {
                    showPreviousComparison(headCompany.getCompanyCode(), branchCompany.getCompanyCode());
                }
            }
        }
    }

    /**
     * Back returns to MainActivity through goToMain instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        goToMain();
    }

    /**
     * Each month button acts only when switching away from the other month, so tapping the active
     * month does nothing. A switch recolours both buttons, flips the flag, clears the chart and
     * reshows the same head/branch pair for the new month.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_radar_close:
                goToMain();
                break;
            case R.id.activity_radar_lastmonth:
                if (currentMonthSelected) { //本月
                    lastMonthButton.setTextColor(ContextCompat.getColor(RadarActivity.this, R.color.radar_month_select));
                    nowMonthButton.setTextColor(ContextCompat.getColor(RadarActivity.this, R.color.radar_month_un));
                    currentMonthSelected = false;
                    mainRadarView.clearData();
                    if (branchCompany == null) {
                        if (headCompany == null) {
                            showPreviousCompany(defaultCompany.getCompanyCode());
                        } else {
                            showPreviousCompany(headCompany.getCompanyCode());
                        }
                    } else {
                        if (headCompany == null) {
                            showPreviousComparison(defaultCompany.getCompanyCode(), branchCompany.getCompanyCode());
                        } else {
                            showPreviousComparison(headCompany.getCompanyCode(), branchCompany.getCompanyCode());
                        }
                    }
                }

                break;
            case R.id.activity_radar_nowmonth:
                if (!currentMonthSelected) {
                    currentMonthSelected = true;
                    lastMonthButton.setTextColor(ContextCompat.getColor(RadarActivity.this, R.color.radar_month_un));
                    nowMonthButton.setTextColor(ContextCompat.getColor(RadarActivity.this, R.color.radar_month_select));
                    mainRadarView.clearData();
                    if (branchCompany == null) {
                        if (headCompany == null) {
                            showCurrentCompany(defaultCompany.getCompanyCode());
                        } else {
                            showCurrentCompany(headCompany.getCompanyCode());
                        }
                    } else {
                        if (headCompany == null) {
                            showCurrentComparison(defaultCompany.getCompanyCode(), branchCompany.getCompanyCode());
                        } else {
                            showCurrentComparison(headCompany.getCompanyCode(), branchCompany.getCompanyCode());
                        }
                    }
                }
                break;
            // The drawer is locked closed, so tapping one of the two company texts is the only way
            // to open it; selectingHead records which slot the pick will fill.
            case R.id.activity_radar_companyhead:
                selectingHead = true;
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.activity_radar_companybranch:
                selectingHead = false;
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }
    }

    /**
     * The order of steps matters. AppPreferences must exist before initRadarData reads the default
     * code, and the views must be bound before startRippleAnimation. drawerFragment must be found
     * before initRadarData passes it the list. The animator set is created afterwards, because the
     * intro end and text-point callbacks run later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radar);
        defaultCompany = new AppPreferences(this);
        overlayLayout = (RelativeLayout) findViewById(R.id.layout);
        mainRadarView = (RadarView) findViewById(R.id.radarView);
        introRadarView = (RadarView) findViewById(R.id.radarView1);
        closeButton = (ImageView) findViewById(R.id.activity_radar_close);
        lastMonthButton = (TextView) findViewById(R.id.activity_radar_lastmonth);
        nowMonthButton = (TextView) findViewById(R.id.activity_radar_nowmonth);
        buttonLayout = (LinearLayout) findViewById(R.id.activity_radar_btn_layout);
        companyHeadText = (TextView) findViewById(R.id.activity_radar_companyhead);
        companyBranchText = (TextView) findViewById(R.id.activity_radar_companybranch);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        rippleBackground = (RippleBackgroundView) findViewById(R.id.ripple_background);
        rippleContent = findViewById(R.id.ripple_content);

        firstStarImage = (ImageView) findViewById(R.id.activity_radar_star1);
        secondStarImage = (ImageView) findViewById(R.id.activity_radar_star2);
        thirdStarImage = (ImageView) findViewById(R.id.activity_radar_star3);

        startRippleAnimation(savedInstanceState);

        closeButton.setOnClickListener(this);
        lastMonthButton.setOnClickListener(this);
        nowMonthButton.setOnClickListener(this);
        companyHeadText.setOnClickListener(this);
        companyBranchText.setOnClickListener(this);

        mainRadarView.setRotationEnable(false);
        // Locking only blocks swipe gestures; the openDrawer calls in onClick still open it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        drawerFragment = (RadarDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.radar_drawer);
        drawerFragment.setCompanySelectListener(this);
        drawerFragment.setDrawerLayout(drawerLayout);

        initRadarData();

        final LayoutInflater inflater = LayoutInflater.from(this);
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        animatorSet = new AnimatorSet();
        animators = new ArrayList<>();
        animatorSet.setDuration(2000);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        // The main view reports one point per vertex text. The animators.size() check makes the
        // labels get built only on the first report. Their numbers start from the default
        // company's previous-month values, and each text point needs a matching entry in
        // indexNames and in that value list.
        mainRadarView.setBack(new RadarView.OnTextPointListener() {
            @Override
            public void onTextPoints(PointF[] textPoint) {
                if (animators.size() == 0) {
                    Log.v(logTag, "textPoint2.size---->" + textPoint.length);
                    RadarValue currentRadarValue = radarData.getRadaDataMaps().get(defaultCompany.getCompanyCode());

                    for (int i = 0; i < textPoint.length; i++) {
                        View labelView = inflater.inflate(R.layout.radar_text, null);
                        final LinearLayout labelLayout = (LinearLayout) labelView.findViewById(R.id.radar_text_layout);
                        TextView labelText = (TextView) labelView.findViewById(R.id.radar_text_title);
                        labelText.setText(indexNames.get(i));
                        TextView degeeNumberhead = (TextView) labelView.findViewById(R.id.radar_text_number1);
                        TextView degeeNumberBranch = (TextView) labelView.findViewById(R.id.radar_text_number2);
                        degeeNumberhead.setText(String.valueOf(currentRadarValue.getPreRadaValue().get(i)));
                        final int position = i;

                        // Opens a web report for this vertex's index, for the head company (or the
                        // default one) and the selected month as "currMonth" or "lastMonth". The
                        // index name is URL-encoded as UTF-8, so a space becomes "+". If encoding
                        // fails, an empty address is passed. The toolbar is hidden and the
                        // transition animation is turned off.
                        labelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                String companyCode = null;
                                if (headCompany == null) {
                                    companyCode = defaultCompany.getCompanyCode();
                                } else {
                                    companyCode = headCompany.getCompanyCode();
                                }
                                Bundle b = new Bundle();
                                String tab = null;
                                if (currentMonthSelected) {
                                    tab = "currMonth"; //本月
                                } else {
                                    tab = "lastMonth";//上月
                                }
                                String url = null;
                                try {
                                    url = "https://reports.example/pmcs/mobilepages/PresidentReport.html?companyCode=" + companyCode +
                                            "&indexName=" + URLEncoder.encode(indexNames.get(position), "UTF-8") + "&chooseTime=" + tab;
                                } catch (UnsupportedEncodingException e1) {
                                    e1.printStackTrace();
                                    url = "";
                                }
                                b.putString("adUrl", url);
                                b.putBoolean("isShowToolBar", false);
                                Intent intent = new Intent(RadarActivity.this, WebActivity.class);
                                intent.putExtra("webActivity", b);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                            }
                        });

                        RelativeLayout.LayoutParams labelParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Centres a 100 by 40 dp box on the text point. For example, at density 2
                        // the box is 200 by 80 px, so a point at (300, 150) gives a left margin of
                        // 200 and a top margin of 110.
                        labelParam.leftMargin = (int) (textPoint[i].x - 100 * displayMetrics.density / 2);
                        labelParam.topMargin = (int) (textPoint[i].y - 40 * displayMetrics.density / 2);
                        labelParam.width = (int) (100 * displayMetrics.density);
                        labelParam.height = (int) (40 * displayMetrics.density);

                        // The inner layout is kept so the show methods can find the number views
                        // by id later, while the whole inflated view goes into the overlay.
                        labelLayouts.add(labelLayout);
                        overlayLayout.addView(labelView, labelParam);
                        // A full 0 to 360 turn ends the flip back at the label's original
                        // orientation.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(labelLayout,
                                "rotationX", 0, 360f);
                        animators.add(animator);
                    }
                    // Later show calls restart this same set, so every label flips again each time
                    // the data changes.
                    animatorSet.playTogether(animators);
                    animatorSet.start();
                }
            }
        });

        //动画效果
        AnimeUtil.animate(firstStarImage, 600);
        // Staggers the star animations: the first starts at once for 600 ms, the second after 200
        // ms and the third after 400 ms. The Handlers are created on the main thread in onCreate,
        // so the runnables run on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimeUtil.animate(secondStarImage, 500);
            }
        }, 200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimeUtil.animate(thirdStarImage, 500);
            }
        }, 400);
    }
}
