/*
 * Static factories for the listeners that drive a scrim's closing animation, each bound to the
 * given ScrimController, plus the alpha channel taken from a fixed packed colour.
 */
package app.base.state;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import app.animation.AnimatorUpdateDispatcher;
import app.player.ads.VisibilityAnimatorListener;

public abstract class ScrimAnimations {

    /**
     * Color.alpha reads only the top byte of the packed colour int, so scrimAlpha lies between 0
     * and 255.
     */
    public static final int scrimAlpha = Color.alpha(-1728053248);

    public static Animator.AnimatorListener getScrimCloseAnimatorListener(ScrimController controller, View view) {
        return new VisibilityAnimatorListener(5, controller, view, false);
    }

    public static ValueAnimator.AnimatorUpdateListener getScrimCloseAnimatorUpdateListener(ScrimController controller) {
        return new AnimatorUpdateDispatcher(controller, 7);
    }
}
