/*
 * Callbacks the repair and complaint adapter implements. RepairComplaintAdapterDelegator calls a
 * create method once per newly inflated holder and a bind method for each position, for repair
 * (type 0) and complaint (type 1) rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * 由适配器实现，用于创建和绑定报修、投诉的 view holder
 */
public interface RepairComplaintBinder {

  public void bindComplaintViewHolder(ServiceControlViewHolders2.ComplaintViewHolder holder, int position);

  public void createComplaintViewHolder(ServiceControlViewHolders2.ComplaintViewHolder holder, View view, ViewGroup parent);

  public void bindRepairViewHolder(ServiceControlViewHolders2.RepairViewHolder holder, int position);

  public void createRepairViewHolder(ServiceControlViewHolders2.RepairViewHolder holder, View view, ViewGroup parent);



}
