/*
 * Displays the slideshow teasers in a RecyclerView. Each view holder's image is sized once at
 * creation to the full screen width with a 4:3 ratio. On bind, the holder loads the teaser image
 * and forwards clicks, with the teaser and holder, to the callback. Item diffing is done by
 * ColorDiffCallback.
 */
package app.home.audio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ext2.resizeAndLoad
import app.ui.classiccolor.ColorDiffCallback
import com.ldf.gulli.view.databinding.HomeSlideshowItemBinding
import com.ldf.solrevex.view.domain.model.Teaser

class SlideshowAdapter(
    private val fragment: Fragment,
    private val onClickListener: (Teaser, SlideshowAdapter.SlideshowViewHolder) -> Unit
) : ListAdapter<Teaser, SlideshowAdapter.SlideshowViewHolder>(ColorDiffCallback(8)) {

    /**
     * An inner class, so bind can reach the adapter's fragment and click callback.
     */
    inner class SlideshowViewHolder(val binding: HomeSlideshowItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(item: Teaser) {
            // The fragment is passed to resizeAndLoad on every bind.
            binding.image.resizeAndLoad(fragment, item.image)
            // Each bind replaces the previous listener, so a recycled holder reports its current
            // teaser.
            binding.root.setOnClickListener {
                onClickListener.invoke(item, this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideshowViewHolder {
        val binding = HomeSlideshowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val ctx = binding.root.context
        val sw = app.ui.getScreenWidth(ctx)
        // Slides use a 4:3 ratio over the full screen width
        val height = (sw * 3) / 4

        binding.image.updateLayoutParams {
            this.height = height
            width = sw
        }
        return SlideshowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SlideshowViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
