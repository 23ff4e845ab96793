/*
 * An abstract base fragment for pull-to-load lists. initUI gets the adapter from the subclass's
 * createAdapter and attaches it to the recycler view. Unless getFragmentPos returns 370 or 3, it
 * also adds a sticky header decoration and invalidates its headers whenever the adapter reports a
 * full data change. The @Bind fields are filled by the generated view binder.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.io.Serializable;
import java.util.List;

import unnamed.StickyHeaderDecoration;

public abstract class RefreshRecyclerFragment<M extends List<? extends Serializable>> extends BaseFragment {
    @Bind(R.id.recycler_view)
    protected PullLoadMoreRecyclerView recyclerView;
    /**
     * The adapter is created in initUI, so it is null before initUI runs.
     */
    protected ListAdapter<M> adapter;

    @Bind(R.id.emptyView)
    protected TextView emptyView;

    @Bind(R.id.errorView)
    protected TextView errorView;

    public RefreshRecyclerFragment() {
    }

    @Override
    protected void initUI(View view) {
        int fragmentPos = getFragmentPos();

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
        // these positions show the list without header decoration
        if (fragmentPos == 370 || fragmentPos == 3) {

        } else {
            final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
            recyclerView.getRecyclerView().addItemDecoration(decoration);

            // Only onChanged is overridden, so the headers are refreshed after
            // notifyDataSetChanged but not after item-range notifications.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    decoration.invalidateHeaders();
                }
            });
        }
    }

    /**
     * Subclasses override this to choose header behaviour. The default, 0, gets sticky headers.
     */
    public int getFragmentPos() {
        return 0;
    }

    protected abstract ListAdapter<M> createAdapter();
}
