/*
 * A LinearLayoutManager whose smoothScrollToPosition runs a CenterSmoothScroller aimed at the
 * requested position instead of the default scroller.
 */
package com.ldf.solrevex.view.util.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import scroll.CenterSmoothScroller

class CenterLayoutManager(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context).apply {
            // The target must be set before startSmoothScroll hands the scroller to the
            // RecyclerView.
            targetPosition = position
        }
        startSmoothScroll(smoothScroller)
    }
}
