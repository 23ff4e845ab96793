/*
 * Lets the user pick one recent image from a three-column grid and hands its Uri back to the
 * caller as the activity result. The injected presenter is attached in initUI and asked to load
 * recent images from the content resolver. It answers through the GalleryMvpView callbacks:
 * showImages fills the adapter and showMessage shows a snackbar. Tapping a cell sets RESULT_OK
 * with the Uri as the intent data and closes the screen.
 */
package com.jalnovia.propertycommunity.utils.chooser;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.baidu.mapapi.BMapManager;

import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.GalleryMvpView;
import unnamed.GalleryPresenter;
import unnamed.GridSpacingDecoration;

public class GalleryActivity extends BaseActivity implements GalleryMvpView {

    /**
     * Presenter
     */
    @Inject
    public GalleryPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.gallery_rv_photos)
    RecyclerView mRecyclerView;

    private GalleryAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initUI() {
        toolbar.setTitle("");
        tv_title.setText("选择图片");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The column count feeds both the grid layout and the spacing decoration, so the two stay
        // in step if it changes.
        final int columns = 3;
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        mRecyclerView.addItemDecoration(new GridSpacingDecoration(columns, 5, false));

        adapter = new GalleryAdapter(this);
        adapter.setListener(new GalleryAdapter.ImageSelectedListener() {
            @Override
            public void onImageSelected(Uri uri) {
                AppLogger.log("select image uri %s", uri);
                // 选中返回的数据
                if (uri != null) {
                    // A null Uri is ignored and the screen stays open; otherwise the Uri goes back
                    // as the result intent's data, and onBackPressed closes the activity.
                    Intent intent = new Intent();
                    intent.setData(uri);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                }
            }
        });
        mRecyclerView.setAdapter(adapter);

        // The view is attached before loading starts, so the presenter has a view to send
        // showImages or showMessage to.
        presenter.attachView(this);
        presenter.loadRecentImages(getContentResolver());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so presenter is set before any creation logic in
        // the base class runs.
        getActivityComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initUI, so the presenter is released from this activity when it
        // is destroyed.
        presenter.detachView();
    }

    @Override
    public void showMessage(String message) {
        AppLogger.log(message);

        // The snackbar is anchored to the photo grid and lasts LENGTH_LONG. Its background is
        // recoloured to colorPrimary, with the colour resolved through the context from
        // BMapManager.getContext().
        Snackbar snackbar = Snackbar.make(mRecyclerView, message, Snackbar.LENGTH_LONG);
        // 修改颜色
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(BMapManager.getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public void showImages(List<Uri> uriList) {
        adapter.setItems(uriList);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
