/*
 * Animation update listener whose type picks what each frame does with its two targets. Type 0
 * moves a ShadowDrawable's interpolation toward zero and sets that drawable as a view's
 * background. Type 1 copies the animated elevation to a ShadowDrawable, and also to the
 * AppBarLayout's drawable v when v is a ShadowDrawable. Type 2 forwards the frame to a
 * MultiAdapter. Any other type copies a Rect into a BoundsHolder's bounds.
 */
package app.player.ads;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

import app.adapter.MultiAdapter;
import app.shadow.ShadowDrawable;
import app.ui.support.StringFormatter;
import app.ui.support.ViewCompatConstants;
import app.viewutil.BoundsHolder;
import app.viewutil.KeyboardUtils;

public final class PlayingState implements ValueAnimator.AnimatorUpdateListener {
  public final int type;
  public final Object first;
  public final Object second;

  public PlayingState(int type, Object first, Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override  // android.animation.ValueAnimator$AnimatorUpdateListener
  public final void onAnimationUpdate(ValueAnimator animation) {
    switch (type) {
      case 0: {
        // Runs from 1 at the start to 0 at the end. For example, a fraction of 0.25 gives 0.75.
        float alphaFactor = 1.0F - animation.getAnimatedFraction();
        ShadowDrawable drawable = (ShadowDrawable) this.first;
        drawable.setInterpolation(alphaFactor);
        int overScrollMode = ViewCompatConstants.OVER_SCROLL_ALWAYS;
        ((View) this.second).setBackground(drawable);
        ((View) this.second).setAlpha(1.0F);
        break;
      }
      case 1: {
        int i = AppBarLayout.z;
        AppBarLayout appBarLayout = (AppBarLayout) this.second;
        appBarLayout.getClass();
        // The animator must produce Float values; any other value type fails this cast.
        float newElevation = (float) (Float) animation.getAnimatedValue();
        ((ShadowDrawable) this.first).setElevation(newElevation);
        Drawable readyBg = appBarLayout.v;
        if (readyBg instanceof ShadowDrawable) {
          ((ShadowDrawable) readyBg).setElevation(newElevation);
        }
        // Any entry in r leads to a thrown exception, so this path expects r to be empty.
        Iterator listener = appBarLayout.r.iterator();
        if (listener.hasNext()) {
          throw StringFormatter.createException(listener);
        }
        break;
      }
      case 2:
        ((MultiAdapter) this.first).onAnimationUpdate((View) this.second);
        break;
      default:
        KeyboardUtils.setBoundsFromRect(((BoundsHolder) this.first).bounds, (Rect) this.second);
        break;
    }
  }

  /**
   * Shorthand for type 1. Its arguments come as AppBarLayout then drawable, which is the reverse
   * of how first and second are stored.
   */
  public PlayingState(AppBarLayout second, ShadowDrawable first) {
    this.type = 1;
    this.second = second;
    this.first = first;
  }
}
