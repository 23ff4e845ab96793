/*
 * Turns call records into rows with a recording play button, grouped under day headers. The
 * ViewType annotation declares the row layout and views, and the generated holder reaches
 * bindCallHolder through HistoricalCallBinder. The MediaManager comes from the fragment, so one
 * play state serves every row.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlHistoricalListData;
import com.jalnovia.propertycommunity.ui.base.ListAdapter;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.HistoricalCallBinder;
import unnamed.HistoricalViewHolders;
import unnamed.Logger;
import unnamed.MediaManager;
import unnamed.TimeUtils;

/**
 * 历史通话列表 {@link MyServiceControlHistoricalCallFragment}
 * <p>
 * 历史通话数据 {@link ServiceControlHistoricalListData}
 */
public class MyServiceControlHistoricalRecyclerViewAdapter extends ListAdapter<List<ServiceControlHistoricalListData>>
        implements HistoricalCallBinder {

    /**
     * Declares the single row type and its views; the holder fields used in bindCallHolder come
     * from it.
     */
    @ViewType(
            layout = R.layout.fragment_service_control_historical_item,
            views = {
                    @ViewField(id = R.id.tv_hist_call_num, name = "histCallNum", type = TextView.class),
                    @ViewField(id = R.id.tv_hist_call_time, name = "histCallTotalTime", type = TextView.class),
                    @ViewField(id = R.id.tv_hist_call_type, name = "histCallPhoneType", type = TextView.class),
                    @ViewField(id = R.id.tv_hist_called_type, name = "histCalledType", type = TextView.class),
                    @ViewField(id = R.id.tv_hist_call_recode_play, name = "histRecodePlay", type = ImageView.class),
                    @ViewField(id = R.id.tv_hist_call_start_time, name = "histCallStartTime", type = TextView.class)
            },
            initMethod = true
    )
    public final int viewType = 0;

    private MediaManager audioPlayer;

    public MyServiceControlHistoricalRecyclerViewAdapter(Context context, MediaManager audioPlayer) {
        super(context);
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCallHolderCreated(HistoricalViewHolders.CallRecordViewHolder holder, final View itemView, ViewGroup parent) {

    }

    @Override
    public void bindCallHolder(final HistoricalViewHolders.CallRecordViewHolder holder, int position) {
        ServiceControlHistoricalListData item = getItems().get(position);

        // Null or empty strings become blank text, and a missing duration shows as 0.
        holder.callNumText.setText(TextUtils.isEmpty(item.telNo) ? "" : item.telNo);
        holder.calledTypeText.setText(TextUtils.isEmpty(item.successFlag) ? "" : item.successFlag);
        holder.callTypeText.setText(TextUtils.isEmpty(item.recordtype) ? "" : item.recordtype);
        holder.startTimeText.setText(TimeUtils.formatTime(TextUtils.isEmpty(item.createTime) ? "" : item.createTime, "HH:mm:ss"));
        holder.callTimeText.setText(String.format("通话时长：%s", TextUtils.isEmpty(item.duration) ? "0" : item.duration));

        // These are captured as finals for the click listener. The listener is replaced on every
        // bind, so it always matches the row's current item.
        final String url = item.url;
        final String telNo = item.telNo;
        final String recordType = item.recordtype;

        Logger.log(url);

        holder.recordPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (audioPlayer != null) {
                    // Track info is set on every tap. A tap while anything is playing then stops
                    // it, and a tap while idle plays this row's url if it has one.
                    audioPlayer.setTrackInfo(telNo, recordType, R.drawable.play_small, R.drawable.default_art);
                    if (audioPlayer.isPlaying()) {
                        audioPlayer.stop();
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            audioPlayer.play(url);
                        }
                    }
                }
            }
        });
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
     * The header layout's root must be a TextView for this cast; its text is the day parsed from
     * the row's createTime.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        ((TextView) viewholder.itemView).setText(TimeUtils.formatDate(TimeUtils.parseTimeMillis(getItems().get(position).createTime, "yyyy-MM-dd")));
    }
}
