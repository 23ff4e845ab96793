/*
 * Splits the work on a drawer row into a setup step when its views are created and a bind step
 * that takes the row's position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Implemented by NavigationAdapter: a hook right after a row is created, and the bind call.
 */
public interface NavigationAdapterBinder {
    void initViewHolder(DrawerItemViewHolders.DrawerItemViewHolder holder, View rootView, ViewGroup parent);

    void bindViewHolder(DrawerItemViewHolders.DrawerItemViewHolder holder, int position);
}
