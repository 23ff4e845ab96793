/*
 * Shows visitor registration records as RecyclerView rows with date headers. The viewType
 * annotation declares the row layout and its views, and bindViewHolder fills each row from
 * RegistrationInfoItemData. Row clicks are forwarded to the fragment's listener. getHeaderId turns
 * each item's date into milliseconds, and onBindHeaderViewHolder formats the same value as the
 * header text.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.RegistrationInfoItemData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.RegistrationInfoAdapterBinder;
import unnamed.RegistrationInfoItemViewHolders;
import unnamed.TimeUtils;

public class RegistrationInfoAdapter extends ListAdapter<List<RegistrationInfoItemData>> implements RegistrationInfoAdapterBinder {

    /**
     * May be null; each click checks it before calling onItemSelected.
     */
    private final RegistrationInfoFragment.OnFragmentInteractionListener clickListener;

    /**
     * Declares the only row layout and the seven views the generated holder exposes to
     * bindViewHolder.
     */
    @ViewType(layout = R.layout.fragment_registration_info_list_itme, views = {@ViewField(id = R.id.tv_visitor_oval_title, name = "tv_title", type = TextView.class), @ViewField(id = R.id.tv_visitor_person_name, name = "tv_person_name", type = TextView.class), @ViewField(id = R.id.tv_visitor_person_num, name = "tv_person_num", type = TextView.class), @ViewField(id = R.id.tv_visitor_type_name, name = "tv_type_name", type = TextView.class), @ViewField(id = R.id.tv_visitor_address, name = "tv_address", type = TextView.class), @ViewField(id = R.id.tv_visitor_tips, name = "tv_visitor_tips", type = TextView.class), @ViewField(id = R.id.rl_item, name = "rl_item", type = View.class)})
    public final int viewType = 0;

    public RegistrationInfoAdapter(Context context, RegistrationInfoFragment.OnFragmentInteractionListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void bindViewHolder(RegistrationInfoItemViewHolders.RegistrationInfoItemViewHolder holder, int position) {
        final RegistrationInfoItemData item = getItems().get(position);

        // visitorName must be non-null, and trimming keeps trailing spaces out of the title
        // character.
        String name = item.visitorName.trim();

        String tv_title = " ";

        // A blank name leaves a single space in the title view.
        if (!TextUtils.isEmpty(name)) {
            int index = name.length();
            // Takes the last character of the name; for example, "Ana" gives "a".
            tv_title = name.substring(index - 1, index);
        }

        holder.ovalTitleView.setText(tv_title);
        holder.personNameView.setText(name);
        holder.personNumView.setText(item.visitorPhone);
        holder.typeNameView.setText(item.reason);
        holder.addressView.setText(item.housename);

        // An empty count or "0" clears the tips text, while "3" gives "3次出入". Clearing matters
        // because recycled holders keep their old text.
        if (!TextUtils.isEmpty(item.inoutCount) && !"0".equals(item.inoutCount)) {
            holder.tipsView.setText(String.format("%s次出入", item.inoutCount));
        } else {
            holder.tipsView.setText("");
        }

        // A new listener is set on every bind and captures this row's item, so a recycled row
        // reports the item it currently shows.
        holder.itemLayoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemSelected(item);
                }
            }
        });
    }

    @Override
    public long getHeaderId(int position) {
        // The date must be in yyyy-MM-dd form, and items whose date strings match map to the same
        // header id.
        return TimeUtils.parseToMillis(getItems().get(position).date, "yyyy-MM-dd");
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header layout's root must be a TextView, because itemView is cast to one.
        RegistrationInfoItemData data = getItems().get(position);
        ((TextView) holder.itemView)
                .setText(TimeUtils.formatDate(TimeUtils.parseToMillis(data.date, "yyyy-MM-dd")));
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // ViewHolder is abstract, hence the empty subclass. The view is not attached here because
        // the RecyclerView attaches it itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_inspertion_task_list_view_header, parent, false)) {
        };
    }
}
