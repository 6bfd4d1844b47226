/*
 * Binds a square game card. The root takes the item's size, and the image becomes a square of side
 * imageWidth. The title, the sticker and a resized imageSquared URL come from the game.
 */
package app.ui.viewholder

import androidx.fragment.app.Fragment
import app.billing.AppConfig
import app.blocks.ContentItem
import app.blocks.GameSquareItem
import app.ext2.load
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.ItemGameVerticalBinding
import com.ldf.gulli.view.domain.enums.ContentType

class GameVerticalViewHolder(private val binding: ItemGameVerticalBinding) :
    BlockAdapter.BlockViewHolder(binding.root) {
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        if (viewItem !is GameSquareItem) return
        binding.root.setOnClickListener(ItemClickListener(listener, viewItem, contentType, this, 5))

        binding.root.layoutParams.apply {
            height = viewItem.height
            width = viewItem.width
        }.also {
            binding.root.layoutParams = it
        }

        // The height also uses imageWidth, which keeps the image square; for example, an
        // imageWidth of 300 gives 300 by 300.
        binding.image.layoutParams.apply {
            width = (viewItem as GameSquareItem).imageWidth
            height = viewItem.imageWidth
        }.also {
            binding.image.layoutParams = it
        }

        val game = (viewItem as GameSquareItem).content

        binding.tvTitle.text = game.name

        // Only a non-empty image triggers a load, which requests imageSquared at imageWidth on
        // both sides.
        if (!game.image.isNullOrEmpty()) {
            binding.image.load(
                fragment,
                AppConfig.getResizedImageUrl(
                    game.imageSquared,
                    viewItem.imageWidth,
                    viewItem.imageWidth,
                ),
                10,
            )
        }
        // Hidden when the sticker text is null or empty.
        binding.sticker.visibleIf(!game.sticker.isNullOrEmpty())
        binding.sticker.text = game.sticker
    }
}
