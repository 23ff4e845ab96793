/*
 * Holds the view references of a popup list row so binding can set them without searching the
 * layout again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

// 为 PopupWindow 列表展示item 初始化相关属性
public class PopupWindowViewHolders {


    @SuppressLint("ResourceType")
    public static class PopupWindowViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public PopupWindowViewHolder(View v) {
            super(v);
            // Null if the row layout lacks this id.
            title= (TextView) v.findViewById(R.id.tv_popup_title);
        }
    }
}
