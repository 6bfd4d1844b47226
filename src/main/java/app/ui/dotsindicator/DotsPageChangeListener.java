/*
 * Adapts viewpager.OnPageChangeListener scroll events to PageScrollHelper, passing only position
 * and fractional offset. State changes and page selections are ignored; the helper works from
 * scroll progress alone.
 */
package app.ui.dotsindicator;

import viewpager.OnPageChangeListener;

public final class DotsPageChangeListener implements OnPageChangeListener {
    public final PageScrollHelper indicator;

    public DotsPageChangeListener(PageScrollHelper scrollHelper) {
        this.indicator = scrollHelper;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        this.indicator.onPageScrolled(i, f);
    }

    @Override
    public final void onPageSelected(int i) {
    }
}
