/*
 * Binds a horizontal game card. The root takes the item's size, and the image takes its own
 * imageWidth by imageHeight. The title, the sticker and a resized image43 URL come from the game.
 */
package app.ui.viewholder

import androidx.fragment.app.Fragment
import app.billing.AppConfig
import app.blocks.ContentItem
import app.blocks.GameHorizontalItem
import app.ext2.load
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.ItemGameHorizontalBinding
import com.ldf.gulli.view.domain.enums.ContentType

class GameHorizontalViewHolder(private val binding: ItemGameHorizontalBinding) :
    BlockAdapter.BlockViewHolder(binding.root) {
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        if (viewItem !is GameHorizontalItem) return
        // The click listener gets the item, its content type and this holder.
        binding.root.setOnClickListener(ItemClickListener(listener, viewItem, contentType, this, 6))

        binding.root.layoutParams.apply {
            height = viewItem.height
            width = viewItem.width
        }.also {
            binding.root.layoutParams = it
        }

        binding.image.layoutParams.apply {
            height = (viewItem as GameHorizontalItem).imageHeight
            width = viewItem.imageWidth
        }.also {
            binding.image.layoutParams = it
        }

        val game = (viewItem as GameHorizontalItem).content

        binding.tvTitle.text = game.name

        // The load runs only when image is non-empty; the URL it requests is image43, resized to
        // the image view's size.
        if (!game.image.isNullOrEmpty()) {
            binding.image.load(
                fragment,
                AppConfig.getResizedImageUrl(
                    game.image43,
                    viewItem.imageWidth,
                    viewItem.imageHeight,
                ),
                10,
            )
        }

        // The sticker is hidden when its text is null or empty.
        binding.sticker.visibleIf(!game.sticker.isNullOrEmpty())
        binding.sticker.text = game.sticker
    }
}
