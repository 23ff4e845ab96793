/*
 * Checks the recent-photo picker under Robolectric. A content provider is registered under the
 * media store authority and holds two photo rows: one is an hour old and one is three days old.
 * The test expects the picker's grid to show only the first row. Clicking the laid-out cell must
 * then set RESULT_OK and the photo's content URI, built from its row id. The backend is started
 * once for the whole class before any test runs.
 */
package com.jalnovia.propertycommunity.utils.chooser;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The recent-photo picker lists the photos of the last 24 hours and hands back the one picked. */
@RunWith(RobolectricTestRunner.class)
public class GalleryJobTest {

    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Test
    public void pickerListsOnlyTheLastDaysPhotos() {
        // setupContentProvider creates the provider, runs onCreate and registers it under
        // MediaStore.AUTHORITY. It is done before the activity is built so the table is in place
        // when the picker starts.
        Photos photos = Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        // MediaStore keeps date_added in seconds, so the milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        // Row 1 is 3600 seconds old, inside 24 hours. Row 2 is 259200 seconds (three days) old and
        // must be left out.
        photos.add(1, now - 3600);
        photos.add(2, now - 3 * 24 * 3600);
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.gallery_rv_photos);
        // The count is asserted only after the adapter has at least one item. The assertion of
        // exactly 1 then shows that row 2 was filtered out, not merely still loading.
        await(() -> grid.getAdapter().getItemCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());

        // A RecyclerView creates no child views until it is measured and laid out, so this
        // explicit 480x800 pass is needed before getChildAt(0) returns the first cell.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The expected URI is EXTERNAL_CONTENT_URI with id 1 appended, the same id passed to add
        // above.
        assertEquals(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), shadowOf(picker).getResultIntent().getData());
    }

    /** The phone's media store: photos with the time they were added. */
    public static class Photos extends ContentProvider {
        /**
         * The database is in memory because create(null) is given no file, so its rows last only
         * as long as this provider.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only _id and date_added exist, so a projection or selection naming any other column
            // makes query fail in SQLite.
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, date_added INTEGER)");
            return true;
        }

        void add(long id, long dateAdded) {
            // The id goes into _id, the primary key, so adding the same id twice throws instead of
            // adding a row.
            db.execSQL("INSERT INTO images VALUES (?, ?)", new Object[]{id, dateAdded});
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The URI is ignored, so every media-store URI reads this one table with the caller's
            // projection, selection and sort order.
            return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert, delete and update through the resolver change nothing; rows come only from
            // add.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
