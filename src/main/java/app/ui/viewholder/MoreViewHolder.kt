/*
 * Binds a "more" tile: the whole root becomes clickable through a ClickHandler tied to the
 * listener. The root's height comes from the item, for any ContentItem type.
 */
package app.ui.viewholder

import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.ui.click.ClickHandler
import com.ldf.gulli.view.databinding.ItemMoreBinding
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContentType

class MoreViewHolder(
    private val binding: ItemMoreBinding,
) : BlockAdapter.BlockViewHolder(binding.root) {

    lateinit var blockType: BlockType

    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        binding.root.setOnClickListener(ClickHandler(3, this, listener))
        binding.root.apply {
            // Writing the params back through the setter makes the view request a new layout with
            // the updated height.
            layoutParams = layoutParams.apply {
                height = viewItem.height
            }
        }
    }
}
