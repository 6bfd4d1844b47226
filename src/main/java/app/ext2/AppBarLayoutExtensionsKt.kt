/*
 * Attaches that drag callback to the app bar's coordinator behavior, and installs a default
 * behavior first when none is set.
 */
package app.ext2

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.enableCollapsingScroll(draggable: Boolean) {
    val layoutParams = layoutParams as CoordinatorLayout.LayoutParams
    // The cast throws unless the app bar's layout params are coordinator layout params.
    if(layoutParams.behavior == null) layoutParams.behavior = AppBarLayout.Behavior()
    (layoutParams.behavior as AppBarLayout.Behavior?)?.setDragCallback(AppBarDragBehavior(draggable))
}
