/*
 * Declares the hooks MainAdapterDelegator calls. Each init method runs once, when a holder is
 * created with its inflated row and parent, and each bind method runs for every position shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by MainAdapter: an init hook and a bind call for each of its two row layouts.
 */
public interface MainAdapterBinder {
    void initFirstViewHolder(MainViewHolders.FirstViewHolder holder, View rootView, ViewGroup parent);

    void bindFirstViewHolder(MainViewHolders.FirstViewHolder holder, int position);

    void initSecondViewHolder(MainViewHolders.SecondViewHolder holder, View rootView, ViewGroup parent);

    void bindSecondViewHolder(MainViewHolders.SecondViewHolder holder, int position);
}
