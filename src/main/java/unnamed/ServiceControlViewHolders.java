/*
 * Holds the service-control row views that ServiceControlDelegator builds. They are found once per
 * holder, so bindItemHolder can fill them directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class ServiceControlViewHolders {
    @SuppressLint("ResourceType")
    public static class ServiceControlViewHolder extends RecyclerView.ViewHolder {

        public TextView addressText;
        public TextView callText;
        public ImageView sexIcon;
        public TextView personPhoneText;
        public TextView serviceTimeText;
        public TextView titleNameText;
        /**
         * The only field that is neither a text nor an icon: the row's top RelativeLayout
         * container.
         */
        public RelativeLayout topView;
        public TextView whiteNodeText;
        public TextView subTitleSexText;

        /**
         * Looks up the nine child views in the inflated service-control item; each field is null
         * if its id is missing from that layout.
         */
        public ServiceControlViewHolder(View view) {
            super(view);
            callText = (TextView) view.findViewById(R.id.tv_call);
            whiteNodeText = (TextView) view.findViewById(R.id.tv_white_node);
            titleNameText = (TextView) view.findViewById(R.id.tv_title_name);
            subTitleSexText = (TextView) view.findViewById(R.id.tv_sub_title_sex);
            sexIcon = (ImageView) view.findViewById(R.id.iv_sex);
            personPhoneText = (TextView) view.findViewById(R.id.tv_person_phone_num);
            serviceTimeText = (TextView) view.findViewById(R.id.tv_service_control_time);
            topView = (RelativeLayout) view.findViewById(R.id.top_view);
            addressText = (TextView) view.findViewById(R.id.tv_address);
        }

    }
}
