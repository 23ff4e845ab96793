/*
 * Hosts a work-order screen that switches, inside one frame layout, between a GdListFragment and a
 * GdCommunitySelectFragment. initUI reads type and title from the intent, sets companyIds to ""
 * and shows the list. The right title button opens the selector from the list, creating it on
 * first use. From the selector the same button, or back, returns to the list and reloads it with
 * the companies chosen there. currentFragment records which of the two is showing and decides what
 * the button and back navigation do.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;
import com.jalnovia.propertycommunity.ui.main.MainActivity;

import java.util.List;

import unnamed.AppLogger;
import unnamed.VersionUtils;

public class GdListViewActivity extends BaseActivity {

  private static final String TAG = GdListViewActivity.class.getSimpleName();

  @Bind(R.id.toolbar) Toolbar toolbar;

  @Bind(R.id.toolbar_title) TextView toolbarTitle;

  @Bind(R.id.btn_title_right) TextView btnTitleRight;

  @Bind(R.id.fragme_layout) FrameLayout mFrameLayout;

  /**
   * Either listFragment or selectFragment; onCkick and handleBack branch on its type.
   */
  public Fragment currentFragment;
  public GdListFragment listFragment;
  public GdCommunitySelectFragment selectFragment;

  private String type;
  private String title;

  /**
   * Comma-joined company codes from the selector; "" means none are chosen.
   */
  public String companyIds;

  /**
   * The extras "type" and "title" are read back in initUI.
   */
  public static void start(Activity activity, String type, String title) {
    Intent intent = new Intent(activity, GdListViewActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("title", title);
    ActivityCompat.startActivity(activity, intent,
        ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
  }

  public static void startFromMain(MainActivity activity, String type, String title, View view) {
    Intent intent = new Intent(activity, GdListViewActivity.class);

    intent.putExtra("type", type);
    intent.putExtra("title", title);
    // The new screen scales up from the given view's position, starting from zero width and
    // height.
    ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeScaleUpAnimation(view, (int) view.getX(), (int) view.getY(), 0, 0).toBundle());
  }

  /**
   * 默认显示列表页
   */
  public void showListFragment() {
    AppLogger.log("GdListFragment   setDefaultFragment() ");
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // Passes the current companyIds, which is "" on first show; replace removes whatever the frame
    // held before.
    listFragment = new GdListFragment(this, type, title, companyIds);
    currentFragment = listFragment;
    transaction.replace(R.id.fragme_layout, listFragment);
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    transaction.commit();

    // Only type "3" keeps the right button visible, overriding the visible state set earlier in
    // initUI.
    if ("3".equals(type)) {
      btnTitleRight.setVisibility(View.VISIBLE);
    } else {
      btnTitleRight.setVisibility(View.GONE);
    }
  }

  // 切换到默认界面(列表)
  public void switchToListFragment() {
    AppLogger.log("GdListFragment   changeToDefaultFragment() companyIds = "+companyIds);
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    currentFragment = listFragment;
    // Reached only while the selector is showing, so selectFragment is non-null for the hide
    // below. The list is reloaded before the transaction swaps the fragments.
    listFragment.reloadWithCompanies(companyIds);
    transaction.hide(selectFragment);
    transaction.show(listFragment);
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    transaction.commit();

    if ("3".equals(type)) {
      btnTitleRight.setVisibility(View.VISIBLE);
    } else {
      btnTitleRight.setVisibility(View.GONE);
    }
  }

  /**
   * The two checks are separate. From the list the activity finishes; from the selector it returns
   * to the list and restores the list's title and button text.
   */
  public void handleBack() {
    if (currentFragment instanceof GdListFragment) {
      if (VersionUtils.isAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
        // On Lollipop and later, finishAfterTransition plays the entry animation in reverse before
        // closing.
        finishAfterTransition();
      } else {
        finish();
      }
    }

    if (currentFragment instanceof GdCommunitySelectFragment) {
      switchToListFragment();
      toolbarTitle.setText("报修工单查看");
      btnTitleRight.setText("筛选");
    }
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_gd_list_main;
  }

  @Override
  public void initUI() {
    type = getIntent().getStringExtra("type");
    title = getIntent().getStringExtra("title");

    // 设置 toolbar
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    toolbarTitle.setText(title);

    toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      @TargetApi(Build.VERSION_CODES.LOLLIPOP) public void onClick(View v) {
        handleBack();
      }
    });

    btnTitleRight.setVisibility(View.VISIBLE);// 显示筛选选项

    // Must be set before showListFragment, which hands it to the new list fragment.
    companyIds = "";

    showListFragment();
  }

  @OnClick(R.id.btn_title_right) public void onCkick(View v) {
    switch (v.getId()) {
      case R.id.btn_title_right:

        if (currentFragment instanceof GdListFragment) {
          FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
          // The selector is created and added once, then only shown again. The list is hidden, not
          // replaced, so its pages and counts survive.
          if (selectFragment == null) {
            selectFragment = new GdCommunitySelectFragment();
            selectFragment.setSelectCallback(new GdCommunitySelectFragment.SelectCallback() {
              @Override
              public void onSelected(List<CompanyData> list) {
                AppLogger.log("GdListFragment list.size() = " + list.size());

                // Rebuilt from scratch on each selection; codes 10 and 20 give "10,20". The list
                // is not reloaded until the user switches back.
                companyIds = "";
                if (list != null && list.size() > 0) {
                  for (CompanyData companyData : list) {
                    AppLogger.log("list.size() = " + companyData.getCompanyCode());
                    if ("".equals(companyIds)) {
                      companyIds = companyData.getCompanyCode();
                    } else {
                      companyIds = companyIds + "," + companyData.getCompanyCode();
                    }
                  }
                }
                AppLogger.log("GdListFragment companyIds = " + companyIds);
              }
            });
            transaction.add(R.id.fragme_layout, selectFragment);
          } else {
            transaction.show(selectFragment);
          }
          currentFragment = selectFragment;

          transaction.hide(listFragment);
          transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
          transaction.commit();

          // Title and button text mark selection mode, and the button now confirms the choice.
          toolbarTitle.setText("选择机构");
          btnTitleRight.setText("确定");
        } else if (currentFragment instanceof GdCommunitySelectFragment) {
          switchToListFragment();

          toolbarTitle.setText("报修工单查看");
          btnTitleRight.setText("筛选");
        }

        break;
      default:
        break;
    }
  }
}
