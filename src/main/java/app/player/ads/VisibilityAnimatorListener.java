/*
 * Animator listener whose type selects the work done with two targets. Type 0 hides a view at the
 * end and then starts an AnimatorSet. Type 1 sets a circular-reveal overlay drawable at start and
 * clears it at the end. Type 2 forwards start, end and cancel to a ViewAnimationListener. Type 3
 * sets a TopHeroViewHolder's fraction to 1 and dispatches the end. Type 4 tracks started
 * animators. Any other type closes a drawer and sets its scrim colour.
 */
package app.player.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.collection.AnimatorList;
import app.drawer.DrawerHost;
import app.reveal.CircularRevealHolder;
import app.transition.AnimatorHolder;
import app.ui.support.AnimationDispatcher;
import app.ui.viewholder.TopHeroViewHolder;
import app.ui.support.ViewAnimationListener;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object first;
    public final Object second;

    public VisibilityAnimatorListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Object obj = this.first;
        Object obj2 = this.second;
        // Only type 2 acts on cancel. Every other type falls back to AnimatorListenerAdapter's
        // empty default.
        switch (this.type) {
            case 2:
                ((ViewAnimationListener) obj2).onAnimationCancel((View) obj);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 0:
                ((View) obj2).setVisibility(8);
                ((AnimatorSet) obj).start();
                return;
            case 1:
                ((CircularRevealHolder) obj2).setCircularRevealOverlayDrawable(null);
                return;
            case 2:
                ((ViewAnimationListener) obj).onAnimationEnd((View) obj2);
                return;
            case 3:
                TopHeroViewHolder d = (TopHeroViewHolder) obj;
                // Fraction is forced to 1 before the end is dispatched, so the end handling sees
                // the finished value even when the animation was cancelled.
                d.setFraction(1.0f);
                AnimationDispatcher.dispatchAnimationEnd((View) obj2, d);
                return;
            case 4:
                ((AnimatorList) obj2).remove(animation);
                ((AnimatorHolder) obj).animators.remove(animation);
                return;
            default:
                View view = (View) obj2;
                DrawerHost drawerHost = (DrawerHost) obj;
                drawerHost.closeDrawer(view, false);
                drawerHost.setScrimColor(-1728053248);
                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.type) {
            case 1:
                ((CircularRevealHolder) obj2).setCircularRevealOverlayDrawable((Drawable) obj);
                return;
            case 2:
                ((ViewAnimationListener) obj).onAnimationStart((View) obj2);
                return;
            case 4:
                ((AnimatorHolder) obj).animators.add(animation);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }

    // same as the other constructor, with the two targets given in reverse order
    public VisibilityAnimatorListener(int type, Object second, Object first, boolean reversed) {
        this.type = type;
        this.second = second;
        this.first = first;
    }
}
