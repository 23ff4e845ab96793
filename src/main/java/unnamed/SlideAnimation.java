/*
 * Slides a view in a LinearLayout in or out by animating its bottom layout margin over 400 ms. The
 * constructor reads the current margin to choose a direction: a zero margin slides the view down
 * by its own height, and any other margin slides it back to zero. applyTransformation writes the
 * interpolated margin on each frame and hides the view once it ends off screen.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

public class SlideAnimation extends Animation {
    private View mView = null;
    private LinearLayout.LayoutParams mViewLayoutParams = null;
    private int mMarginStart = 0;
    private int mMarginEnd = 0;

    public SlideAnimation(View view) {
        setupView(view, 400);
    }



    private void setupView(View view, int durationMillis) {
        setDuration(durationMillis);

        mView = view;
        // The cast needs the parent to be a LinearLayout; other layout params throw
        // ClassCastException.
        mViewLayoutParams = (LinearLayout.LayoutParams) view
                .getLayoutParams();
        Log.v("TAG","mViewLayoutParams--------------->" + mViewLayoutParams.bottomMargin);
        mMarginStart = mViewLayoutParams.bottomMargin;

        // Slide out when currently shown, slide in when hidden below
        if (mMarginStart == 0) {
            // getHeight is 0 before the view is laid out, which would make the end margin 0 and
            // the slide-out do nothing.
            mMarginEnd = 0-view.getHeight();
        } else {
            mMarginEnd = 0;
        }
        // Made visible at once so that a view hidden by an earlier slide-out shows while it slides
        // back in.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        if (interpolatedTime < 1.0f) {
            int distance = mMarginEnd - mMarginStart;
            // Example: start 0 and end -200 give, at time 0.5, a margin of 0 + (int)(-200 * 0.5) =
            // -100.
            mViewLayoutParams.bottomMargin = mMarginStart
                    + (int) (distance * interpolatedTime);
            mView.requestLayout();
        } else {
            // The last frame sets the exact end margin so that rounding in the cast cannot leave
            // it a pixel short.
            mViewLayoutParams.bottomMargin = mMarginEnd;
            mView.requestLayout();
            if (mMarginEnd != 0) {
                mView.setVisibility(View.GONE);
            }
        }
    }



}
