/*
 * Converts sp and dp to pixels using the system display metrics, hides the soft keyboard, and
 * reads the screen size of an activity's default display. getScreenWidth and getScreenHeight share
 * one static DisplayMetrics, which each call refills before reading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/***
 * 获取窗口信息及转换
 *
 */
public final class ScreenUtils {
    private static DisplayMetrics metrics = new DisplayMetrics();


    //sp 转 px
    public static int spToPx(float spValue) {
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before the int cast rounds to the nearest pixel for positive values; e.g.
        // 15sp at scaledDensity 1.5 gives 22.5, plus 0.5, so 23.
        return (int) (spValue * fontScale + 0.5f);
    }

    //dp 转 像素
    public static int dpToPx(int dp) {
        // This rounds, while dpToPxTyped truncates: at density 1.5, 3dp gives 5 here but 4 there.
        return Math.round(dp * (Resources.getSystem().getDisplayMetrics().density));
    }

    /**
     * 关闭键盘
     */
    public static void hideKeyboard(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 关闭键盘
     */
    public static boolean hideKeyboardFromView(View view) {
        // Returns true once hiding has been requested, whether or not a keyboard was showing, and
        // false if there is no InputMethodManager or the call throws. A null view throws instead
        // of returning.
        if (view == null)
            throw new NullPointerException("View is null!");
        try {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager == null) {
                return false;
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    public static int dpToPxTyped(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, Resources.getSystem().getDisplayMetrics());
    }


    // 获取屏幕宽度
    public static int getScreenWidth(Activity activity) {
        // The shared metrics object is overwritten here, so its fields are only current right
        // after this call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    // 获取屏幕高度
    public static int getScreenHeight(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

}
