/*
 * Runnable that performs one of four SearchView actions, chosen by the type given at construction.
 * Type 0 clears focus from the view in field j, moves focus to t when t exists, and hides the
 * keyboard. Type 1 focuses j and shows the keyboard. Type 2 calls show. Any other type requests
 * focus and the keyboard only when flag x is set.
 */
package app.player.ads;

import android.view.View;

import com.google.android.material.search.SearchView;

import app.viewutil.KeyboardUtils;

public final class BlockClickListener implements Runnable {
    public final SearchView searchView;
    public final int type;

    public BlockClickListener(SearchView searchView, int i) {
        this.type = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                SearchView searchView = this.searchView;
                View inputView = searchView.j;
                // Focus is cleared from j before t is asked to take it, and t is asked only when
                // it is non-null.
                inputView.clearFocus();
                View v = searchView.t;
                if (v != null) {
                    v.requestFocus();
                }
                KeyboardUtils.hideKeyboard(inputView, searchView.z);
                return;
            case 1:
                SearchView searchView2 = this.searchView;
                // The accessibility event (type 8, a view-focused event) is sent only when the
                // focus request actually succeeded.
                if (searchView2.j.requestFocus()) {
                    searchView2.j.sendAccessibilityEvent(8);
                }
                KeyboardUtils.showKeyboard(searchView2.j, searchView2.z);
                return;
            case 2:
                this.searchView.show();
                return;
            default:
                SearchView searchView3 = this.searchView;
                if (searchView3.x) {
                    searchView3.requestFocusAndShowKeyboard();
                    return;
                }
                return;
        }
    }
}
