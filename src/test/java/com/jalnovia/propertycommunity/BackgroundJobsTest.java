/*
 * Robolectric tests for work that runs outside a screen's normal flow. A shared helper saves a
 * report with a photo so that the repository has pending uploads. Each test then drives one route
 * that should drain that queue, or opens a web page from a menu entry. Sign-in and teardown are
 * borrowed from the inspection tests, and every wait on network replies goes through
 * StandInBackend.await, which idles the main looper between polls.
 */
package com.jalnovia.propertycommunity;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnovia.propertycommunity.data.SyncIntentService;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;
import com.jalnovia.propertycommunity.ui.devices.InspectionActivity;
import com.jalnovia.propertycommunity.ui.devices.InspectionJobsTest;
import com.jalnovia.propertycommunity.ui.main.MainActivity;
import com.jalnovia.propertycommunity.ui.setting.OffLineActivity;
import com.jalnovia.propertycommunity.ui.web.ProgressWebView;
import com.jalnovia.propertycommunity.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import unnamed.AlarmScheduler;
import unnamed.AppRepository;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Background sync by the alarm, the offline sync screen, a web page for a menu with a url. Signed in as S001 of C001. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    private Application app;
    private AppRepository repository;

    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        // Reuses the inspection tests' sign-in on a throwaway instance. The application and
        // repository are fetched only after it, so they belong to this test's signed-in
        // application.
        new InspectionJobsTest().signIn();
        app = RuntimeEnvironment.getApplication();
        // The repository comes from the application's component, so the test sees the same queue
        // the app's screens and services use.
        repository = TCApplication.get(app).getComponent().getRepository();
    }

    @After
    public void close() {
        // Mirrors signIn by delegating to the same helper class, so both tests share one teardown.
        new InspectionJobsTest().close();
    }

    /** A hang kept offline: the repeating alarm fires the receiver, which starts the sync service; it uploads and clears the queue. */
    @Test
    public void alarmSyncsPendingUploads() throws Exception {
        pendingReport("IT2");
        AlarmScheduler.getInstance().startAlarm(app);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Fires the scheduled alarm's PendingIntent directly, as the system would when the alarm
        // went off.
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        // The receiver runs on the main looper, so await idles it until a service start is
        // recorded. The peek leaves that start in the queue for the next line to consume.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncIntentService.class.getName(), started.getComponent().getClassName());
        // Robolectric records service starts without running them, so the test builds
        // SyncIntentService with the recorded intent and delivers one start command (flags 0,
        // start id 1).
        Robolectric.buildIntentService(SyncIntentService.class, started).create().startCommand(0, 1);
        // The upload finishes asynchronously, so the test polls until the repository reports an
        // empty queue.
        await(() -> !repository.hasPendingUploads());
    }

    /** The pending list's "去同步", still there once every tab has loaded, opens the offline screen, whose button uploads what waits. */
    @Test
    public void offlineScreenUploadsPending() throws Exception {
        pendingReport("IT3");
        // Opens the list with the extra state set to 0, and setup() runs the whole
        // create-to-resume cycle, which triggers each tab's load.
        InspectionActivity list = Robolectric.buildActivity(InspectionActivity.class,
                new Intent(app, InspectionActivity.class).putExtra("state", 0)).setup().get();
        // the 已完成 tab's load ends: the server's finished IT8 is shown and stored on the phone
        await(() -> repository.fetchInspectionTasksByStatus(1, 10).toBlocking().first().size() == 1);
        // The snackbar action view exists only once the snackbar is shown, so a missing view
        // counts as not yet met rather than a failure.
        await(() -> list.findViewById(R.id.snackbar_action) != null);
        list.findViewById(R.id.snackbar_action).performClick();
        // Clicking only records the start, so the offline screen is built from that intent to
        // receive the same extras.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(OffLineActivity.class.getName(), next.getComponent().getClassName());
        OffLineActivity offline = Robolectric.buildActivity(OffLineActivity.class, next).setup().get();
        TextView state = (TextView) offline.findViewById(R.id.offline_state);
        assertEquals("有待同步数据", state.getText().toString());
        offline.findViewById(R.id.offline_sync).performClick();
        await(() -> "同步完成".equals(state.getText().toString()));
        assertFalse(repository.hasPendingUploads());
        // A disabled sync button after completion shows that the screen does not offer a second
        // upload once the queue is empty.
        assertFalse(offline.findViewById(R.id.offline_sync).isEnabled());
    }

    /** A home menu with a target url opens the web page with its name as title and loads the url. */
    @Test
    public void menuWithUrlOpensWebPage() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        MenuSecond menu = new Gson().fromJson("{\"secondMenuCode\":\"x\",\"secondMenuName\":\"物业官网\","
                + "\"targetUrl\":\"" + StandInBackend.start() + "files/page\"}", MenuSecond.class);
        home.onMenuClick(menu, 0, home.findViewById(R.id.main_recyclerview));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("物业官网", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        ProgressWebView view = (ProgressWebView) page.findViewById(R.id.progressWebView);
        // The shadow records the last url handed to the web view, which proves the page was asked
        // to load the menu's target.
        assertEquals(StandInBackend.start() + "files/page", shadowOf(view).getLastLoadedUrl());
    }

    /** The app's own report save, as ReportAndHangPresenter calls it, with a photo on disk. */
    private void pendingReport(String taskId) throws Exception {
        // Naming the photo after the task keeps the files of different tests apart in the shared
        // cache directory.
        File photo = new File(app.getCacheDir(), taskId + ".png");
        // Writes a real 40×30 RGB PNG, so the upload reads an actual image file rather than an
        // empty path.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        InspectionSubTaskPicData pic = new InspectionSubTaskPicData();
        pic.picUrl = photo.getPath();
        pic.picName = photo.getName();
        pic.type = "6";
        // The save returns an observable of a success flag, and blocking on the first value makes
        // the queue state certain before the test continues.
        assertTrue(repository.saveTaskReport("6", taskId, "水泵漏水", Collections.singletonList(pic)).toBlocking().first());
        // Confirms the save actually queued an upload, so a later empty queue means the sync did
        // something.
        assertTrue(repository.hasPendingUploads());
    }
}
