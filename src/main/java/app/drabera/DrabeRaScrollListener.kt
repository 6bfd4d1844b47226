/*
 * Ties the age carousel's scrolling to the fragment's feedback. Each scroll step recomputes the
 * snapped position, and a change of position plays a tick sound. The same step drives the Lottie
 * icon and the background from the fraction scrolled. When scrolling stops, the progress tint
 * takes the start color of the current age.
 */
package app.drabera

import androidx.recyclerview.widget.RecyclerView
import app.ext2.NumberUtils
import app.ext2.getSnapPosition
import app.sound.SoundType
import com.ldf.gulli.view.databinding.FragmentDrabeRaBinding
import com.ldf.gulli.view.domain.enums.AgeView
import com.ldf.gulli.view.presentation.ui.drabera.DrabeRaFragment

class DrabeRaScrollListener(private val fragment: DrabeRaFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE)
            // The tint is skipped while the fragment is detached, because context is then null and
            // getColor is never called.
            fragment.context?.getColor(AgeView.entries[fragment.currentPosition].startColor)
                ?.let(fragment::setProgressTint)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // The tick plays only when the snapped item changes, not on every pixel scrolled.
        val newPosition = fragment.snapHelper.getSnapPosition(recyclerView)
        if (newPosition != fragment.currentPosition) {
            fragment.currentPosition = newPosition
            fragment.soundBoard.play(SoundType.AGE_SELECTOR_TICK)
        }

        // Subtracting one child's width leaves the offset reached at the last item; with a range
        // of 3000 and 300-wide items, maxScroll is 2700, and an offset of 1350 gives about 0.5.
        val maxScroll = (recyclerView.computeHorizontalScrollRange() - recyclerView.getChildAt(0).measuredWidth).toFloat()
        val currentScroll = recyclerView.computeHorizontalScrollOffset()
        val normalizedProgress = NumberUtils.normalized(currentScroll, 0f, maxScroll)

        (fragment.binding as FragmentDrabeRaBinding).lottieIcon.setProgress(normalizedProgress)
        fragment.updateBackground(normalizedProgress)
    }
}
