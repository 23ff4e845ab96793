/*
 * Shows the details of one rectification item. onCreate reads the role and the serialized
 * QualityRectifyData and sets up the toolbar. The right-hand title text opens an end-side drawer
 * whose QualityRectifyDetailDrawerFragment is found in the layout. On first creation onCreate also
 * puts a QualityRectifyDetailFragment for the item's task id and role into the container.
 * setLogData forwards log records to the drawer fragment. closeDrawer and the back key both close
 * the drawer, and the back key closes the drawer before doing anything else.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyData;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.List;

public class QualityRectifyDetailActivity extends BaseActivity implements
        QualityRectifyDetailDrawerFragment.DrawerCallbacks, QualityRectifyDetailFragment.DetailCallbacks {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.main_title)
    TextView title;
    @Bind(R.id.title_right_text)
    TextView title_right_text;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout; // 侧滑布局最外层控件

    /**
     * Assigned in onCreate; setLogData and the drawer callbacks depend on it being set.
     */
    private QualityRectifyDetailDrawerFragment drawerFragment;

    private String roleOperate;
    private QualityRectifyData rectifyData;

    @Override
    public int getContentViewId() {
        return R.layout.activity_quality_rectify_detail;
    }

    @Override
    public void initUI() {

    }

    /**
     * The data travels as a Serializable extra under "DATA" and is read back with
     * getSerializableExtra. The scene transition has no shared elements. This method never puts a
     * "state" extra, so activities started through it take the no-state branch in onCreate.
     */
    public static void start (Activity activity, String roleOperate, QualityRectifyData qualityRectifyData) {
        Intent intent = new Intent(activity, QualityRectifyDetailActivity.class);
        intent.putExtra("role_operate", roleOperate);
        intent.putExtra("DATA", qualityRectifyData);
        ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity).toBundle());
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        roleOperate = getIntent().getStringExtra("role_operate");
        // Null if the extra is missing. The fragment creation below calls getTaskId on it, so
        // callers must supply it.
        rectifyData = (QualityRectifyData) getIntent().getSerializableExtra("DATA");

        // The toolbar's own title is cleared so that only the main_title text view shows a title.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The back arrow calls onBackPressed, so it follows the same order: close the drawer, then
        // fragments, then the back stack.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick (View view) {
                onBackPressed();
            }
        });
        title.setText("整改详情");

        // The layout must declare a QualityRectifyDetailDrawerFragment with id navigation_drawer.
        // A different type fails the cast, and a missing one causes a NullPointerException on the
        // next line.
        drawerFragment = (QualityRectifyDetailDrawerFragment) this.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer); // 得到提供方法控制侧边菜单开关的fragment
        drawerFragment.setCallbacks(this); // 设置控制侧边菜单开关的监听器

        title_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });

        // Only on first creation, so a fragment restored by the framework is kept.
        if (savedInstanceState == null)
            /**
             * 根据传递进来的值判断加载哪个fragment
             */
            if (getIntent().hasExtra("state")) {

                // States 0 and 1 leave the container empty; any other value, and a missing extra,
                // load the detail fragment.
                switch (getIntent().getIntExtra("state", 3)) {
                    case 0:
                    case 1:
                        break;

                    default:
                        getSupportFragmentManager().beginTransaction().replace(R.id.container,
                                QualityRectifyDetailFragment.newInstance(rectifyData.getTaskId(), roleOperate)).commit();
                        break;
                }
            } else {
                getSupportFragmentManager().beginTransaction().replace(R.id.container,
                        QualityRectifyDetailFragment.newInstance(rectifyData.getTaskId(), roleOperate)).commit();
            }
    }

    @Override
    public void onConfirm () {

    }

    /**
     * 关闭侧滑。
     */
    @Override
    public void closeDrawer () {
        // Uses END, the same side the right title text opens.
        drawerLayout.closeDrawer(Gravity.END);
    }

    public void setLogData(List<QualityRectifyLogData> logData){
        // Valid only after onCreate has assigned drawerFragment.
        drawerFragment.setLogData(logData);
    }

    @Override
    public void onBackPressed() {
        // 如果侧边菜单打开着, 则关闭它
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END);
            return;
        }
        if (!fragmentsBackKeyIntercept()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStack();
            } else {
                super.onBackPressed();
            }
        }
    }
}
