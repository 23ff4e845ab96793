/*
 * Shows a tabbed pager of GdListViewFragment pages for one screen type, with pending counts in
 * some tab titles. initUI builds three parallel arrays of tab titles, page type codes and counts,
 * with a fourth tab only for type "3". It then injects dependencies, binds this view to the
 * presenter and attaches the pager adapter. onResume and reloadWithCompanies ask the presenter for
 * counts of sources "1" and "5", and results return through showGdCount. The adapter records each
 * page's fragment tag so reloadWithCompanies can find live pages and refresh them with new
 * companies. initUI must run before onResume or reloadWithCompanies, since they use the adapter,
 * arrays and user ids it sets.
 */
package com.jalnovia.propertycommunity.ui.gd;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.base.ObjectBaseData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AppLogger;
import unnamed.GdListPresenter;
import unnamed.GdCountView;
import unnamed.RequestBuilder;
import unnamed.AppPreferences;

public class GdListFragment extends BaseFragment implements GdCountView {

  /**
   * Null until initUI calls inject, as is userSession below.
   */
  @Inject public GdListPresenter presenter;

  @Inject public AppPreferences userSession;

  private static final String TAG = GdListFragment.class.getSimpleName();
  /**
   * Set only by the four-argument constructor.
   */
  public Context context;


  private TabPagerAdapter pagerAdapter;

  private ArrayList<Fragment> fragments;

  /**
   * Matches the tag format FragmentPagerAdapter uses for its pages, so findFragmentByTag can
   * locate them; viewId 100 and id 2 give "android:switcher:100:2".
   */
  private static String makeFragmentTag(int viewId, long id) {
    return "android:switcher:" + viewId + ":" + id;
  }

  @Bind(R.id.toolbar) Toolbar mToolbar;

  @Bind(R.id.meterread_item_tab) TabLayout mTabs;

  @Bind(R.id.meterread_item_viewpager) ViewPager mViewPager;

  @Bind(R.id.btn_title_right) TextView btnTitleRight;

  @Bind(R.id.toolbar_title) TextView toolbarTitle;

  /**
   * tabTitles, tabTypes and tabCounts share one index, the tab position, and all have three or
   * four entries set in initUI.
   */
  String[] tabTitles;

  String[] tabTypes;

  private String tenantId;

  private String userId;

  private String type;
  private String title;

  private String companyIds;
  private String[] tabCounts;

  public GdListFragment() {
  }

  /**
   * type, title and companyIds are kept only in fields, and initUI and getItem read them later.
   */
  public GdListFragment(Context context, String type, String title, String companyIds) {
    this.context = context;
    this.type = type;
    this.title = title;
    this.companyIds = companyIds;
    AppLogger.log("GdListFragment()  companyIds=" + companyIds + " type= " + type);
  }

  /**
   * Refreshes all pages and reloads the counts for the given companies.
   */
  public void reloadWithCompanies(String companyIDS) {
    // Pages are refreshed with the new companies first. Then the two tab counts are requested
    // again for the same companies, which onResume and new pages also use from now on.
    companyIds = companyIDS;
    pagerAdapter.updateAllPages(companyIDS);

    ObjectBaseData requestData = RequestBuilder.buildGdCountRequest(userId, tenantId, "1", type, companyIDS);
    presenter.loadGdCount(requestData, "1");

    ObjectBaseData requestData2 = RequestBuilder.buildGdCountRequest(userId, tenantId, "5", type, companyIDS);
    presenter.loadGdCount(requestData2, "5");
  }

  @Override
  public void showGdCount(String count, String sourceID) {
    // The source id picks the tab: "1" goes to position 1 and "5" goes to position 3, which only
    // type "3" has. The count is also kept in tabCounts so getPageTitle rebuilds the same text.
    if ("1".equals(sourceID)) {
      tabCounts[1] = count;
      mTabs.getTabAt(1).setText(tabTitles[1] + "(" + count + ")");
    } else if ("5".equals(sourceID) && tabCounts.length > 3) {
      tabCounts[3] = count;
      mTabs.getTabAt(3).setText(tabTitles[3] + "(" + count + ")");
    }
  }

