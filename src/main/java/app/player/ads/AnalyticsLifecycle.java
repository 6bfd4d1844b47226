/*
 * Animator listener that sets field i of the given b_2 object to null when an animation ends. Type
 * 0 and every other type do this alike, so the type value does not change the outcome.
 */
package app.player.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.search.b_2;

public final class AnalyticsLifecycle extends AnimatorListenerAdapter {
    public final int type;
    public final b_2 behavior;

    public AnalyticsLifecycle(b_2 behavior, int type) {
        this.type = type;
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                behavior.i = null;
                return;
            default:
                behavior.i = null;
                return;
        }
    }
}
