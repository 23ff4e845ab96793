/*
 * Holds the call-record row views that HistoricalCallDelegator builds. They are looked up once per
 * holder, so binding can set the texts and the play icon directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

public class HistoricalViewHolders {
    @SuppressLint("ResourceType")
    public static class CallRecordViewHolder extends RecyclerView.ViewHolder {

        public TextView callNumText;
        public TextView callTimeText;
        public TextView callTypeText;
        public TextView calledTypeText;
        public ImageView recordPlayIcon;
        public TextView startTimeText;

        /**
         * Finds the six child views by id in the inflated call-record item; a field stays null if
         * its id is not in that layout.
         */
        public CallRecordViewHolder(View view) {
            super(view);
            callNumText = (TextView) view.findViewById(R.id.tv_hist_call_num);
            callTimeText = (TextView) view.findViewById(R.id.tv_hist_call_time);
            callTypeText = (TextView) view.findViewById(R.id.tv_hist_call_type);
            calledTypeText = (TextView) view.findViewById(R.id.tv_hist_called_type);
            recordPlayIcon = (ImageView) view.findViewById(R.id.tv_hist_call_recode_play);
            startTimeText = (TextView) view.findViewById(R.id.tv_hist_call_start_time);
        }

    }
}
