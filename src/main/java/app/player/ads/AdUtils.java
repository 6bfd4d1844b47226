/*
 * Touch listener that consumes every touch it gets by returning true, so the touched view's own
 * onTouchEvent handling does not run.
 */
package app.player.ads;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class AdUtils implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = SearchView.D;
        return true;
    }
}
