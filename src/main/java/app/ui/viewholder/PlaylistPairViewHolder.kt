/*
 * Binds a PlaylistPairBlock into one row of two playlist cards. The left card always shows
 * playlist1, and the right shows playlist2 or is hidden when it is null. Both cards share the
 * block's width and click tracking info.
 */
package app.ui.viewholder

import android.view.View
import androidx.core.view.updateLayoutParams
import app.analytics4.PianoClickInfo
import app.billing.AppConfig
import app.blocks.PlaylistPairBlock
import app.blocks.TypedItem
import app.ext2.load
import app.ui.color
import app.ui.visible
import com.ldf.gulli.view.databinding.ItemPlaylistBinding
import com.ldf.gulli.view.databinding.ItemPlaylistPairBinding
import com.ldf.gulli.view.domain.model.AudioPlaylist

internal class PlaylistPairViewHolder(adapter: ContentAdapter, binding: ItemPlaylistPairBinding) : ContentAdapter.BaseHolder(binding.root) {
    val adapter = adapter
    val binding = binding

    /**
     * Makes the card visible first, because a recycled holder may have hidden it. The image height
     * is three quarters of the width, e.g. width 400 gives height 300, and the image URL is
     * resized to the same size.
     */
    private fun bindPlaylist(binding: ItemPlaylistBinding, width: Int, playlist: AudioPlaylist, pianoClickInfo: PianoClickInfo) {
        binding.root.visible()

        binding.root.setOnClickListener(
            ItemClickListener(
                adapter, playlist, pianoClickInfo, this, 1
            )
        )

        val height = (width * 0.75).toInt()
        binding.image.updateLayoutParams {
            this.height = height
            this.width = width
        }

        binding.image.load(adapter.fragment, AppConfig.getResizedImageUrl(playlist.image, width, height))
        binding.tvTitle.text = playlist.name
        binding.tvCountEpisodes.text = playlist.availableEpisodesFormatted

        binding.root.setGradientColors(
            itemView.context.color(playlist.startColor),
            itemView.context.color(playlist.endColor)
        )
    }

    override fun bind(viewItem: TypedItem) {
        if (viewItem !is PlaylistPairBlock) return
        val binding = binding

        binding.applyItemLayout(viewItem)

        bindPlaylist(binding.categoryLeft, viewItem.width, viewItem.playlist1, viewItem.pianoClickInfo)
        viewItem.playlist2?.let { playlist ->
            bindPlaylist(binding.categoryRight, viewItem.width, playlist, viewItem.pianoClickInfo)
        } ?: run {
            // INVISIBLE rather than GONE, so the empty right card still takes its space in the
            // row.
            binding.categoryRight.root.visibility = View.INVISIBLE
        }
    }
}
