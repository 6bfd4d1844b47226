package app.teasers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ext2.resizeAndLoad
import app.home.ContentClickListener
import com.ldf.gulli.view.databinding.HomeSlideshowItemBinding
import com.ldf.solrevex.view.domain.model.Teaser

/**
 * Lists teasers as images; a tap hands the teaser and its position to [onClickListener] through
 * [ContentClickListener]'s teaser branch.
 */
class TeaserAdapter(
    private val fragment: Fragment,
    private val items: List<Teaser>,
    val onClickListener: (teaser: Teaser, position: Int) -> Unit
) : RecyclerView.Adapter<TeaserAdapter.TeaserViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeaserViewHolder =
        TeaserViewHolder(HomeSlideshowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TeaserViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class TeaserViewHolder(private val binding: HomeSlideshowItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(teaser: Teaser) {
            binding.root.setOnClickListener(ContentClickListener(this@TeaserAdapter, teaser, this, TYPE))
            binding.image.resizeAndLoad(fragment, teaser.image)
        }
    }

    private companion object {
        /** Any type that ContentClickListener does not list reaches its teaser branch. */
        const val TYPE = -1
    }
}
