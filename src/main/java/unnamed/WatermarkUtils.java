/*
 * Forwards every argument unchanged to ImageWatermark.mark and returns its result, adding no logic
 * of its own.
 */
package unnamed;

import android.util.DisplayMetrics;

/**
 * The name ReportAndHangDialog uses for {@link ImageWatermark#mark}.
 */
public class WatermarkUtils {

    public static boolean addMark(String src, String dst, String text, int color, int quality, int degrees,
                                  boolean deleteSource, DisplayMetrics metrics) {
        return ImageWatermark.mark(src, dst, text, color, quality, degrees, deleteSource, metrics);
    }
}
