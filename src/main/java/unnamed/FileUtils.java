/*
 * Static helpers for sizing and placing files. getDirSize totals bytes that formatSize can turn
 * into a short label, and getDownloadDir returns a download folder it has tried to create.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    public static boolean exists(File file) {
        return file != null && file.exists();
    }

    /**
     * Total size in bytes of the files under dir, or of dir itself when it is a file.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) return 0;
        if (dir.isFile()) return dir.length();
        long size = 0;
        // listFiles returns null on an I/O error or when the directory cannot be read. Such a
        // directory then counts as 0 bytes.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * For example 1536 gives "1.50KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + "B";
        // Each unit is used below 1024 of the next one up; for example, 1048575 gives 1024.00KB.
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        // 1024 * 1024 * 1024 still fits in an int, so this bound is exact. For example, 3221225472
        // falls through and gives 3.00GB.
        if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }

    /**
     * The app's download folder on external storage, or in its own files when none is mounted.
     */
    public static File getDownloadDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable, so the folder is
        // placed under getFilesDir instead.
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
