/*
 * Forwards ViewPager2 page events to a HomeVideoFragment through the fragment's static access
 * helpers. Scroll callbacks pass the page index and the fractional offset, and selection passes
 * the newly selected index.
 */
package app.home;

import androidx.viewpager2.widget.ViewPager2;

import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment;

public final class SlideshowPageListener extends ViewPager2.a_2 {
    public final HomeVideoFragment fragment;

    public SlideshowPageListener(HomeVideoFragment homeVideoFragment) {
        super(0);
        this.fragment = homeVideoFragment;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The pixel offset is dropped; only the fractional offset reaches the fragment.
        HomeVideoFragment._access$onSlideshowPageScrolled(this.fragment, position, positionOffset);
    }

    @Override
    public final void onPageSelected(int position) {
        HomeVideoFragment._access$onSlideshowPageSelected(this.fragment, position);
    }
}
