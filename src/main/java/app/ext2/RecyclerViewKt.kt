package app.ext2

import androidx.recyclerview.widget.A0_2
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns NO_POSITION when there is no layout manager or no snap view.
 */
fun A0_2.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
