/*
 * Hosts the order audit screen: a toolbar with a filter menu above three tabbed list pages in a
 * ViewPager. The filter item opens CheckOrderTimeFilterDialog with this fragment as its listener.
 * The dialog's confirmed string comes back through onCallBackClick, which forwards it to the child
 * list pages through refresh. initUI reads the bound toolbar, title, tabs and pager directly, so
 * they must be filled before it runs.
 */
package com.jalnovia.propertycommunity.ui.checkorder;

import android.annotation.SuppressLint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class CheckOrderTimeFragment extends BaseFragment implements CheckOrderTimeFilterDialog.DialogCallBackListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tabs)
    TabLayout mTabLayout;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    public CheckOrderTimeFragment() {
    }

    public static CheckOrderTimeFragment newInstance() {
        return new CheckOrderTimeFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_check_order_time;
    }

    @Override
    protected void initUI(final View root) {
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

        //设置APPBAR
        toolbar.setTitle("");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar ab = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            tv_title.setText(" 工单审核");
        }

        if (mViewPager != null) {
            setupViewPager();
        }
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onCallBackClick(String data) {
        // Null or empty means no type was checked, so the pages are left as they are.
        if (data == null || "".equals(data)) {
            return;
        }
        // A single id such as "0" passes through unchanged; anything longer, such as "0,1" with
        // both types checked, becomes "" before it reaches the pages.
        data = data.length() > 1 ? "" : data;
        // Only pages the child fragment manager currently holds get the new value; pages not yet
        // created get nothing.
        List<Fragment> frags = getChildFragmentManager().getFragments();
        for (Fragment f : frags) {
            if (f instanceof CheckTaskListAuditFragment) {
                ((CheckTaskListAuditFragment) f).refresh(data);
            }
            if (f instanceof CheckTaskListPassedFragment) {
                ((CheckTaskListPassedFragment) f).refresh(data);
            }
            if (f instanceof CheckTaskListDisFragment) {
                ((CheckTaskListDisFragment) f).refresh(data);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_check_order_time_filter, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().onBackPressed();
                break;
            case R.id.check_order_filter:
                // Any earlier dialog under the same tag is removed in the same transaction that
                // shows the new one, so a second tap replaces it instead of stacking another.
                // addToBackStack lets Back pop the dialog.
                FragmentTransaction ft2 = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("CheckOrderTimeFilterDialog");
                if (prev != null) {
                    ft2.remove(prev);
                }
                ft2.addToBackStack(null);
                ft2.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                CheckOrderTimeFilterDialog.newInstance(this)
                        .show(ft2, "CheckOrderTimeFilterDialog");
                break;
        }
        // Both handled cases still fall through to the superclass result rather than returning
        // true.
        return super.onOptionsItemSelected(item);
    }

    public void setupViewPager() {
        // The pages are created with the child fragment manager, the same manager onCallBackClick
        // searches. Tab order follows the addFragment calls.
        Adapter adapter = new Adapter(getChildFragmentManager());
        adapter.addFragment(CheckTaskListAuditFragment.newInstance(), "待审核");
        adapter.addFragment(CheckTaskListPassedFragment.newInstance(), "已通过");
        adapter.addFragment(CheckTaskListDisFragment.newInstance(), "已驳回");

        mViewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists, a fragment and its tab title at the same index. Here addFragment
     * runs before setAdapter, so getCount already sees all pages.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();
        private FragmentManager manager;

        public Adapter(FragmentManager fm) {
            super(fm);
            manager = fm;
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the page instead of calling the superclass, so a page scrolled far away stays
            // attached with its view, and instantiateItem shows it again.
            manager.beginTransaction().hide((Fragment) object).commit();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses the fragment already added for this position or adds it; the
            // extra show undoes an earlier hide from destroyItem.
            Fragment f = (Fragment) super.instantiateItem(container, position);
            manager.beginTransaction().show(f).commit();
            return f;
        }
    }
}
