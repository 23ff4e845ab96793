/*
 * Binds community search results in the annotated-adapter scheme. CellInfoSearchResultDelegator
 * creates the row holders and calls bindViewHolder here. bindViewHolder loads the picture with
 * Glide, sets the community name and routes a tap to the CellInfoSelectListener.
 */
package unnamed;

import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CellInfoByCompanyData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.bumptech.glide.Glide;

import java.util.List;

class CellInfoSearchResultAdapter extends ListAdapter<List<CellInfoByCompanyData>>
        implements CellInfoSearchResultBinder{
    private CellInfoSelectListener itemClickListener;
    protected CellInfoSearchResultAdapter(){
        // Passes null to ListAdapter as the items. The items must be set before any row is bound,
        // since bindViewHolder reads items.get(position).
        super(null);
    }

    public void setCellInfoSelectListener(CellInfoSelectListener listener) {
        itemClickListener = listener;
    }

    @Override public void bindViewHolder(
            CellInfoViewHolders.CellInfoItemViewHolder viewHolder, final int position) {

        final CellInfoByCompanyData cellInfo = items.get(position);
        Glide.with(viewHolder.headView.getContext())
                .load(cellInfo.getPic())
                .placeholder(R.drawable.address_head_backgroud)
                .centerCrop()
                .crossFade()
                .into(viewHolder.headView);
        viewHolder.nameView.setText(cellInfo.getCommunityName());
        // The listener field is read when the click happens, so a listener set after binding still
        // receives taps. With no listener set, taps do nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener){
                    itemClickListener.onCellInfoSelected(cellInfo);
                }
            }
        });
    }

    public interface CellInfoSelectListener{
        void onCellInfoSelected(CellInfoByCompanyData selectCellInfo);
    }
}
