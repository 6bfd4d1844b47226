/*
 * Object with two separate roles, chosen by what target holds. As a ListenerSet event, it passes
 * target as an EventTime, both ints and each listener to DefaultAnalyticsCollector.J. As an insets
 * listener, it sets target's left and right margins from the system window insets plus the two
 * ints.
 */
package app.player.ads;

import app.ui.support.WindowInsetsListener;
import app.ui.support.WindowInsetsWrapper;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.search.SearchView;

public final class SearchViewModel implements WindowInsetsListener, ListenerSet.Event {
    /**
     * Only one role fits a given target, and calling the other role's method fails the cast.
     */
    public final Object target;
    public final int leftInset;
    public final int rightInset;

    public SearchViewModel(int i, int i2, Object obj) {
        target = obj;
        leftInset = i;
        rightInset = i2;
    }


    @Override
    public void invoke(Object obj) {
        AnalyticsListener listener = (AnalyticsListener) obj;
        DefaultAnalyticsCollector.J((AnalyticsListener.EventTime) target, leftInset, rightInset, listener);
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        int i = SearchView.D;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) target;
        // For example, a system left inset of 24 and a leftInset of 16 give a leftMargin of 40.
        // The params are changed in place and no layout is requested here.
        params.leftMargin = insets.getSystemWindowInsetLeft() + leftInset;
        params.rightMargin = insets.getSystemWindowInsetRight() + rightInset;
        return insets;
    }
}
