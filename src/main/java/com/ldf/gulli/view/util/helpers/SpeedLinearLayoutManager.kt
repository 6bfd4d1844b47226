/*
 * Provides a LinearLayoutManager whose smooth scrolls move at a speed set by speedPerInch instead
 * of the scroller's fixed default. Each smoothScrollToPosition call creates a new scroller aimed
 * at the position and starts it.
 */
package com.ldf.gulli.view.util.helpers

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedLinearLayoutManager(private val context: Context, orientation: Int, reverseLayout: Boolean, val speedPerInch: Float = 25f) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // Smooth scroller whose speed follows speedPerInch
        val linearSmoothScroller =
            object : LinearSmoothScroller(context) {
                // This returns milliseconds per pixel. At densityDpi 480 with the default of 25,
                // that is 25/480 ≈ 0.052 ms per pixel, so a larger speedPerInch gives a slower
                // scroll.
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                    speedPerInch / displayMetrics.densityDpi
            }
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
