/*
 * Shows one call-center record's caller details and plays its recording. onCreate injects the
 * presenter, reads the phone id from the arguments and registers the fragment as a listener on the
 * shared MediaManager. initUI then attaches this view and asks the presenter to load the detail,
 * which comes back through showDetail. showDetail fills the text views and keeps the recording URL
 * and duration, which the play button and the loading callbacks reuse. The playing flag tracks the
 * toggle across clicks, and an edit dialog writes its result back into the content text.
 */
package com.jalnovia.propertycommunity.ui.callcenter;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.ServiceControlBaseDetailData;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import javax.inject.Inject;

import unnamed.Logger;
import unnamed.ServiceControlBaseDetailPresenter;
import unnamed.ServiceControlDetailView;
import unnamed.ListLoadingView;
import unnamed.MediaManager;

/**
 * 呼叫中心-个人信息
 */
public class MyServiceControlBaseDetailFragment extends BaseFragment implements ServiceControlDetailView, ListLoadingView {

    @Bind(R.id.tv_call_person_name)
    TextView personInfoName;
    @Bind(R.id.tv_call_person_num)
    TextView personInfoNum;
    @Bind(R.id.tv_call_person_address)
    TextView personInfoAddress;
    @Bind(R.id.tv_call_person_type)
    TextView personInfoType;
    @Bind(R.id.tv_call_person_content)
    TextView personCallContent;
    @Bind(R.id.tv_call_person_record_time_total)
    TextView recordTime;
    @Bind(R.id.iv_call_person_play)
    ImageView play;
    @Bind(R.id.tv_call_person_in_tips)
    TextView callInCount;
    @Bind(R.id.tv_call_person_go_tips)
    TextView callGoCount;
    @Bind(R.id.tv_call_person_refuse_tips)
    TextView callRefuseCount;
    @Bind(R.id.tv_call_person_arrears_total)
    TextView otherArrearsTotal;
    @Bind(R.id.tv_call_person_complaint_count)
    TextView otherComplaintTotal;
    @Bind(R.id.tv_call_person_repair_count)
    TextView otherRepairTotal;

    /**
     * Read from the "phoneId" argument. It is passed both to loadDetail and to the edit dialog.
     */
    private String phoneId;
    /**
     * Set when playback is requested and cleared on stop. It lets a second click stop playback
     * even when the manager does not report isPlaying.
     */
    private boolean playing;
    /**
     * Empty when the detail has no URL, and then a play click shows an error instead of playing.
     */
    private String audioUrl;
    /**
     * Kept so the duration label can be restored after loading or after playback is stopped.
     */
    private String duration;

    MediaManager mediaManager;

    @Inject
    public ServiceControlBaseDetailPresenter presenter;

