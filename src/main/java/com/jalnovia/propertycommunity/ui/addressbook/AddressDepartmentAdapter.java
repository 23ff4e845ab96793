/*
 * Binds departments into one-text rows with section headers by sort letter, the same scheme as
 * AddressBookAdapter. The company code and name are fixed at construction and handed back with
 * every tap, so one adapter serves one company's list; showing another company needs a new
 * adapter.
 */
package com.jalnovia.propertycommunity.ui.addressbook;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.AddressDepartment;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AddressDepartmentAdapterBinder;
import unnamed.AddressDepartmentHolders;

/**
 * Departments under their sort letter. A tap reports the department together with the company
 * code and name this list belongs to.
 */
public class AddressDepartmentAdapter extends ListAdapter<List<AddressDepartment>> implements AddressDepartmentAdapterBinder {

    public interface OnDepartmentSelectListener {
        /**
         * companyCode comes before companyName here, the reverse of the constructor's parameter
         * order.
         */
        void onDepartmentSelected(AddressDepartment department, String companyCode, String companyName);
    }

    @ViewType(
            layout = R.layout.address_department_item,
            views = {
                    @ViewField(id = R.id.tv_department_name, name = "nameText", type = TextView.class)
            }
    )
    public final int viewType = 0;

    private final OnDepartmentSelectListener listener;
    private final String companyName;
    private final String companyCode;

    /**
     * Takes companyName before companyCode; swapping them at a call site still compiles but passes
     * the wrong values to the listener.
     */
    public AddressDepartmentAdapter(Activity activity, OnDepartmentSelectListener listener, String companyName, String companyCode) {
        super(activity);
        this.listener = listener;
        this.companyName = companyName;
        this.companyCode = companyCode;
    }

    @Override
    public long getHeaderId(int position) {
        // The first sort letter's char value is the id, e.g. "B..." gives 66; every department
        // needs a non-empty sort letter string.
        return this.getItems().get(position).getSortLetters().charAt(0);
    }

    /**
     * Returns the first index whose sort letter starts with section, or -1 when none does.
     */
    public int getPositionForSection(char section) {
        // Case-insensitive on the item side only: a "b" entry matches section 'B', but a lowercase
        // section matches nothing; -1 means no match, so scroll only on a non-negative result.
        for (int i = 0; i < this.getItemCount(); i++) {
            String sortStr = this.items.get(i).getSortLetters();
            if (sortStr != null && sortStr.toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Same header layout as AddressBookAdapter; its root must be a TextView for the cast in
        // onBindHeaderViewHolder.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false);
        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView head = (TextView) holder.itemView;
        head.setText(String.valueOf(this.getItems().get(position).getSortLetters().charAt(0)));
    }

    @Override
    public void bindViewHolder(AddressDepartmentHolders.AddressDepartmentViewHolder holder, int position) {
        final AddressDepartment department = items.get(position);
        holder.nameText.setText(department.name);
        // The whole row is the tap target; the listener is reset on every bind so a recycled row
        // reports its current department.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDepartmentSelected(department, companyCode, companyName);
                }
            }
        });
    }
}
