/*
 * Runs one sync pass on the IntentService worker thread each time start is called. It takes the
 * signed-in company code and staff id from preferences and pushes the stored quality pictures and
 * changes through the repository. Only if uploads are pending does it subscribe to the sub task
 * picture upload, and then to the report picture upload followed by the waiting tasks upload.
 * Fields are injected in onCreate, so they are set before onHandleIntent reads them. Outcomes are
 * only logged, and nothing is returned to the caller.
 */
package com.jalnovia.propertycommunity.data;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.jalnovia.propertycommunity.TCApplication;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import unnamed.AppDependency;
import unnamed.AppPreferences;
import unnamed.AppRepository;
import unnamed.Logger;
import unnamed.PmsApiService;

/**
 * Uploads what was kept locally for a signed-in staff member: the quality check and rectify
 * pictures, and the inspection pictures, reports and results that wait for a connection.
 */
public class SyncIntentService extends IntentService {

    @Inject
    public AppRepository repository;
    @Inject
    public AppPreferences preferences;
    @Inject
    public PmsApiService pmsApiService;
    @Inject
    public AppDependency dependency;

    public SyncIntentService() {
        super("SyncIntentService");
    }

    public static void start(Context context) {
        context.startService(new Intent(context, SyncIntentService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, because onHandleIntent reads preferences and repository and
        // onCreate runs first for each service instance.
        TCApplication.get(this).getComponent().injectSyncService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Nothing is synced without a sign-in, since the company code and staff id come from the
        // stored login.
        if (!preferences.isLogin()) {
            return;
        }
        String companyCode = preferences.getCompanyCode();
        String staffId = preferences.getStaffId();
        // Called in this order: change pictures, rectify pictures, then the changes.
        // syncQualityChanges takes staffId before companyCode, the reverse of the two calls above.
        repository.syncQualityChangePics(companyCode, staffId);
        repository.syncQualityRectifyPics(companyCode, staffId);
        repository.syncQualityChanges(staffId, companyCode, false);
        // If nothing waits for upload, both subscriptions below are skipped.
        if (!repository.hasPendingUploads()) {
            return;
        }
        // Errors are only logged, and the emitted map is ignored in onNext.
        repository.uploadSubTaskPics(companyCode, staffId).subscribe(new Subscriber<HashMap<String, List<String>>>() {
            @Override
            public void onCompleted() {
                Logger.log("sync sub task pictures done");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(HashMap<String, List<String>> result) {
            }
        });
        // concatWith starts uploadWaitTasks only after uploadReportPictures completes. Each
        // waiting task's emitted id is mapped to true so that both streams share the Boolean type.
        // An error in the report pictures ends the chain, so the waiting tasks are not uploaded in
        // that pass.
        repository.uploadReportPictures().concatWith(repository.uploadWaitTasks(companyCode, staffId).map(id -> true)).subscribe(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
                Logger.log("sync report pictures and results done");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
            }

            @Override
            public void onNext(Boolean uploaded) {
            }
        });
    }
}
