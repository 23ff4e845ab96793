/*
 * Adds fragment-based construction, listener adapters and state saving on top of ImagePicker. Both
 * listener setters install a wrapper into the picker's single listener slot, so whichever is set
 * last receives the chosen paths.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * The image picker as the inspection screens use it: started from a fragment, with the path of a
 * pending camera shot kept across a restart.
 */
public class ImageChooser extends ImagePicker {

    public static final String SAVE_DIR = ImagePicker.SAVE_DIR;
    /**
     * Same folder as SAVE_DIR under a second name.
     */
    public static final String cacheDir = ImagePicker.SAVE_DIR;

    public interface OnImagePathListener {
        void onImagePath(String path);
    }

    public interface Listener {
        void onImageChosen(String path);
    }

    public ImageChooser(Activity activity, Fragment fragment) {
        super(activity, fragment);
    }

    public void setListener(final OnImagePathListener listener) {
        setOnImageSelectedListener(new OnImageSelectedListener() {
            @Override
            public void onImageSelected(String path) {
                listener.onImagePath(path);
            }
        });
    }

    public void setChooserListener(final Listener listener) {
        setOnImageSelectedListener(new OnImageSelectedListener() {
            @Override
            public void onImageSelected(String path) {
                listener.onImageChosen(path);
            }
        });
    }

    public void openChooser() {
        open();
    }

    /**
     * Call from onSaveInstanceState; cameraPath is set only in openCamera, so a recreated chooser
     * would otherwise have no path when the camera result arrives.
     */
    public void saveState(Bundle outState) {
        outState.putString("ImageChooser.cameraPath", cameraPath);
    }

    public void restoreState(Bundle savedInstanceState) {
        // Needs a non-null bundle and must run before the camera result is handled; if the key is
        // absent, cameraPath becomes null and that result delivers nothing.
        cameraPath = savedInstanceState.getString("ImageChooser.cameraPath");
    }
}
