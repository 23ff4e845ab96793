/*
 * Base for the app's activities. onCreate sets the layout a subclass names, binds its views with
 * ButterKnife and then calls initUI, and onDestroy releases those bindings. The Dagger activity
 * component is built on the first request and reused after that. Back-click listeners are held
 * through weak references, so registering one does not keep it alive, and
 * fragmentsBackKeyIntercept lets subclasses ask all of them before handling the back key. Pause
 * and resume are reported to the Umeng analytics agent.
 */
package com.jalnovia.propertycommunity.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.TCApplication;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ActivityComponent;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityModule;
import unnamed.BackClickHost;
import unnamed.BackClickListener;

/**
 * Base activity that lazily creates the Dagger activity component, binds views with ButterKnife
 * and keeps the registered back-click listeners.
 */
public abstract class BaseActivity extends AppCompatActivity implements BackClickHost {

    private ActivityComponent mActivityComponent;
    /**
     * Holds weak references. An entry whose listener was collected stays in the list until
     * removeBackClickListener(null) matches it.
     */
    private ArrayList<WeakReference<BackClickListener>> backClickListenersList = new ArrayList<>();

    public abstract int getContentViewId();
    public abstract void initUI();

    @Override
    public void addBackClickListener(BackClickListener backClickListener) {
        backClickListenersList.add(new WeakReference<>(backClickListener));
    }

    /**
     * Asks every registered listener whether it wants to intercept the back key.
     *
     * @return true if at least one listener wants to intercept the back button event
     */
    protected boolean fragmentsBackKeyIntercept() {
        boolean intercept = false;
        boolean wantIntercept;
        // Every live listener is called, even after one has already asked to intercept. With
        // listeners returning false, true and false, all three run and the result is true.
        for (WeakReference<BackClickListener> ref : backClickListenersList) {
            BackClickListener listener = ref.get();
            // Collected listeners are skipped here but not removed from the list.
            if (listener != null) {
                wantIntercept = listener.onBackClick();
                intercept = intercept || wantIntercept;
            }
        }

        return intercept;
    }

    public ActivityComponent getActivityComponent() {
        // Built once from this activity's module and the application component. Later calls return
        // the same instance.
        if (mActivityComponent == null) {
            mActivityComponent = ActivityComponentImpl.builder()
                    .activityModule(new ActivityModule(this))
                    .applicationComponent(TCApplication.get(this).getComponent())
                    .build();
        }
        return mActivityComponent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //setup ButterKnife
        setContentView(getContentViewId());
        // Binding has to follow setContentView so the annotated views exist. initUI runs after it
        // and can use them.
        ButterKnife.bind(BaseActivity.this);

        initUI();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //release ButterKnife bindings
        ButterKnife.unbind(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void removeBackClickListener(BackClickListener backClickListener) {
        Iterator<WeakReference<BackClickListener>> iterator = backClickListenersList.iterator();
        while (iterator.hasNext()) {
            WeakReference<BackClickListener> ref = iterator.next();
            // Compares by identity and removes every matching entry, so a listener added twice is
            // dropped completely. Passing null removes the entries whose referent was collected.
            if (ref.get() == backClickListener) {
                iterator.remove();
            }
        }
    }
}
