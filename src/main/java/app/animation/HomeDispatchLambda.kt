package app.animation

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext2.enableCollapsingScroll
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.presentation.ui.home.profile.notconnected.HomeProfileNotConnectedFragment
import com.ldf.gulli.view.presentation.ui.home.video.HomeVideoFragment

/**
 * The home tabs' cases (0 and 1) of [DispatchLambda], run against the captured [target]: the
 * not-connected profile tab's age icon, and the video home's reset to its top after an age or
 * profile change.
 */
class HomeDispatchLambda(@JvmField val target: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        val target = this.target
        return when (caseId) {
            0 -> {
                (target as HomeProfileNotConnectedFragment).binding.btnAge.setImageResource((o as AgeView).icon)
                Unit
            }
            else -> {
                val fragment = target as HomeVideoFragment
                fragment.viewModel.clearViewState()
                fragment.adapter.clearNestedRecyclerViewStates()
                fragment.totalScrollY = 0
                fragment.slideshow.currentItem = 0
                fragment.toolbarScrim.alpha = 0F
                fragment.lastSlideshowPosition = 0
                fragment.toolbar.setBackgroundColor(Color.TRANSPARENT)
                // The expand is not animated, so the app bar is fully open at once.
                fragment.appBarLayout.setExpanded(true, false)
                fragment.appBarLayout.enableCollapsingScroll(true)
                // Swapping in a new LayoutManager drops the old scroll state, and scrolling to 0
                // makes the list start at the top along with the rest of this reset.
                fragment.recyclerView.layoutManager = LinearLayoutManager(fragment.context)
                fragment.recyclerView.layoutManager?.scrollToPosition(0)
                Unit
            }
        }
    }
}
