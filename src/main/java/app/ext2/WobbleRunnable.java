/*
 * Runnable that calls wobble on a view with the opposite of its stored scale.
 */
package app.ext2;

import android.view.View;

public final class WobbleRunnable implements Runnable {
    public final View view;
    public final float scale;
    public final long durationMillis;

    public WobbleRunnable(View view, float scale, long durationMillis) {
        this.view = view;
        this.scale = scale;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void run() {
        // Alternate between the two wobble scales
        float nextScale = this.scale == 0.8f ? 1.1f : 0.8f;
        // A stored scale of exactly 0.8 gives 1.1; any other value, such as 1.1, gives 0.8, which
        // is passed for both scale arguments.
        ViewExtensionsKtKt.wobble(view, nextScale, this.scale == 0.8f ? 1.1f : 0.8f, this.durationMillis);
    }
}
