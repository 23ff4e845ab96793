/*
 * Displays one guide image chosen by a page index passed through the fragment arguments, loading
 * the drawable into iv with Glide once the view is set up.
 */
package com.jalnovia.propertycommunity.ui.splash;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.bumptech.glide.Glide;

public class ImageFragment extends BaseFragment {
    @Bind(R.id.iv_guide)
    ImageView iv;
    @Bind(R.id.ivGuideLogo)
    ImageView ivLogo;
    @Bind(R.id.tvSubTitle)
    TextView tvSubTitle;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    private int position;

    /**
     * Entries are indexed by page position, so valid positions are 0 to 2; any other index throws
     * when loadImage reads the array.
     */
    int[] guideImages = {R.drawable.android01, R.drawable.android02, R.drawable.android03};

    public static ImageFragment newInstance(int position) {
        ImageFragment f = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        f.setArguments(bundle);
        return f;
    }

    public void loadImage() {
        Glide.with(this).load(guideImages[position]).into(iv);
        Log.d("ImageFragment", position + "---------------");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_image;
    }

    @Override
    protected void initUI(View view) {
        // Position must be read before loadImage, which indexes the array with it.
        position = getArguments().getInt("POSITION");
        loadImage();
    }

}
