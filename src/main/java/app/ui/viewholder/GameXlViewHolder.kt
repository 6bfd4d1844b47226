/*
 * Binds an extra-large game card. It applies the item's layout, wires a content click listener and
 * loads the game's image43 picture resized to the item's imageWidth and height.
 */
package app.ui.viewholder

import app.blocks.GameXlItem
import app.blocks.TypedItem
import app.home.ContentClickListener
import app.ext2.load
import app.billing.AppConfig
import com.ldf.gulli.view.databinding.ItemGameXlBinding

class GameXlViewHolder(
    private val adapter: ContentAdapter,
    private val binding: ItemGameXlBinding
) : ContentAdapter.BaseHolder(binding.root) {

    override fun bind(viewItem: TypedItem) {
        // An item that is not a GameXlItem returns early and leaves the holder unbound.
        val item = viewItem as? GameXlItem ?: return
        binding.applyItemLayout(viewItem)

        binding.root.setOnClickListener(ContentClickListener(adapter, item, this, 7))
        binding.image.load(
            adapter.fragment,
            AppConfig.getResizedImageUrl(item.game.image43, item.imageWidth, item.height),
            10
        )
    }
}