  /**
   * tagList holds one tag per instantiated page and drops it when the page is destroyed.
   */
  public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<String> tagList = new ArrayList<>();
    private FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fm) {
      super(fm);
      fragmentManager = fm;
    }

    /**
     * page indexes tagList, whose entries are in instantiation order. An index past its end, or a
     * tag with no fragment behind it, is skipped without error.
     */
    public void updatePage(int page, String companies) {
      // 收取非空指定编号的fragment, 由传参调用一次性更新
      if (page < tagList.size()) {
        // The cast holds because getItem only creates GdListViewFragment pages.
        GdListViewFragment fragment =
            (GdListViewFragment) fragmentManager.findFragmentByTag(tagList.get(page));
        if (null != fragment) {
          fragment.refreshListByCompany(companies);
        }
      }
    }

    /**
     * Loops over every tab; updatePage itself ignores indices with no recorded tag.
     */
    public void updateAllPages(String companies) {
      for (int i = 0; i < tabTitles.length; i++) {
        updatePage(i, companies);
      }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      super.destroyItem(container, position, object);
      // Rebuilds the tag from the same container id and item id used in instantiateItem, so
      // remove(Object) finds the matching string; getItemId defaults to the position.
      tagList.remove(makeFragmentTag(container.getId(), getItemId(position)));
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    @Override
    public Fragment getItem(int position) {
      // Each page gets the screen type, its tab's type code and the current companies; for type
      // "3", position 3 gets type code "5".
      return GdListViewFragment.newInstance(type, tabTypes[position], companyIds);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Only positions 1 and 3 show a count. Before any result arrives, tabCounts holds "0", so
      // the title reads title + "(0)". Non-"3" types have three tabs, so position 3 is never asked
      // for.
      if (position == 1 || position == 3) {
        return tabTitles[position] + "(" + tabCounts[position] + ")";
      } else {
        return tabTitles[position];
      }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      // The tag is recorded whether super creates a new fragment or reuses the one already under
      // that tag.
      tagList.add(makeFragmentTag(container.getId(), getItemId(position)));
      return super.instantiateItem(container, position);
    }
  }

  @Override
  public int getLayoutRes() {
    return R.layout.activity_meterread_detail;
  }

  @Override
  public void initUI(View view) {
    // The fragment's own toolbar is hidden, and only toolbarTitle shows the title.
    mToolbar.setVisibility(View.GONE);
    toolbarTitle.setText(title);

    // Only type "3" has the fourth tab, and its type code "5" is the count source that showGdCount
    // writes to position 3.
    if ("3".equals(type)) {
      tabTitles = new String[] {
          "全部", "待处理", "已处理", "重点工单"
      };
      tabTypes = new String[] {
          "0", "1", "2","5"
      };
      tabCounts = new String[] {
          "0", "0", "0", "0",
      };
    } else {
      tabTitles = new String[] {
          "全部", "待处理", "已处理"
      };
      tabTypes = new String[] {
          "0", "1", "2"
      };
      tabCounts = new String[] {
          "0", "0", "0",
      };
    }

    // Injection must come before the presenter and session are used on the next lines;
    // bindGdCountView makes this fragment receive showGdCount calls.
    getActivityComponent().inject(this);
    presenter.bindGdCountView(this);
    userId = userSession.getStaffId();
    tenantId = userSession.getCompanyCode();

    pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
    mViewPager.setAdapter(pagerAdapter);
    // With the limit equal to the tab count, every page is kept alive, so updateAllPages can reach
    // each one through its tag.
    mViewPager.setOffscreenPageLimit(tabTitles.length);
    // Creates the tabs from getCount and getPageTitle, so the arrays must be filled before this
    // call.
    mTabs.setupWithViewPager(mViewPager);
    fragments = new ArrayList<>();
  }

  @OnClick(R.id.btn_title_right) public void onCkick(View v) {
    switch (v.getId()) {
      case R.id.btn_title_right:
        break;
      default:
        break;
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onDetach() {
    super.onDetach();
    // Undoes the bindGdCountView call made in initUI.
    presenter.detachView();
  }

  @Override public void onResume() {
    super.onResume();

    // Uses the companyIds given at construction or last passed to reloadWithCompanies.
    ObjectBaseData requestData = RequestBuilder.buildGdCountRequest(userId, tenantId, "1", type, companyIds);
    presenter.loadGdCount(requestData, "1");

    ObjectBaseData requestData2 = RequestBuilder.buildGdCountRequest(userId, tenantId, "5", type, companyIds);
    presenter.loadGdCount(requestData2, "5");
  }
}
