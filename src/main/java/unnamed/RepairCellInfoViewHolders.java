/*
 * Keeps the head image and cell name views of one cell-selection row, looked up once when the row
 * is created.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

// 选择小区界面 item
// Head 头像
// cellName 小区名称
public class RepairCellInfoViewHolders {


    @SuppressLint("ResourceType")
    public static class CellInfoViewHolder extends RecyclerView.ViewHolder {
        public ImageView headImage;
        public TextView cellName;

        public CellInfoViewHolder(View v) {
            super(v);
            // findViewById returns null if the row layout lacks either id.
            headImage= (ImageView) v.findViewById(R.id.iv_cell_info_head);
            cellName= (TextView) v.findViewById(R.id.tv_cell_info_cell_name);
        }
    }
}
