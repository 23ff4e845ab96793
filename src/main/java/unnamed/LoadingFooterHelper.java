/*
 * Walks up from a RecyclerView through its view parents to the enclosing PullLoadMoreRecyclerView
 * and forwards the footer state to it. It is a static utility with no instances.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewParent;

import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.LoadingFooter;
import com.jalnovia.propertycommunity.ui.views.pullloadrecyclerview.PullLoadMoreRecyclerView;

/**
 * Sets the load-more footer of the PullLoadMoreRecyclerView that holds the given list.
 */
public class LoadingFooterHelper {

    private LoadingFooterHelper() {
    }

    /**
     * Does nothing for a list that is not inside a PullLoadMoreRecyclerView.
     */
    public static void setFooterState(RecyclerView recyclerView, LoadingFooter.State state) {
        if (recyclerView == null) {
            return;
        }
        ViewParent parent = recyclerView.getParent();
        // The climb stops at the first matching ancestor, or at the root, where getParent returns
        // null.
        while (parent != null && !(parent instanceof PullLoadMoreRecyclerView)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((PullLoadMoreRecyclerView) parent).setFooterState(state);
        }
    }
}
