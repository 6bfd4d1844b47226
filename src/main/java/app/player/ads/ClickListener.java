/*
 * TextWatcher that acts only in onTextChanged; afterTextChanged and beforeTextChanged do nothing
 * for any type. Type 0 treats the container as a material SearchView and shows its view k while
 * text is present. Any other type treats the container as an AppCompat SearchView and refreshes
 * several of its views from the current query text. A container of the wrong class for its type
 * fails the cast on the first text change.
 */
package app.player.ads;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;

import com.google.android.material.search.SearchView;

public final class ClickListener implements TextWatcher {
    public final ViewGroup container;
    public final int type;

    public ClickListener(ViewGroup container, int type) {
        this.type = type;
        this.container = container;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (type) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (type) {
            case 0:
                ((SearchView)container).k.setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
            default:
                androidx.appcompat.widget.SearchView searchView = (androidx.appcompat.widget.SearchView) container;
                // The emptiness test uses the text read from p and stored into e0, not the passed
                // charSequence.
                boolean isEmpty = TextUtils.isEmpty(searchView.e0 = searchView.p.getText());
                searchView.r(!isEmpty);
                int i4 = 8;
                // u is hidden and w is shown only when d0 is set, Q is clear and the text is
                // empty. In every other case w stays GONE (8).
                if (searchView.d0 && !searchView.Q && isEmpty) {
                    searchView.u.setVisibility(8);
                    i4 = 0;
                }
                searchView.w.setVisibility(i4);
                searchView.n();
                searchView.q();
                charSequence.toString();
                return;
        }
    }
}
