/*
 * Lists the rectify task's log entries through QualityRectifyNavigationAdapter. The host calls
 * setCallbacks to receive closeDrawer and setLogData to fill the list.
 */
package com.jalnovia.propertycommunity.ui.qualityrectify;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.QualityRectifyLogData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * The end-side drawer of the rectify detail: the task's log. Its back arrow closes the drawer.
 */
public class QualityRectifyDetailDrawerFragment extends BaseFragment {

    public interface DrawerCallbacks {
        void closeDrawer();

        void onConfirm();
    }

    /**
     * Optional; without it, the back arrow does nothing.
     */
    private DrawerCallbacks callbacks;
    private QualityRectifyNavigationAdapter adapter;

    public void setCallbacks(DrawerCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_toolbar_list;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callbacks != null) {
                    callbacks.closeDrawer();
                }
            }
        });
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("整改日志");
        PullLoadMoreRecyclerView listView = (PullLoadMoreRecyclerView) view.findViewById(R.id.list_view);
        // The log arrives whole through setLogData, so pull actions are off.
        listView.setRefreshEnabled(false);
        listView.setLoadMoreEnabled(false);
        adapter = new QualityRectifyNavigationAdapter(getContext());
        listView.setAdapter(adapter);
    }

    /**
     * Needs initUI to have run, since that is where adapter is created; called earlier, it throws
     * NullPointerException.
     */
    public void setLogData(List<QualityRectifyLogData> logData) {
        adapter.setItems(logData);
    }
}
