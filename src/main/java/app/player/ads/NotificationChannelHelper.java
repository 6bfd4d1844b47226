/*
 * Click listener that maps the type to one SearchView action. Type 0 hides the view. Type 1 clears
 * its text and, when flag x is set, requests focus and shows the keyboard. Any other type shows
 * the view.
 */
package app.player.ads;

import android.view.View;

import com.google.android.material.search.SearchView;

public final class NotificationChannelHelper implements View.OnClickListener {
    public final SearchView searchView;
    public final int type;

    public NotificationChannelHelper(SearchView searchView, int i) {
        this.type = i;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.searchView;
        switch (type) {
            case 0:
                int i = SearchView.D;
                searchView.hide();
                return;
            case 1:
                int i2 = SearchView.D;
                // Text is cleared before focus is requested, so the keyboard opens on an empty
                // field.
                searchView.clearText();
                if (searchView.x) {
                    searchView.requestFocusAndShowKeyboard();
                    return;
                }
                return;
            default:
                int i3 = SearchView.D;
                searchView.show();
                return;
        }
    }
}
