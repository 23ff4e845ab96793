package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.jalnovia.propertycommunity.ui.splash.ImageFragment;

/**
 * {@link FragmentPagerAdapter} of image pages that hides pages instead of destroying them.
 *
 */
public class ImagePagerAdapter extends FragmentPagerAdapter {

    private int count;
    private FragmentManager fragmentManager;
    /**
     * Create a new adapter.
     *
     * @param fm The FragmentManager for interacting with fragments associated
     *           with this adapter.
     * @param count The number of pages.
     */
    public ImagePagerAdapter(FragmentManager fm,int count) {
        super(fm);
        this.count = count;
        this.fragmentManager = fm;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the page instead of removing it, so the fragment stays in the FragmentManager and
        // can be shown again without being recreated.
        fragmentManager.beginTransaction().hide((Fragment) object).commit();
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * Example with count 3: position -1 gives (3 + -1) % 3 = 2, and position 4 gives (3 + 1) % 3 =
     * 1.
     */
    @Override
    public Fragment getItem(int position) {
        // modulo magic here to handle looping in both directions
        return ImageFragment.newInstance(((count + position % count) % count));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment still held for this position when there is one, so it must be
        // shown again after an earlier hide.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }



}
