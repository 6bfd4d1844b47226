/*
 * Shows a list of contents as image slides in a RecyclerView, one view holder per content. Only
 * contents that are teasers get an image and a click handler. A click goes through a
 * ContentClickListener with code 0, which calls onClickListener with the teaser and the holder's
 * adapter position.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ext2.resizeAndLoad
import com.ldf.gulli.view.databinding.HomeVideoSlideshowItemBinding
import com.ldf.gulli.view.domain.model.Content
import com.ldf.solrevex.view.domain.model.Teaser

/**
 * Adapter for the video slideshow
 *
 * @param onClickListener Lambda for clicking on a content
 */
class HomeSlideshowAdapter(
        val fragment: Fragment,
        val items: List<Content>,
        val onClickListener: (content: Content, position: Int) -> Unit)
    : RecyclerView.Adapter<HomeSlideshowAdapter.SlideshowViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: SlideshowViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideshowViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = HomeVideoSlideshowItemBinding.inflate(inflater, parent, false)
        return SlideshowViewHolder(binding)
    }

    inner class SlideshowViewHolder(private val binding: HomeVideoSlideshowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Content that is not a Teaser is skipped: this call loads no image and sets no click
         * listener for it.
         */
        fun bind(content: Content) {
            (content as? Teaser)?.let { teaser ->
                binding.root.setOnClickListener(ContentClickListener(this@HomeSlideshowAdapter, teaser, this, 0))
                binding.image.resizeAndLoad(fragment, teaser.image)
            }
        }
    }
}
