/*
 * Base for fragments. onCreateView inflates the subclass's layout, binds its views and then runs
 * initUI, and onDestroyView unbinds them. Between onAttach and onDetach the fragment is registered
 * as a back-click listener with any host that is a BackClickHost.
 */
package com.jalnovia.propertycommunity.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import unnamed.ActivityComponent;
import unnamed.BackClickHost;
import unnamed.BackClickListener;

/**
 * Base fragment: inflates getLayoutRes(), binds views with ButterKnife, then calls initUI. It
 * shares the host BaseActivity's component and asks to be told of back clicks while attached.
 */
public abstract class BaseFragment extends Fragment implements BackClickListener {

    /**
     * The layout inflated by onCreateView; it is read again on every view creation.
     */
    public abstract int getLayoutRes();

    protected abstract void initUI(View view);

    /**
     * The host activity's component; the host must be a BaseActivity.
     */
    public ActivityComponent getActivityComponent() {
        return ((BaseActivity) getActivity()).getActivityComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BackClickHost is skipped, so onBackClick is then not called through
        // the host.
        if (context instanceof BackClickHost) {
            ((BackClickHost) context).addBackClickListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        // Bound before initUI, so subclasses can use their bound fields there.
        ButterKnife.bind(this, view);
        initUI(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the bound view fields are released here and bound
        // again on the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        // Removed before super.onDetach, while getActivity still returns the host.
        if (getActivity() instanceof BackClickHost) {
            ((BackClickHost) getActivity()).removeBackClickListener(this);
        }
        super.onDetach();
    }

    /**
     * Returns false: by default a fragment lets the back click through.
     */
    @Override
    public boolean onBackClick() {
        return false;
    }
}
