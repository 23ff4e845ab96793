/*
 * Container that fills itself with a row of RainView drops and animates them falling. populateRain
 * creates the drops, cycling through drawables chart_n1 to chart_n6, and each drop adds itself to
 * this layout. startRain starts every drop's endless fall with this view's base duration, and
 * clearRain stops the drops and removes them. populateRain must run before the other two, because
 * it creates rainViews.
 */
package com.jalnovia.propertycommunity.ui.chart.rain;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatDrawableManager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnovia.propertycommunity.R;

import unnamed.ScreenUtils;

public class GeneratorView extends LinearLayout {

    private int duration;
    private SparseArray<RainView> rainViews; //雨滴集合，进行管理

    public GeneratorView(Context context) {
        this(context, null);
    }

    public GeneratorView(Context context, AttributeSet attrs) {
        // Falls back to the theme attribute generatorViewStyle for default styling.
        this(context, attrs, R.attr.generatorViewStyle);
    }

    public GeneratorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.GeneratorView, defStyleAttr, 0);
        // Reads the first attribute of the GeneratorView styleable as the base fall duration,
        // defaulting to 2000 ms.
        duration = typedArray.getInteger(0, 2000);
        typedArray.recycle();
    }

    /**
     * 初始化添加雨滴
     */
    public void populateRain() {
        rainViews = new SparseArray<>();
        // The chart_n2 drawable's width sets the spacing. Each drop takes its own width plus an
        // equal left margin, so count is screen width divided by twice that. For example, 1080 px
        // and a 60 px drawable give 9 drops.
        int width = AppCompatDrawableManager.get().getDrawable(getContext(), R.drawable.chart_n2).getMinimumWidth();
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int count = screenWidth / (width << 1);
        // getContext() is cast to Activity here, so this view must be created with an Activity
        // context.
        Log.d("Generator", ScreenUtils.getScreenWidth((Activity) getContext()) + "screnn-width");
        Log.d("Generator", "gen: drawable-width:" + width + "screen-width:" + screenWidth + "cuont:" + count);
        int name = 1;
        for (int i = 0; i < count; i++) {
            RainView view = new RainView(getContext());
            view.setParentView(this);
            // name resets to 1 at every multiple of 6 and otherwise increments. Indices 0–5 use
            // chart_n1–chart_n6, and index 6 starts again at chart_n1.
            if (i % 6 == 0) {
                name = 1;
            } else {
                name += 1;
            }
            Log.d("Generator", "name:" + name);
            // setImageResource adds the drop to this layout, so setParentView must be called
            // first, as it is on the line above.
            view.setImageResource(getResources().getIdentifier("chart_n" + name, "drawable", getContext().getPackageName()), width);
            rainViews.put(i, view);
        }
    }

    /**
     * 开始下雨
     */
    public void startRain() {
        for (int i = 0; i < rainViews.size(); i++)
            rainViews.get(i).startFall(duration);
    }

    /**
     * 清空雨滴
     */
    public void clearRain() {
        // The drops are removed from the layout but stay in rainViews.
        for (int i = 0; i < rainViews.size(); i++) {
            View rain = rainViews.get(i);
            rain.clearAnimation();
            removeView(rain);
        }
    }
}
