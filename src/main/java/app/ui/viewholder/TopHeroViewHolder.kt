/*
 * Binds a ranked hero tile. Clicks go through ItemClickListener, and the root takes the item's
 * height. The position is drawn with the item's shader when one exists. The program image gets its
 * own imageWidth and imageHeight instead of the root's size.
 */
package app.ui.viewholder

import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.blocks.TopHeroItem
import app.ui.gone
import com.ldf.gulli.view.databinding.TopHeroItemBinding
import com.ldf.gulli.view.domain.enums.ContentType

class TopHeroViewHolder(
    private val binding: TopHeroItemBinding,
) : BlockAdapter.BlockViewHolder(binding.root) {

    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        if (viewItem !is TopHeroItem) return
        binding.root.setOnClickListener(
            ItemClickListener(
                listener,
                viewItem,
                contentType,
                this@TopHeroViewHolder,
                11
            )
        )
        binding.root.apply {
            layoutParams = layoutParams.apply {
                height = viewItem.height
            }
        }

        // With a null shader, the position text is not set and the view is hidden instead.
        viewItem.shader?.let {
            binding.tvPosition.setText(viewItem.position, it)
        } ?: run {
            binding.tvPosition.gone()
        }
        binding.ivTopHero.setProgram(
            fragment,
            viewItem.content,
            height = viewItem.imageHeight,
            width = viewItem.imageWidth,
        )
    }
}
