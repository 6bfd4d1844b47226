/*
 * Animator listener for a SearchBar transition whose effects depend on the type. Type 0 makes the
 * bar INVISIBLE (4), which keeps its layout space, when the animation starts, and clears flag f on
 * the b_2 object when it ends. Any other type stops the bar's load animation at start, then makes
 * the bar VISIBLE (0) and clears flag g at the end.
 */
package app.player.ads;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.search.SearchBar;
import com.google.android.material.search.b_2;

public final class CommonContext extends AnimatorListenerAdapter {
    public final b_2 behavior;
    public final SearchBar searchBar;
    public final int type;

    public CommonContext(b_2 behavior, SearchBar searchBar, int type) {
        this.type = type;
        this.behavior = behavior;
        this.searchBar = searchBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                behavior.f = false;
                return;
            default:
                this.searchBar.setVisibility(0);
                behavior.g = false;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (type) {
            case 0:
                this.searchBar.setVisibility(4);
                return;
            default:
                this.searchBar.stopOnLoadAnimation();
                return;
        }
    }
}
