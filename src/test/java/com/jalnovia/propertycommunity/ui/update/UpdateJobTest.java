/*
 * A single Robolectric test checks the update flow. Clicking the version row in SettingsActivity
 * asks the server for the version, which starts UpdateDialogActivity with an UpdateVersionData
 * extra. The dialog shows the version's functions text, and its OK button starts
 * ProgressDialogActivtiy with the download url.
 */
package com.jalnovia.propertycommunity.ui.update;

import android.content.Intent;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.ui.setting.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** App update: the version row of settings asks the server and offers its newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    /**
     * Starts the server once for the class, before the settings screen asks it for the version.
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Test
    public void versionCheckOpensUpdateDialogWithServerData() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_version_layout).performClick();
        // The check is asynchronous; peekNextStartedActivity leaves the intent queued, so
        // getNextStartedActivity still returns it.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpdateDialogActivity.class.getName(), started.getComponent().getClassName());
        UpdateVersionData data = (UpdateVersionData) started.getSerializableExtra("VersionData");
        assertEquals("1.1", data.getNewVersion());
        // The url is passed as the failure message so a mismatch shows the actual value.
        assertTrue(data.getUrl(), data.getUrl().endsWith("/files/APK1/property1.1.apk"));

        // The dialog is built from the same intent that was started, so it reads the extra exactly
        // as the app passed it.
        UpdateDialogActivity dialog = Robolectric.buildActivity(UpdateDialogActivity.class, started).setup().get();
        assertEquals(data.getFunctions(), ((TextView) dialog.findViewById(R.id.update_content)).getText().toString());
        dialog.findViewById(R.id.update_id_ok).performClick();
        Intent download = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ProgressDialogActivtiy.class.getName(), download.getComponent().getClassName());
        // The download url is the server url with "?appVersion=1.0&addUpdate=0" appended and no
        // other change.
        assertEquals(data.getUrl() + "?appVersion=1.0&addUpdate=0", download.getStringExtra("url"));
    }
}
