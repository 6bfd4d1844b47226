/*
 * Window-insets listener for a SearchView with two callbacks. The two-argument form hands the
 * insets to SearchView.a. The padded form pads the view in field g with the left and right system
 * window insets added to its stored start and end padding. Both forms return the insets they
 * received.
 */
package app.player.ads;

import app.ui.support.WindowInsetsListener;
import app.ui.support.WindowInsetsWrapper;

import android.view.View;

import com.google.android.material.search.SearchView;

import app.viewutil.InsetsPadding;
import app.viewutil.KeyboardUtils;
import app.viewutil.PaddedInsetsListener;

public final class SearchViewInsetsListener implements PaddedInsetsListener, WindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets) {
        SearchView.a(searchView, insets);
        return insets;
    }

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets, InsetsPadding padding) {
        View headerLayout = this.searchView.g;
        boolean isRtl = KeyboardUtils.isLayoutRtl(headerLayout);
        // Start and end swap for right-to-left layouts. For example, start 16 and end 8 give a
        // left of 8 and a right of 16 before the insets are added.
        int paddingStart = isRtl ? padding.end : padding.start;
        int paddingEnd = isRtl ? padding.start : padding.end;
        // Top and bottom keep the stored padding, with no insets added.
        headerLayout.setPadding(insets.getSystemWindowInsetLeft() + paddingStart, padding.top, insets.getSystemWindowInsetRight() + paddingEnd, padding.bottom);
        return insets;
    }
}
