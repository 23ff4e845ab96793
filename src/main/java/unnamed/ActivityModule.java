/*
 * Holds the given activity in a final field, and nothing here reads it back.
 */
package unnamed;

import android.app.Activity;

/**
 * Module of the activity component. It keeps the activity it was made for; the component reads
 * nothing from it.
 */
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
