/*
 * Drives image picking in two halves: open, openCamera or openGallery start an external activity,
 * and the owner must forward each result to handleActivityResult on this same object. A camera or
 * gallery result goes straight to the listener or, with crop on, starts a crop whose output
 * arrives as a third result. cameraPath and cropPath carry the target files from start to result.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.jalnovia.propertycommunity.utils.chooser.GalleryActivity;
import com.jalnovia.propertycommunity.utils.chooser.ImageSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Takes a photo with the camera or picks one from the album, crops it when the options ask for it,
 * and hands the file path to the listener. Every activity result may be passed in; only this
 * picker's own request codes are acted on.
 */
public class ImagePicker {

    public interface OnImageSelectedListener {
        void onImageSelected(String path);
    }

    public interface Callback extends OnImageSelectedListener {
    }

    /** Folder for camera shots and crops. Camera shots carry "Portrait" in their file name. */
    public static final String SAVE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AirPMS/images/";

    /**
     * Each step has its own code, so handleActivityResult can tell which step just finished.
     */
    private static final int REQUEST_CAMERA = 0x3a01;
    private static final int REQUEST_GALLERY = 0x3a02;
    private static final int REQUEST_CROP = 0x3a03;

    private final Activity activity;
    private final Fragment fragment;
    /**
     * Read when each step runs, so changes made through getOptions or getConfig (the same object)
     * apply to later picks.
     */
    private final ImageSettings options = new ImageSettings();
    /**
     * One slot shared by setOnImageSelectedListener and setCallback; the later call wins.
     */
    private OnImageSelectedListener listener;
    /**
     * Protected so ImageChooser can save and restore it across a restart.
     */
    protected String cameraPath;
    private String cropPath;

    public ImagePicker(Activity activity) {
        this(activity, null);
    }

    /** With a fragment, the fragment starts the intents, so its onActivityResult gets the answers. */
    protected ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public ImageSettings getOptions() {
        return options;
    }

    public ImageSettings getConfig() {
        return options;
    }

    public void setOnImageSelectedListener(OnImageSelectedListener listener) {
        this.listener = listener;
    }

    public void setCallback(Callback callback) {
        this.listener = callback;
    }

    public void open() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 opens the camera; any other index opens the gallery.
                        if (which == 0) {
                            openCamera();
                        } else {
                            openGallery();
                        }
                    }
                })
                .show();
    }

    public void openCamera() {
        // The path is fixed before the camera starts because the camera result's intent is never
        // read.
        File file = newFile("Portrait_");
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        start(intent, REQUEST_CAMERA);
    }

    public void openGallery() {
        Intent intent;
        // With the custom option on, GalleryActivity is started instead of the system picker.
        if (options.getCustom()) {
            intent = new Intent(activity, GalleryActivity.class);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        start(intent, REQUEST_GALLERY);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped, and cameraPath and cropPath keep their values.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                cropOrDeliver(cameraPath);
                break;
            case REQUEST_GALLERY:
                if (data != null && data.getData() != null) {
                    cropOrDeliver(getPath(data.getData()));
                }
                break;
            case REQUEST_CROP:
                deliver(cropPath);
                break;
            default:
                break;
        }
    }

    public void handleResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    private void cropOrDeliver(String path) {
        if (path == null) {
            return;
        }
        if (!options.isCrop()) {
            deliver(path);
            return;
        }
        // A source named Portrait_<stamp>.jpg gets a crop named Portrait_crop_<stamp>.jpg and any
        // other source gets crop_<stamp>.jpg, with the stamp taken when the crop starts.
        File output = newFile(new File(path).getName().contains("Portrait") ? "Portrait_crop_" : "crop_");
        cropPath = output.getAbsolutePath();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", options.getAspectX());
        intent.putExtra("aspectY", options.getAspectY());
        intent.putExtra("outputX", options.getOutputX());
        intent.putExtra("outputY", options.getOutputY());
        intent.putExtra("scale", true);
        // The crop writes to the output file instead of returning bitmap data, which is why the
        // crop result is read from cropPath.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        intent.putExtra("outputFormat", "JPEG");
        start(intent, REQUEST_CROP);
    }

    private void deliver(String path) {
        // Nothing is delivered when no listener is set or the path could not be resolved.
        if (listener != null && path != null) {
            listener.onImageSelected(path);
        }
    }

    private void start(Intent intent, int requestCode) {
        // Whichever object starts the intent gets the result, so results must be forwarded from
        // that object.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    private File newFile(String prefix) {
        File dir = new File(SAVE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Second resolution: two files with the same prefix made in the same second share a path.
        String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        return new File(dir, prefix + stamp + ".jpg");
    }

    private String getPath(Uri uri) {
        // file URIs already hold the path; other URIs are looked up in MediaStore's DATA column,
        // and null comes back when the query finds no row or returns no cursor.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
