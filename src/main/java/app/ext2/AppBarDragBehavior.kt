/*
 * Drag callback whose canDrag answer is the flag fixed at construction.
 */
package app.ext2

import com.google.android.material.appbar.AppBarLayout

class AppBarDragBehavior(val draggable: Boolean): AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = draggable
}
