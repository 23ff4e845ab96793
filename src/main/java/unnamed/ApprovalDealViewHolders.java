/*
 * Holds references to one approval-deal row's child views. They are looked up once when the holder
 * is created, so each bind reuses them instead of searching the layout again.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class ApprovalDealViewHolders {

  @SuppressLint("ResourceType") public static class ApprovalDealViewHolder extends RecyclerView.ViewHolder {
    /**
     * All fields are public so the adapter's bindViewHolder writes to them directly.
     */
    public TextView typeCodeView;
    public TextView timeView;
    public TextView typeView;
    public TextView userNameView;
    public TextView companyNameView;
    public LinearLayout contentLayout;
    public RelativeLayout refuseLayout;
    public RelativeLayout passLayout;
    public ApprovalDealViewHolder(View itemView) {
      super(itemView);

      // Each cast assumes the layout declares that id with that widget type; a missing id leaves
      // the field null.
      typeCodeView = (TextView) itemView.findViewById(R.id.approval_item_type_code);
      timeView = (TextView) itemView.findViewById(R.id.approval_item_time);
      typeView = (TextView) itemView.findViewById(R.id.approval_item_type);
      userNameView = (TextView) itemView.findViewById(R.id.approval_item_user_name);
      companyNameView = (TextView) itemView.findViewById(R.id.approval_item_company_name);
      contentLayout = (LinearLayout)itemView.findViewById(R.id.linearLayout);
      refuseLayout = (RelativeLayout) itemView.findViewById(R.id.approval_item_refuse_rl);
      passLayout = (RelativeLayout)itemView.findViewById(R.id.approval_item_pass_rl);

    }
  }
}
