/*
 * Development launcher rather than a check. It starts the app at its splash screen, follows up to
 * five screen hand-offs, waits until every visible image has a drawable, then prints the visible
 * texts and renders the final screen at 720×1280. Each hop builds the next activity from the
 * intent the previous one recorded, so extras travel as they would on a device.
 */
package com.jalnovia.propertycommunity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnovia.propertycommunity.ui.splash.SplashScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app here: the stand-in server, then SplashScreen in Robolectric, following the screens
 * it opens. Prints the texts the last screen shows and writes a PNG of it to target/screen.png.
 * Run: mvn -B test -Dtest=ShowApp (not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowApp {

    /**
     * The server must be up before Robolectric creates the application, because the base-url
     * property is set by start().
     */
    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Test
    public void show() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Stops after five hops, so a screen that keeps starting others cannot loop forever.
        for (int i = 0; i < 5; i++) {
            // A condition that is already true makes await idle the main looper exactly once and
            // return, which lets posted work such as delayed navigation run.
            StandInBackend.await(() -> true);
            android.content.Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) break;
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            screen = controller.setup().get();
        }
        View root = screen.getWindow().getDecorView();
        // Drawn once every image the screen shows is in: Glide loads them off the main thread once
        // the layout has sized them.
        StandInBackend.await(() -> {
            // Measure and layout are repeated on every poll, because images are only requested
            // once their views have a size.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            return imagesIn(root);
        });
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(root);
        // ARGB_8888 takes 4 bytes per pixel, so this bitmap holds 720 × 1280 × 4 = 3,686,400
        // bytes.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the JVM's working directory, and FileOutputStream fails if the
        // target directory does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: target/screen.png");
    }

    private static boolean imagesIn(View view) {
        // A view that is not shown, whether hidden itself or through an ancestor, counts as done,
        // so an invisible empty ImageView never blocks the wait.
        if (!view.isShown()) return true;
        // Any shown ImageView without a drawable means an image is still loading. For example, a
        // shown avatar whose request is still in flight keeps the poll going.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) return false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesIn(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    private static void print(View view) {
        // Skips both GONE and INVISIBLE views, together with their subtrees, so only text a user
        // could see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
