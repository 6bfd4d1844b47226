/*
 * Forwards ViewPager2 scroll progress to PageScrollHelper as position plus fractional offset; the
 * pixel offset is dropped and other callbacks keep base behavior.
 */
package app.ui.dotsindicator;

import androidx.viewpager2.widget.ViewPager2;

public final class DotsPageCallback extends ViewPager2.OnPageChangeCallback {
    public final PageScrollHelper indicator;

    public DotsPageCallback(PageScrollHelper scrollHelper) {
        this.indicator = scrollHelper;
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        this.indicator.onPageScrolled(i, f);
    }
}