    /**
     * The id is stored under the "phoneId" key, which onCreate reads back.
     */
    public static MyServiceControlBaseDetailFragment newInstance(String devId) {
        MyServiceControlBaseDetailFragment fragment = new MyServiceControlBaseDetailFragment();
        Bundle args = new Bundle();
        args.putString("phoneId", devId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading() {
        // new Handler() binds to the calling thread's Looper, so the text update runs later on
        // that thread. The null check covers views cleared by the binder's unbind.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (recordTime != null) {
                    recordTime.setText("正在加载中...");
                }
            }
        });
    }

    @Override
    public void showProgress(int total, int current) {
        // Integer division gives whole units left. For example, total 65000 and current 20500 give
        // 44.
        Logger.log("剩余时间s：%s", ((total - current) / 1000));
        Logger.log("剩余时间：%s", ((total - current) / 1000));
        // Only a fixed playing label is shown; the remaining time goes only to the log.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (recordTime != null) {
                    recordTime.setText("正在播放");
                }
            }
        });
    }

    @Override
    public void showDetail(ServiceControlBaseDetailData data) {
        Logger.log(data.toString());
        // Each null or empty field is shown as an empty string.
        personInfoName.setText(TextUtils.isEmpty(data.username) ? "" : data.username);
        personInfoNum.setText(TextUtils.isEmpty(data.telNo) ? "" : data.telNo);
        personInfoAddress.setText(TextUtils.isEmpty(data.address) ? "" : data.address);
        personInfoType.setText(TextUtils.isEmpty(data.successFlag) ? "" : data.successFlag);
        personCallContent.setText(TextUtils.isEmpty(data.reason) ? "" : data.reason);
        // duration is saved for hideLoading and for the play toggle.
        duration = TextUtils.isEmpty(data.duration) ? "" : data.duration;
        // %S upper-cases the value, so a duration of "1m20s" shows as "1M20S".
        recordTime.setText(String.format("录音时长：%S", duration));
        callInCount.setText(TextUtils.isEmpty(data.counta) ? "" : data.counta);
        callGoCount.setText(TextUtils.isEmpty(data.countb) ? "" : data.countb);
        callRefuseCount.setText(TextUtils.isEmpty(data.countc) ? "" : data.countc);
        otherArrearsTotal.setText(TextUtils.isEmpty(data.arrearage) ? "" : data.arrearage);
        otherComplaintTotal.setText(TextUtils
                .isEmpty(data.complainCount) ? "" : data.complainCount);
        otherRepairTotal.setText(TextUtils
                .isEmpty(data.repairCount) ? "" : data.repairCount);
        // An empty URL here makes the play click show an error.
        audioUrl = TextUtils.isEmpty(data.url) ? "" : data.url;
        // Hands the media manager this record's phone number, reason text and two drawable ids.
        mediaManager.bind(data.telNo,data.reason, R.drawable.play_small, R.drawable.default_art);

    }

    @Override
    public void hideLoading() {
        // Restores the play icon and the duration label. The label is reset only while the play
        // view is still bound.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (play != null) {
                    play.setImageResource(R.drawable.play_btn);
                    if (recordTime != null) {
                        recordTime.setText(String.format("录音时长：%S", duration));
                    }
                }
            }
        });

    }

    @Override
    public void showError(String msg) {
        // Needs the fragment's view to attach the snackbar to.
        Snackbar snackbar = Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        snackbar.show();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_my_service_contorl_basedetail;
    }

    @Override
    protected void initUI(View view) {
        Logger.log("initUI.................");
        // The view is attached before loadDetail is called.
        presenter.attachDetailView(this);
        presenter.loadDetail(phoneId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills presenter, which initUI then uses.
        getActivityComponent().inject(this);

        if (getArguments() != null) {
            phoneId = getArguments().getString("phoneId");
        }
        // Registers this fragment as a listener; onDetach removes it again.
        mediaManager = MediaManager.getInstance(getContext());
        mediaManager.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the media manager when the fragment is destroyed.
        mediaManager.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.detachView();
        }
        // Unregisters the fragment and stops playback through the no-argument getInstance
        // accessor.
        MediaManager.getInstance().removeListener(this);
        MediaManager.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the media manager each time the fragment resumes.
        mediaManager.resume();
    }

    @OnClick({R.id.iv_call_person_play, R.id.tv_call_person_edit})
    void play(View view) {
        switch (view.getId()) {
            case R.id.tv_call_person_edit:
                // A dialog already shown under the same tag is removed in the same transaction
                // before the new one is shown.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("MyServiceControlEditTextFragmentDialog");
                if (prev != null) {
                    fragmentTransaction.remove(prev);
                }
                // Added to the back stack, with enter, exit and the two pop animations set next.
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right);
                MyServiceControlEditTextFragmentDialog fragment = MyServiceControlEditTextFragmentDialog.newInstance(phoneId);
                // The text the dialog returns replaces the shown content.
                fragment.setOnEditListener(new MyServiceControlEditTextFragmentDialog.OnEditListener() {
                    @Override
                    public void onEdit(String name) {
                        personCallContent.setText(name);
                    }
                });
                fragment.show(fragmentTransaction, "MyServiceControlEditTextFragmentDialog");
                break;
            case R.id.iv_call_person_play:
                // There are three cases. If the manager is playing, playback stops. If it is not
                // playing but a play was requested, playback also stops. Otherwise playback
                // starts, or an error shows when the detail had no URL.
                if (mediaManager.isPlaying()) {
                    Logger.log("mediaManager isPlaying true");
                    mediaManager.stop();
                    playing = false;
                    ((ImageView) view).setImageResource(R.drawable.play_btn);
                    recordTime.setText(String.format("录音时长：%S", duration));
                } else {
                    Logger.log("mediaManager isPlaying false");
                    if (playing) {
                        mediaManager.stop();
                        ((ImageView) view).setImageResource(R.drawable.play_btn);
                        playing = false;
                        recordTime.setText(String.format("录音时长：%S", duration));
                    } else {

                        // audioUrl is empty before showDetail has run, or when the record has no
                        // recording.
                        if (!TextUtils.isEmpty(audioUrl)) {
                            playing = true;
                            mediaManager.play(audioUrl);
                            ((ImageView) view).setImageResource(R.drawable.stop_btn);
                        } else {
                            showError("没有录音文件");
                        }
                    }
                }
                break;
        }
    }

}
