/*
 * Animation update listener that, on each frame, blends a corner radius between the start and end
 * values by the animator's fraction. It then hands that radius and the fixed bounds Rect to the
 * host's clipper.
 */
package app.player.ads;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import app.animation.Interpolators;

public final class ClipBoundsUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ClipBoundsHost host;
    public final float startCornerRadius;
    public final float endCornerRadius;
    public final Rect bounds;

    public ClipBoundsUpdater(ClipBoundsHost clipBoundsHost, float f, float f2, Rect rect) {
        this.host = clipBoundsHost;
        this.startCornerRadius = f;
        this.endCornerRadius = f2;
        this.bounds = rect;
    }

    @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        ClipBoundsHost clipBoundsHost = this.host;
        // Fails fast with a NullPointerException when no host was given.
        clipBoundsHost.getClass();
        // getAnimatedFraction already reflects the animator's interpolator, so that interpolator
        // shapes how the radius moves.
        float fraction = animator.getAnimatedFraction();
        float cornerRadius = Interpolators.lerp(this.startCornerRadius, this.endCornerRadius, fraction);
        clipBoundsHost.clipper.updateClipBoundsAndCornerRadius(this.bounds, cornerRadius);
    }
}
