/*
 * Hosts a multi-step registration flow. An AdapterViewAnimator shows the pages of a
 * RegisterStepAdapter, and the adapter calls onStepChanged to move to the next page and retitle
 * the toolbar. initUI installs the animations first; setupToolbar then injects dependencies,
 * installs the toolbar and adapter, and registers the back-arrow handler. The registerDone flag is
 * set when step 2 is reached and decides what back navigation does. Before that step the activity
 * just finishes. After it, the stored profile, the local database and the push alias are cleared
 * and the user is sent to LoginActivity.
 */
package com.jalnovia.propertycommunity.ui.signin;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterViewAnimator;
import android.widget.TextView;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import java.util.Set;

import javax.inject.Inject;

import unnamed.AppDependency;
import unnamed.AppPreferences;
import unnamed.Logger;
import unnamed.RegisterStepAdapter;
import unnamed.VersionUtils;

public class RegisterFragment extends BaseFragment implements RegisterStepAdapter.StepChangeListener {

    @Bind(R.id.register_view)
    AdapterViewAnimator register;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tv_title;
    /**
     * False until onStepChanged reaches position 2; the navigation click handler reads it to
     * choose between a plain finish and a full logout.
     */
    private boolean registerDone;

    AppDependency dataManager;
    @Inject
    public AppPreferences userInfo;

    RegisterStepAdapter adapter;
    public static Fragment newInstance() {
        return new RegisterFragment();
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        tv_title.setText("验证手机");
        // Reset here so every fresh setup starts on the plain-finish back path.
        registerDone = false;
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        // Injection must happen before the navigation handler can fire, because that handler
        // writes through userInfo.
        getActivityComponent().inject(this);
        register.setAdapter(createAdapter());
        register.setSelection(0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //注册成功后返回需要重新登陆,别名与推送的重置
                if (registerDone) {
                    // On the done path the profile fields are blanked and login is set to false.
                    // The database is then cleared through a newly built AppDependency.
                    dataManager = new AppDependency(new DbOpenHelper(RegisterFragment.this.getActivity()));
                    userInfo.setStaffCode("");
                    userInfo.setCompanyCode("");
                    userInfo.setCompanyName("");
                    userInfo.setStaffId("");
                    userInfo.setStaffName("");
                    userInfo.setUserPhone("");
                    userInfo.setLogin(false);
                    userInfo.setFirstMenuId("");
                    userInfo.setDeptId("");
                    userInfo.setDeptName("");
                    dataManager.clearDatabase();
                    //设置推送组
                    JPushInterface.setAliasAndTags(RegisterFragment.this.getActivity(), "", null, new TagAliasCallback() {

                        @Override
                        public void gotResult(int i, String s, Set<String> set) {
                            if (i == 0) {
                                Logger.log("JPush_Login---添加成功");
                            }
                        }
                    });
                    // Broadcasts the finish-main action before finishing this activity, then opens
                    // LoginActivity with the NEW_TASK and CLEAR_TOP flags.
                    Intent intent = new Intent();
                    intent.setAction("com.kbridge.propertycommunity.FINISH_MAIN");
                    RegisterFragment.this.getContext().sendBroadcast(intent);
                    ActivityCompat.finishAfterTransition(getActivity());
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                } else {
                    // API 21 and up finish with the exit transition; older versions finish
                    // directly.
                    if (VersionUtils.isAtLeast(21)) {
                        getActivity().finishAfterTransition();
                    } else {
                        getActivity().finish();
                    }
                }
            }
        });
    }

    /**
     * Creates the adapter once and registers this fragment as its step listener. Later calls
     * return the cached instance, so the listener is not registered twice.
     */
    private Adapter createAdapter() {
        if (adapter == null) {
            adapter = new RegisterStepAdapter(getActivity());
            adapter.setStepChangeListener(this);
        }
        return adapter;
    }

    private void initAnimations() {
        // Slide animations are set only when VersionUtils.isAtLeast(21) is false.
        if (!VersionUtils.isAtLeast(21)) {
            register.setInAnimation(getActivity(), R.animator.slide_in_bottom);
            register.setOutAnimation(getActivity(), R.animator.slide_out_top);
        }
    }

    @Override
    public void onStepChanged(int position) {//此处便是实现切换界面的方法
        // Titles change only while a support action bar exists, but showNext runs either way.
        // Example: position 1 shows the new-password title; position 2 shows the done title and
        // sets registerDone; any other position keeps the current title.
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            if (position == 1)
                tv_title.setText("设置新密码");
            if (position == 2) {//注册最后一步完成界面
                tv_title.setText("完成");
                registerDone = true;
            }

        }
        register.showNext();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initUI(View view) {
        // Animations are installed before setupToolbar attaches the adapter.
        initAnimations();
        setupToolbar();
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A home press goes through onBackPressed, and the super result is still returned for
        // every item.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
