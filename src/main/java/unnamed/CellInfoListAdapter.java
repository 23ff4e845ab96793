/*
 * Shows a list of communities in a RecyclerView, one row per CellInfoByCompanyData, with a picture
 * loaded by Glide and the community name. setCellInfos replaces the whole list and redraws it.
 * onCreateViewHolder and onBindViewHolder pass their work to public helpers that inflate a row and
 * fill it. A tap on a row hands that row's data to the listener set with setOnItemClickListener,
 * if one is set.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.bumptech.glide.Glide;

import java.util.List;

public class CellInfoListAdapter extends RecyclerView.Adapter {

    /**
     * The list is held by reference, not copied. It is null until setCellInfos is called, and
     * until then getItemCount reports 0.
     */
    private List<CellInfoByCompanyData> cellInfos;
    private CellInfoClickListener selectListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCellInfoViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder makes every row through
        // createCellInfoViewHolder.
        bindCellInfo((CellInfoListViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return null == cellInfos ? 0 : cellInfos.size();
    }

    public CellInfoListViewHolder createCellInfoViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is passed
        // so the row's layout params are resolved against it.
        View headerView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.repair_cell_info_item, parent, false);
        return new CellInfoListViewHolder(headerView);
    }

    public void setCellInfos(List<CellInfoByCompanyData> cellInfos) {
        this.cellInfos = cellInfos;
        notifyDataSetChanged();
    }

    public void bindCellInfo(CellInfoListViewHolder viewHolder, int position) {
        final CellInfoByCompanyData cellInfo = cellInfos.get(position);
        Glide.with(viewHolder.headView.getContext())
                .load(cellInfo.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade()
                .into(viewHolder.headView);
        viewHolder.nameView.setText(cellInfo.getCommunityName());
        // A new click listener is set on every bind because holders are reused for other
        // positions. The final cellInfo it captures is the item at this position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != selectListener){
                    selectListener.onCellInfoSelected(cellInfo);
                }
            }
        });
    }

    public void setOnItemClickListener(CellInfoClickListener listener) {
        selectListener = listener;
    }

    static class CellInfoListViewHolder extends RecyclerView.ViewHolder {
        private ImageView headView;
        private TextView nameView;

        public CellInfoListViewHolder(View itemView) {
            super(itemView);
            headView = (ImageView) itemView.findViewById(R.id.iv_cell_info_head);
            nameView = (TextView) itemView.findViewById(R.id.tv_cell_info_cell_name);
        }
    }
}
