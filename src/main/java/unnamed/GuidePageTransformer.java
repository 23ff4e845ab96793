/*
 * Gives guide pages a parallax swipe by sliding each visible page's guide image against the scroll
 * at half speed.
 */
package unnamed;

import android.view.View;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.viewpager.LoopViewPager;

public class GuidePageTransformer implements LoopViewPager.PageTransformer {
    //滑动时调用
    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            view.setAlpha(1);
        } else if (position <= 1) {
            // pageWidth / 2 is integer division, so a width of 1080 at position 0.5 gives 540 *
            // -0.5 = -270 px.
            view.findViewById(R.id.iv_guide).setTranslationX(pageWidth / 2 * -position);
        } else {
            view.setAlpha(1);
        }
    }
}
