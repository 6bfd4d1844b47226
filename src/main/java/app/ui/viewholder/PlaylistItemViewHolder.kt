/*
 * Binds a playlist entry. Only a PlaylistItem is accepted, and root clicks go to the home listener
 * through ItemClickListener. The square image is taken from the wrapped Teaser, Playlist or Live.
 * The image view is then sized to the item's width and height, and an image resized to those same
 * dimensions is requested.
 */
package app.ui.viewholder

import androidx.fragment.app.Fragment
import app.blocks.ContentItem
import app.blocks.PlaylistItem
import app.ext2.load
import app.billing.AppConfig
import com.ldf.gulli.view.databinding.PlaylistItemBinding
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.solrevex.view.domain.model.Live
import com.ldf.solrevex.view.domain.model.Playlist
import com.ldf.solrevex.view.domain.model.Teaser

class PlaylistItemViewHolder(
    private val binding: PlaylistItemBinding,
) : BlockAdapter.BlockViewHolder(binding.root) {
    override fun bind(
        fragment: Fragment,
        viewItem: ContentItem,
        listener: HomeActionListener,
        contentType: ContentType,
    ) {
        // Items of any other type are ignored, leaving the holder as it was last bound.
        if (viewItem !is PlaylistItem) return
        binding.root.setOnClickListener(ItemClickListener(listener, viewItem, contentType, this@PlaylistItemViewHolder, 7))

        // Any other content type yields an empty string, which is still handed to the loader.
        val imageUrl = when (val data = viewItem.content) {
            is Teaser -> data.imageSquared
            is Playlist -> data.imageSquared
            is Live -> data.imageSquared
            else -> ""
        }

        binding.image.apply {
            layoutParams = layoutParams.apply {
                height = viewItem.height
                width = viewItem.width
            }
            load(
                fragment,
                AppConfig.getResizedImageUrl(imageUrl, viewItem.width, viewItem.height),
                10
            )
        }
    }
}
