/*
 * Single falling drop image. setParentView records the LinearLayout that setImageResource(resId,
 * leftMargin) adds the drop to, with a fixed width and a left margin. startFall then repeats a
 * vertical translation from above the screen to below it forever. The fall time is the given base
 * plus a random extra, so drops fall out of step.
 */
package com.jalnovia.propertycommunity.ui.chart.rain;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import unnamed.ScreenUtils;

/**
 * The stored context is cast to Activity when measuring the screen height, so drops must be
 * created with an Activity context.
 */
public class RainView extends AppCompatImageView {

    private Context context;
    private LinearLayout parent;

    public RainView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 开始下雨动画
     */
    public void startFall(int duration) {
        // The drop travels from one screen height plus 10 px above its position to the same
        // distance below. X stays fixed, and the restart repeat mode makes it jump back to the top
        // on every cycle.
        setVisibility(VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        //使用TranslateAnimation控制动画上下移动
        //fromXType：X轴属性来源，这里使用的是自身属性
        //fromXValue:起始x坐标
        //toXType,toXValue:也就是x坐标的属性来源，这里使用自身属性，对应值
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.ABSOLUTE, -ScreenUtils.getScreenHeight((Activity) context) - 10, Animation.ABSOLUTE, ScreenUtils.getScreenHeight((Activity) context) + 10);
        translateAnimation.setRepeatCount(TranslateAnimation.INFINITE);
        translateAnimation.setRepeatMode(TranslateAnimation.RESTART);
        animationSet.addAnimation(translateAnimation);
        //随机生成下落时间
        double randomDuration = Math.random() * 5000;
        // Each cycle lasts the base duration plus 0 to 5000 ms. With the default 2000 ms that is
        // 2000–6999 ms, and the value is chosen once per startFall call.
        animationSet.setDuration(duration + (long) randomDuration);
        animationSet.setFillAfter(true);
        startAnimation(animationSet);

    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    /**
     * 为图片设置资源，这里进行布局调整为图片是从上部自由落体
     */
    public void setImageResource(int resId, int leftMargin) {
        Log.d("RainView", "resId:" + resId);
        Drawable drawable = AppCompatDrawableManager.get().getDrawable(context, resId);
        int width = drawable.getMinimumWidth();
        Log.d("RainView", "width:" + width);
        setImageDrawable(drawable);
        //将之添加进父容器中
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = leftMargin;
        params.topMargin = 0 - getHeight() - 10;//让图片开始显示在屏幕之外
        this.parent.addView(this, params);
    }

    public void setParentView(LinearLayout parent) {
        this.parent = parent;
        setVisibility(VISIBLE);
    }
}
