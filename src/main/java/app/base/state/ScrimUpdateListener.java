/*
 * Animator update listener that forwards each animated float to ScrimController.applyScrim,
 * together with the fixed amount chosen at construction.
 */
package app.base.state;

import android.animation.ValueAnimator;

public final class ScrimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ScrimController controller;

    public final float amount;

    public ScrimUpdateListener(ScrimController scrimController, float f) {
        this.controller = scrimController;
        this.amount = f;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator yields Float values, as ValueAnimator.ofFloat does; an
        // animator of any other type would throw ClassCastException here.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int[] stateSet = ScrimController.STATE_SET;
        this.controller.applyScrim(floatValue, this.amount);
    }
}
