package app.player2;

import android.view.View;

import androidx.lifecycle.x0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * The mode of the decompiler-merged LayoutChangeListener that ran inside Material's
 * CarouselLayoutManager; the real library sets its own listener, nothing in the app creates this.
 */
public final class LayoutChangeListenerLibraryKinds implements View.OnLayoutChangeListener {

    public final Object target;
    public final int mode;
    public LayoutChangeListenerLibraryKinds(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            default -> {
                CarouselLayoutManager manager = (CarouselLayoutManager) target;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posted rather than run inline, so it executes after the current layout pass.
                    view.post(new x0_2(manager, 8));
                }
            }
        }
    }
}
