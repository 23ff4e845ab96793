/*
 * Shows a web page in a full-screen activity. The URL, title and display options arrive as a
 * Bundle nested under the "webActivity" intent extra, which start() packs. initUI reads that
 * bundle to decide whether the toolbar and close button show. It then either loads the URL or
 * reveals a placeholder text. The back key and the toolbar's up arrow both step back through the
 * page history before leaving, and the lifecycle callbacks pause, resume and destroy the web view
 * along with the activity.
 */
package com.jalnovia.propertycommunity.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

public class WebActivity extends BaseActivity {

    private ProgressWebView webView;
    private TextView progressText;
    private TextView titleView;
    private ImageView closeButton;

    /**
     * Callers put their options into bundle, and initUI reads it back from the same "webActivity"
     * key; the launch uses a scene transition built from the calling activity.
     */
    public static void start(Activity activity, Bundle bundle) {
        Intent starter = new Intent(activity, WebActivity.class);
        starter.putExtra("webActivity", bundle);
        ActivityCompat.startActivity(activity, starter, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_webview;
    }

    @Override
    public void initUI() {
        titleView = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        closeButton = (ImageView) findViewById(R.id.closebtn);

        webView = (ProgressWebView) findViewById(R.id.progressWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setGeolocationEnabled(true);

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);

        // The mixed content setting exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(0x02);
        }

        progressText = (TextView) findViewById(R.id.progressWebView_text);

        String titleText = "";

        // Every option below is an optional key, and an absent key keeps the default set here; for
        // example, a bundle without "isShowClose" leaves the close button gone.
        Bundle bundle = getIntent().getBundleExtra("webActivity");

        boolean isShowBar = true;
        if (bundle.containsKey("isShowToolBar")) {
            isShowBar = bundle.getBoolean("isShowToolBar");
        }

        if (!isShowBar) {
            getSupportActionBar().hide();
        }

        if (bundle.containsKey("title")) {
            titleText = bundle.getString("title");
        }

        Boolean isClose = false;
        if (bundle.containsKey("isShowClose")) {
            isClose = bundle.getBoolean("isShowClose");
        }

        if (isClose) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.this.finish();
                }
            });
        } else {
            closeButton.setVisibility(View.GONE);
        }

        // The action bar's own title is blanked, so only titleView shows the title text.
        getSupportActionBar().setTitle("");
        titleView.setText(titleText);
        // A missing or empty adUrl loads nothing and shows progressText instead, while any other
        // string goes straight to loadUrl.
        if (bundle.containsKey("adUrl")) {
            String url = bundle.getString("adUrl");
            if ("".equals(url)) {
                progressText.setVisibility(View.VISIBLE);
            } else {
                webView.loadUrl(url);
            }
        } else {
            progressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((RelativeLayout) findViewById(R.id.web)).removeView(webView);
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history, and the activity handles the key only when no
        // history is left; after two link clicks, two presses go back in the page and the third
        // leaves.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up mirrors the back key: it uses the page history first, otherwise
                // onBackPressed, and the event still goes to super afterwards.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding the pause lets the web view pause its own work while the activity is hidden,
        // and onResume reverses it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
