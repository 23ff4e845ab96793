/*
 * Shows sign points in a RecyclerView, with each row styled by whether the point's valid flag is
 * "0". Taps on a row's stop, start, reset and delete buttons go to the ItemActionListener along
 * with the item, its bound position and an action code. removeItem keeps those bound positions
 * correct after a deletion.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.SignPointListData;

import java.util.ArrayList;
import java.util.List;

public class SignPointListAdapter extends RecyclerView.Adapter {

    /**
     * type is the action code: "2" reset, "3" start, "4" stop, "5" delete, as set in bindItem.
     */
    public interface ItemActionListener {
        void onItemAction(SignPointListData data,  int position,String type);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView address;
        public TextView reset;
        /**
         * Shown in place of reset for points whose valid flag is not "0"; it gets no click
         * listener.
         */
        public TextView resetDisabled;
        public TextView start;
        public TextView stop;
        public TextView delete;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.fragment_signpoint_list_item_locationicon);
            address = (TextView) itemView.findViewById(R.id.fragment_signpoint_list_item_address);
            reset = (TextView) itemView.findViewById(R.id.fragment_signpoint_list_item_reset);
            resetDisabled = (TextView) itemView.findViewById(R.id.fragment_signpoint_list_item_reset_un);
            start = (TextView) itemView.findViewById(R.id.fragment_signpoint_list_item_start);
            stop = (TextView) itemView.findViewById(R.id.fragment_signpoint_list_item_stop);
            delete = (TextView) itemView.findViewById(R.id.fragment_signpoint_list_item_delete);
        }
    }


    /**
     * setItems stores the caller's list itself and getItems returns it, so changes made through
     * either reference need a matching notify call.
     */
    private List<SignPointListData> items = new ArrayList<>();
    private ItemActionListener listener;

    private Context context;

    public SignPointListAdapter(Context context,ItemActionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public List<SignPointListData> getItems() {
        return items;
    }

    /**
     * Must not be given null, since getItemCount calls size() on the list.
     */
    public void setItems(List<SignPointListData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createItemViewHolder.
        bindItem((ItemViewHolder) holder, position);
    }


    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_signpoint_list_item, parent, false);
        return new ItemViewHolder(itemView);
    }
    /**
     * Example: with 5 items, removing position 2 leaves 4 and rebinds positions 2 and 3; removing
     * the last item skips the range update because nothing follows it.
     */
    public void removeItem(int position){
        items.remove(position);
        notifyItemRemoved(position);
        // rebind the following items so their click listeners get the shifted positions
        if(items.size()!=position){
            notifyItemRangeChanged(position,items.size()-position);
        }
    }
    /**
     * position is captured by the click listeners at bind time, which is why later rows must be
     * rebound whenever an earlier row is removed.
     */
    public void bindItem(final ItemViewHolder holder, final int position) {
        final SignPointListData item = items.get(position);
        holder.address.setText(item.getName());

        // Throws if the valid flag is null; "0" marks an active point, which shows stop and an
        // enabled reset, while any other value shows start and the disabled reset.
        if(item.getValid().equals("0")){
            holder.icon.setImageResource(R.drawable.airpms_qd_add);
            holder.start.setVisibility(View.GONE);
            holder.stop.setVisibility(View.VISIBLE);
            // A new listener replaces the previous one on each bind, so recycled holders report
            // the item they now show.
            holder.stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemAction(item,position,"4");
                    }
                }
            });
            holder.address.setTextColor(Color.parseColor("#333333"));
            holder.reset.setVisibility(View.VISIBLE);
            holder.resetDisabled.setVisibility(View.GONE);
        }else{
            holder.icon.setImageResource(R.drawable.airpms_qd_add_no);
            holder.start.setVisibility(View.VISIBLE);
            holder.stop.setVisibility(View.GONE);
            holder.start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        listener.onItemAction(item,position,"3");
                    }
                }
            });
            holder.address.setTextColor(Color.parseColor("#DBDBDB"));
            holder.reset.setVisibility(View.GONE);
            holder.resetDisabled.setVisibility(View.VISIBLE);
        }
        // Set for both states, but only reachable when reset is visible, that is, for active
        // points.
        holder.reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener!=null){
                    listener.onItemAction(item,position,"2");
                }
            }
        });
        // Delete is offered for every item regardless of state.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemAction(item,position,"5");
                }
            }
        });
    }

}
