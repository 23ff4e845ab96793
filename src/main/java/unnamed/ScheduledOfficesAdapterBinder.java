/*
 * Callbacks the offices adapter implements: one runs once per new row holder, the other fills it
 * at each position.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface ScheduledOfficesAdapterBinder {
    void createViewHolder(ScheduledOfficesViewHolders.ScheduledOfficesViewHolder holder, View view, ViewGroup parent);
    void bindViewHolder(ScheduledOfficesViewHolders.ScheduledOfficesViewHolder holder, int position);
}
