/*
 * Decodes the picture at a reduced size, rotates or copies it when needed so it can be drawn on,
 * stamps the text and writes the result as JPEG to dst. The source is deleted only after a
 * successful write, and every failure path returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a copy of a picture with a line of text in its lower left corner.
 */
public class ImageWatermark {

    private static final int MAX_SIDE = 1280;

    /**
     * @param quality JPEG quality of the written file
     * @param degrees rotation applied before the text is drawn
     * @param deleteSource whether src is removed once dst is written (never when they are one file)
     * @return true when dst was written
     */
    public static boolean mark(String src, String dst, String text, int color, int quality, int degrees,
                               boolean deleteSource, DisplayMetrics metrics) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, bounds);
        // This bounds-only decode allocates no pixels, and a missing or undecodable file yields
        // sizes that are not positive, so the method stops before any real decode.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits MAX_SIDE: for a 4000x3000 picture,
        // 4000 and then 2000 exceed 1280 but 1000 does not, so inSampleSize ends at 4 and the
        // picture decodes at about 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inMutable = true;
        Bitmap source = BitmapFactory.decodeFile(src, options);
        if (source == null) {
            return false;
        }
        Bitmap bitmap = source;
        // Canvas needs a mutable bitmap, so the rotated result is copied to a mutable ARGB_8888
        // bitmap and the decoded one is recycled.
        if (degrees != 0 || !source.isMutable()) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true)
                    .copy(Bitmap.Config.ARGB_8888, true);
            source.recycle();
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // 16sp on a picture as wide as the screen, scaled with the picture's width.
        float scale = metrics.widthPixels > 0 ? (float) bitmap.getWidth() / metrics.widthPixels : 1f;
        // Example: a 1000-pixel-wide picture, a 1080-pixel-wide screen and scaledDensity 3 give
        // scale 0.926 and a text size of about 44.4, so the text starts 22.2 pixels from the left
        // and its baseline sits 22.2 pixels above the bottom edge.
        paint.setTextSize(16 * metrics.scaledDensity * scale);
        float margin = paint.getTextSize() / 2;
        canvas.drawText(text, margin, bitmap.getHeight() - margin, paint);

        File out = new File(dst);
        if (out.getParentFile() != null && !out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            // bitmap is recycled in the finally block whatever the outcome, so it must not be used
            // after this try statement.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                Logger.log("mark error %s", "compress failed");
                return false;
            }
        } catch (IOException e) {
            Logger.log("mark error %s", e.getMessage());
            return false;
        } finally {
            bitmap.recycle();
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (deleteSource && !new File(src).getAbsolutePath().equals(out.getAbsolutePath())) {
            new File(src).delete();
        }
        return true;
    }
}
