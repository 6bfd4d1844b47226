/*
 * Callbacks for a view's animation start, end and cancel, each receiving that view.
 */
package app.ui.support;

import android.view.View;

public interface ViewAnimationListener {

  void onAnimationCancel(View view);

  void onAnimationEnd(View view);

  void onAnimationStart(View view);
}
