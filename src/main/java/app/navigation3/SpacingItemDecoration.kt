/*
 * Adds horizontal gaps around carousel items: ten dp on the outer edges and spacing shared between
 * neighbours.
 */
package app.navigation3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.toPx

@Suppress("PropertyName")
class SpacingItemDecoration(spacingDP: Int) : RecyclerView.ItemDecoration() {
    /**
     * The spacing is converted once at construction, so every offset below is in pixels.
     */
    private val spacing = spacingDP.toPx

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Items that are not yet placed report RecyclerView.NO_POSITION, which is -1.
        val pos = parent.getChildAdapterPosition(view)

        when (pos) {
            0 -> {
                outRect.left = 10.toPx
                outRect.right = spacing
            }
            (parent.adapter?.itemCount ?: 0) - 1 -> {
                outRect.left = spacing
                outRect.right = 10.toPx
            }
            else -> {
                // Middle items split the spacing. For example, if spacing is 60 px and 5.toPx is
                // 15, each side gets 45 px.
                outRect.left = (spacing / 2) + 5.toPx
                outRect.right = (spacing / 2) + 5.toPx
            }
        }
    }
}
