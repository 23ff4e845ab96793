/*
 * Turns service-desk contacts into swipeable rows grouped under day headers. Each row sends taps
 * to two listeners. The host's OnFragmentInteractionListener, from the constructor, gets taps on
 * the row body. The OnItemActionListener set through setActionListener gets the call and white
 * node actions. Layout and views come from the ViewType annotation, and the generated holder
 * reaches bindItemHolder through ServiceControlBinder.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlContactsListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.jalnovia.propertycommunity.ui.views.DragLinearLayout;
import com.bumptech.glide.Glide;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.Logger;
import unnamed.ServiceControlBinder;
import unnamed.ServiceControlViewHolders;
import unnamed.TimeUtils;

public class MyServiceControlRecyclerViewAdapter extends ListAdapter<List<ServiceControlContactsListData>>
        implements ServiceControlBinder {

    /**
     * Implemented by MyServiceControlFragment, which registers itself in initUI.
     */
    public interface OnItemActionListener {
        void onCallClick(String telNo);

        void onWhiteNodeClick(String telNo, String username);
    }

    @ViewType(
            layout = R.layout.fragment_service_control_item,
            views = {
                    @ViewField(id = R.id.tv_call, name = "tv_call", type = TextView.class),
                    @ViewField(id = R.id.tv_white_node, name = "tv_white_node", type = TextView.class),
                    @ViewField(id = R.id.tv_title_name, name = "tv_title_name", type = TextView.class),
                    @ViewField(id = R.id.tv_sub_title_sex, name = "tv_sub_title_sex", type = TextView.class),
                    @ViewField(id = R.id.iv_sex, name = "iv_sex", type = ImageView.class),
                    @ViewField(id = R.id.tv_person_phone_num, name = "tv_person_phone_num", type = TextView.class),
                    @ViewField(id = R.id.tv_service_control_time, name = "tv_time", type = TextView.class),
                    @ViewField(id = R.id.top_view, name = "top_view", type = RelativeLayout.class),
                    @ViewField(id = R.id.tv_address, name = "tv_address", type = TextView.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    /**
     * Null until setActionListener runs; clicks check it before use.
     */
    private OnItemActionListener actionListener;
    /**
     * May be null, so clicks check it before use.
     */
    private MyServiceControlFragment.OnFragmentInteractionListener fragmentListener;

    public MyServiceControlRecyclerViewAdapter(Context context, MyServiceControlFragment.OnFragmentInteractionListener listener) {
        super(context);

        this.fragmentListener=listener;
    }

    public void setActionListener(OnItemActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    public void onItemHolderCreated(final ServiceControlViewHolders.ServiceControlViewHolder holder, final View itemView, ViewGroup parent) {

    }

    @Override
    public void bindItemHolder(final ServiceControlViewHolders.ServiceControlViewHolder holder, int position) {

        // Listeners are attached on every bind because holders are reused, and each one captures
        // the item at this position.
        final ServiceControlContactsListData item = getItems().get(position);

        // Tapping the top area passes the contact's id and number to the host.
        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragmentListener != null) {
                    fragmentListener.onContactAction(item.id, item.telNo);
                }
            }
        });

        // Call and white node taps first reset the row, which requires the item layout root to be
        // a DragLinearLayout, then notify the action listener.
        holder.callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DragLinearLayout) holder.itemView).reset();
                if (actionListener != null) {
                    actionListener.onCallClick(item.telNo);
                }
            }
        });
        holder.whiteNodeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DragLinearLayout) holder.itemView).reset();
                if (actionListener != null) {
                    actionListener.onWhiteNodeClick(item.telNo, item.username);
                }
            }
        });

        holder.titleNameText.setText(item.username);
        holder.personPhoneText.setText(item.telNo);
        holder.addressText.setText(item.address);
        holder.subTitleSexText.setText(item.gender);
        holder.serviceTimeText.setText(TimeUtils.formatTime(item.createTime, "HH:mm:ss"));

        // A recordtype of 来电 selects the incoming arrow; any other value, including null, selects
        // the outgoing arrow.
        if ("来电".equalsIgnoreCase(item.recordtype)) {
            Glide.with(holder.sexIcon.getContext()).load(R.drawable.come_arrow).into(holder.sexIcon);
        } else {
            Glide.with(holder.sexIcon.getContext()).load(R.drawable.go_arrow).into(holder.sexIcon);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose createTime parses to the same value under the yyyy-MM-dd pattern share one
        // header.
        return TimeUtils.parseTimeMillis(getItems().get(position).createTime, "yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_service_control_recyclerview_header, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Logs the raw createTime, then shows the parsed day; the header root must be a TextView.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        Logger.log(getItems().get(position).createTime);
        ((TextView) viewholder.itemView).setText(TimeUtils.formatDate(TimeUtils.parseTimeMillis(getItems().get(position).createTime, "yyyy-MM-dd")));
    }

}
