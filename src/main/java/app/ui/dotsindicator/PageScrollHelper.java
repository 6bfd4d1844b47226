/*
 * Turns raw pager progress into calls naming the current page, the next page and the fraction
 * between them, and resets dots skipped over by a jump. lastPosition and lastNextPosition remember
 * the previous pair, starting at -1 so the first call resets nothing.
 */
package app.ui.dotsindicator;

import app.ranges.IntRange;
import app.ranges.RangesKt;

public abstract class PageScrollHelper {
    public int lastNextPosition = -1;
    public int lastPosition = -1;

    public abstract int getPageCount$viewpagerdotsindicator_release();

    public abstract void onPageScrolled$viewpagerdotsindicator_release(int position, int nextPosition, float offset);

    public abstract void resetPosition$viewpagerdotsindicator_release(int position);

    public final void onPageScrolled(int position, float positionOffset) {
        float progress = ((float) position) + positionOffset;
        final float pageCount = (float) (getPageCount$viewpagerdotsindicator_release() - 1);
        // On the last page, step back slightly so a next position still exists.
        if (progress == pageCount) {
            // With 3 pages the last index is 2; progress 2.0 becomes 1.9999, giving pages 1 and 2
            // at offset 0.9999. With one page, progress 0 drops to -0.0001, n is 1, above 0, so
            // nothing is reported.
            progress -= (float) 10E-5;
        }
        final int i = (int) progress;
        final float f = progress % ((float) 1);
        int n = i + 1;
        if (!(((float) n) > pageCount) && i != -1) {
            onPageScrolled$viewpagerdotsindicator_release(i, n, f);
            if (lastPosition != -1) {
                if (i > lastPosition) {
                    for (int i2 : RangesKt.until(lastPosition, i)) {
                        resetPosition$viewpagerdotsindicator_release(i2);
                    }
                }
                if (n < lastNextPosition) {
                    resetPosition$viewpagerdotsindicator_release(lastNextPosition);
                    for (int i3 : new IntRange(i + 2, lastNextPosition, 1)) {
                        resetPosition$viewpagerdotsindicator_release(i3);
                    }
                }
            }
            lastPosition = i;
            lastNextPosition = n;
        }
    }
}
