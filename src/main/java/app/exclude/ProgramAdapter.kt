/*
 * Shows each ExcludeProgramItemView as a tappable tile that loads the program image and marks
 * excluded items with an overlay and a slight shrink. A tap flips the excluded flag directly on
 * the item object in the current list, so the new state lives in those objects rather than in a
 * resubmitted list. The holder's animating flag keeps a scale animation that is already running
 * from being restarted by further taps.
 */
package app.exclude

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ext2.resizeAndLoad
import app.ui.classiccolor.ColorDiffCallback
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.ExcludeProgramItemBinding

class ProgramAdapter(private val fragment: Fragment) :
    ListAdapter<ExcludeProgramItemView, ProgramAdapter.ViewHolder>(ColorDiffCallback(2)) {

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ExcludeProgramItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            ),
        )

    inner class ViewHolder(val binding: ExcludeProgramItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // True between an animation's start and end actions, and reset on every non-animated
        // update.
        @JvmField var animating = false

        private fun updateExcluded(excluded: Boolean, animate: Boolean) {
            binding.excludedOverlay.visibleIf(excluded)
            // Excluded tiles scale to 0.95, so a 200-pixel tile shrinks to 190 pixels, while
            // included tiles return to full size.
            val scale = if (excluded) 0.95f else 1.0f

            // A tap during a running animation takes the else branch, which cancels the animation
            // and snaps the tile to its final scale.
            if (animate && !animating) {
                binding.root.animate()
                    .scaleX(scale).scaleY(scale)
                    .setDuration(400)
                    .setInterpolator(OvershootInterpolator(12f))
                    .withStartAction { animating = true }
                    .withEndAction { animating = false }
                    .start()
            } else {
                // Cancelling first stops a running animation from overriding the scale set below,
                // which matters when a recycled holder is rebound.
                binding.root.animate().cancel()
                animating = false
                binding.root.scaleX = scale
                binding.root.scaleY = scale
            }
        }

        fun bind(item: ExcludeProgramItemView) {
            binding.image.resizeAndLoad(fragment, item.program.image, radius = 10)
            // Binding never animates, so recycled views appear at their final scale at once.
            updateExcluded(item.excluded, false)
            binding.root.setOnClickListener {
                item.excluded = !item.excluded
                updateExcluded(item.excluded, true)
            }
        }
    }
}
