/*
 * Creates and binds rows for a RecyclerView adapter with two view types: 0 inflates a repair row
 * into RepairViewHolder, and 1 inflates a complaint row into ComplaintViewHolder. The adapter
 * passed in is cast to the concrete repair and complaint adapter, to get its inflater, and to
 * RepairComplaintBinder. Each new holder goes to the binder's matching create method, and each
 * bound position goes to the matching bind method. checkBinderInterfaceImplemented lets a missing
 * binder interface fail early with a clear message.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.callcenter.MyServiceControlRepairAndComplaintRecyclerViewAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class RepairComplaintAdapterDelegator implements SupportRecyclerAdapterDelegator {


    @Override
    public int getViewTypeCount() {
        // This count must match the branches in onCreateViewHolder, which accepts only view types
        // 0 and 1.
        return 2;
    }

    @SuppressLint("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
        // The cast throws ClassCastException if any other adapter class is passed in. The inflater
        // used below comes from this adapter.
        MyServiceControlRepairAndComplaintRecyclerViewAdapter myAdapter = (MyServiceControlRepairAndComplaintRecyclerViewAdapter) adapter;

        ServiceControlViewHolders2.ComplaintViewHolder complaintHolder = null;

        ServiceControlViewHolders2.RepairViewHolder repairHolder = null;
        LayoutInflater inflater = myAdapter.getInflater();
        View view;
        if (viewType == 0) {
        /* inflate the layout */
            view = inflater.inflate(R.layout.fragment_my_service_control_repair_recyclerview_item, parent, false);
            repairHolder = new ServiceControlViewHolders2.RepairViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.fragment_my_service_control_complaint_recyclerview_item, parent, false);
            complaintHolder = new ServiceControlViewHolders2.ComplaintViewHolder(view);
        } else {
            // Any other view type, for example 2, throws here before the binder is called.
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }

        // Let the binder set up the new view holder
        RepairComplaintBinder binder = (RepairComplaintBinder) adapter;
        // Exactly one of repairHolder or complaintHolder is non-null here. This check must select the same
        // branch as the inflation above.
        if (viewType == 0) {
            binder.createRepairViewHolder(repairHolder, view, parent);
            return repairHolder;
        }
        binder.createComplaintViewHolder(complaintHolder, view, parent);
        return complaintHolder;
    }

    @Override
    public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        RepairComplaintBinder methodHolder = ((RepairComplaintBinder) adapter);
        // Dispatch is by holder class, not by position, so each holder is bound with the method
        // matching the class it was created as.
        if (holder instanceof ServiceControlViewHolders2.RepairViewHolder) {
            methodHolder.bindRepairViewHolder((ServiceControlViewHolders2.RepairViewHolder)holder, position);
        } else if (holder instanceof ServiceControlViewHolders2.ComplaintViewHolder) {
            methodHolder.bindComplaintViewHolder((ServiceControlViewHolders2.ComplaintViewHolder)holder, position);
        } else {
            throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + holder.toString());
        }
    }

    @Override
    public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
        // Throws a RuntimeException with a descriptive message when the adapter is not a
        // RepairComplaintBinder, instead of failing later with a ClassCastException in create or
        // bind.
        if (!(adapter instanceof RepairComplaintBinder)) {
            throw new RuntimeException("The adapter class " + "MyServiceControlRepairAndComplaintRecyclerViewAdapter must implement the binder interface " + "MyServiceControlRepairAndComplaintRecyclerViewAdapterBinder ");
        }
    }
}
