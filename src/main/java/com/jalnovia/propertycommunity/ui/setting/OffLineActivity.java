/*
 * Drives the offline sync screen. The status text and the sync button follow
 * repository.hasPendingUploads(), and a tap on the button runs two upload stages one after the
 * other. The first stage uploads sub task pictures with the session's company code and staff id.
 * Only when it completes does the second stage start, which chains the report picture upload and
 * the wait-task upload. Both stages run on the io scheduler and report on the main thread, and an
 * error in either one stops the sequence and turns the button back on for a retry.
 */
package com.jalnovia.propertycommunity.ui.setting;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.TCApplication;
import com.jalnovia.propertycommunity.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.Logger;

/**
 * Uploads the inspection pictures, reports and results that were kept while offline: first the sub
 * task pictures, then the reports, then the sub task results and task changes.
 */
public class OffLineActivity extends BaseActivity {

    /**
     * Taken from the application component in initUI, and every method below uses it, so nothing
     * here may run before initUI.
     */
    private AppRepository repository;
    private TextView stateView;
    private Button syncButton;
    /**
     * Each stage overwrites this, so it holds only the stage that is running; that is enough
     * because the two stages never overlap.
     */
    private Subscription subscription;

    @Override
    public int getContentViewId() {
        return R.layout.activity_offline;
    }

    @Override
    public void initUI() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.title)).setText("离线数据同步");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be set before showState at the end of initUI, which queries the repository.
        repository = TCApplication.get(this).getComponent().getRepository();
        stateView = (TextView) findViewById(R.id.offline_state);
        syncButton = (Button) findViewById(R.id.offline_sync);
        syncButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadSubTaskPics();
            }
        });
        // The button starts enabled only when something is waiting, so a sync cannot be started
        // with nothing to upload.
        showState();
    }

    /**
     * Text and button state come from a single hasPendingUploads call, so they always agree; this
     * runs on open and again after the last stage.
     */
    private void showState() {
        boolean pending = repository.hasPendingUploads();
        stateView.setText(pending ? "有待同步数据" : "没有待同步数据");
        syncButton.setEnabled(pending);
    }

    private void uploadSubTaskPics() {
        // Disabled first so a second tap cannot start a parallel chain; only showFailure or
        // showState enable it again.
        syncButton.setEnabled(false);
        stateView.setText("正在同步...");
        AppPreferences preferences = repository.getSession();
        // The session values are read on the main thread here and handed to the repository call.
        subscription = repository.uploadSubTaskPics(preferences.getCompanyCode(), preferences.getStaffId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HashMap<String, List<String>>>() {
                    @Override
                    public void onCompleted() {
                        // The next stage starts from onCompleted rather than onNext, so reports go
                        // out only after every picture item has finished; after onError it never
                        // starts.
                        uploadReportPictures();
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFailure(e);
                    }

                    @Override
                    public void onNext(HashMap<String, List<String>> result) {
                    }
                });
    }

    private void uploadReportPictures() {
        // concatWith subscribes to the wait-task upload only after the report pictures complete,
        // so tasks follow reports; map(id -> true) turns its items into Boolean so both streams
        // share one Subscriber type.
        subscription = repository.uploadReportPictures()
                .concatWith(repository.uploadWaitTasks(repository.getSession().getCompanyCode(), repository.getSession().getStaffId()).map(id -> true))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // The pending state is read again. If nothing is left, the text is
                        // replaced by the completion message; otherwise the pending text stays and
                        // the button is enabled for another round.
                        showState();
                        if (!repository.hasPendingUploads()) {
                            stateView.setText("同步完成");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showFailure(e);
                    }

                    @Override
                    public void onNext(Boolean uploaded) {
                    }
                });
    }

    /**
     * The chain stops at the stage that failed and the later stages never start, so a retry begins
     * again from the sub task pictures.
     */
    private void showFailure(Throwable e) {
        Logger.log(e.getMessage());
        stateView.setText("同步失败，请检查网络后重试");
        syncButton.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when sync was never started; unsubscribing keeps late results from reaching this
        // destroyed activity's views.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
