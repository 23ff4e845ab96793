/*
 * Builds its whole screen in code: a black ViewPager whose adapter creates one ImageView per page
 * on demand, hands it to Glide, and removes it when the pager drops the page. getUrl turns one
 * list item into the string Glide loads.
 */
package com.jalnovia.propertycommunity.ui.views.PhotoViews;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of extra "picList" full screen, one per page, opening on extra "position".
 * The list holds either picture urls (String) or InspectionSubTaskPicData, whose picUrl is shown.
 * Every caller puts "type" 0 and hands remote urls and local paths alike, so it is not read here;
 * Glide loads both from the string.
 */
public class PhotoViewPagerActivity extends Activity {

    private List<?> picList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra("picList");
        // A missing or non-list extra leaves an empty list, so the pager shows no pages.
        picList = extra instanceof List ? (List<?>) extra : new ArrayList<>();

        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        setContentView(viewPager);
        viewPager.setAdapter(new PhotoPagerAdapter());
        // Set after the adapter so the pager has pages to move to; ViewPager clamps a position
        // outside the list.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private String getUrl(int position) {
        Object item = picList.get(position);
        if (item instanceof InspectionSubTaskPicData) {
            return ((InspectionSubTaskPicData) item).picUrl;
        }
        // Any other item is loaded through toString(), so String urls and paths pass through
        // unchanged; a null item gives Glide a null model.
        return item == null ? null : item.toString();
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return picList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page object returned by instantiateItem is the ImageView itself, so identity is
            // the whole check.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Binding the request to this activity ties the load to the activity's lifecycle.
            Glide.with(PhotoViewPagerActivity.this).load(getUrl(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is discarded, not reused; instantiateItem builds a new one if the page
            // comes back.
            container.removeView((View) object);
        }
    }
}
