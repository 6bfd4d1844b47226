/*
 * Binds an audio playlist block to a card. It sizes the image, loads a resized picture, sets the
 * title and gradient, and routes card clicks to ContentClickListener with kind 5.
 */
package app.ui.viewholder

import app.billing.AppConfig
import app.blocks.AudioPlaylistXlBlock
import app.blocks.TypedItem
import app.ext2.load
import app.home.ContentClickListener
import app.ui.color
import com.ldf.gulli.view.databinding.ItemPlaylistXlBinding

class PlaylistXlViewHolder(
    val adapter: ContentAdapter,
    val binding: ItemPlaylistXlBinding
) : ContentAdapter.BaseHolder(binding.root) {

    override fun bind(viewItem: TypedItem) {
        // Items of any other type are left unbound.
        if (viewItem is AudioPlaylistXlBlock) {
            binding.root.setOnClickListener(ContentClickListener(adapter, viewItem, this, 5))

            with(binding.image) {
                val layoutParams = layoutParams
                layoutParams.width = viewItem.width
                // The height is three quarters of the width, truncated: a width of 333 gives a
                // height of 249.
                layoutParams.height = (viewItem.width * 0.75).toInt()
                setLayoutParams(layoutParams)
            }

            with(viewItem.playlist) {
                // The image is requested at the same size the view was given, so the URL
                // dimensions match the layout.
                binding.image.load(
                    adapter.fragment,
                    AppConfig.getResizedImageUrl(
                        image,
                        viewItem.width,
                        (viewItem.width * 0.75).toInt()
                    )
                )
                binding.tvTitle.text = name


            }
            binding.content.setGradientColors(
                itemView.context.color(viewItem.playlist.startColor),
                itemView.context.color(viewItem.playlist.endColor)
            )
        }


    }
}
