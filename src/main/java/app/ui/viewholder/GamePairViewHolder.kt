/*
 * Binds a row that holds two square game tiles side by side. bind checks that the item is a
 * GamePairItem and applies its layout. It then fills the left and right tiles through bindGame,
 * using the same width and tracking info for both. A null game makes its tile invisible but keeps
 * its space. It also clears that tile's click listener and image, so a recycled view shows no
 * stale game.
 */
package app.ui.viewholder

import app.analytics4.PianoClickInfo
import app.blocks.GamePairItem
import app.ext2.load
import app.billing.AppConfig
import app.ui.invisible
import app.ui.visible
import app.ui.visibleIf
import com.ldf.gulli.view.databinding.ItemGameVerticalBinding
import com.ldf.gulli.view.databinding.ItemGameVerticalPairBinding
import com.ldf.solrevex.view.domain.model.Game
import app.blocks.TypedItem

class GamePairViewHolder(
    val adapter: ContentAdapter,
    val viewBinding: ItemGameVerticalPairBinding
) : ContentAdapter.BaseHolder(viewBinding.getRoot()) {

    /**
     * Each side of the image view is set to adjustedWidth, and the image URL is requested at the
     * same size; for example, 300 gives a 300 by 300 view and a 300 by 300 image.
     */
    fun bindGame(viewBinding: ItemGameVerticalBinding, game: Game?, adjustedWidth: Int, pianoClickInfo: PianoClickInfo?) {
        if (game != null) {
            // Tag 0 makes ItemClickListener report this game with the item's tracking info and
            // this holder's position.
            viewBinding.getRoot().setOnClickListener(ItemClickListener(adapter, game, pianoClickInfo, this, 0))
            val pparams = viewBinding.image.getLayoutParams()
            pparams.height = adjustedWidth
            pparams.width = adjustedWidth
            viewBinding.image.setLayoutParams(pparams)
            val coverUrl = game.imageSquared
            viewBinding.image.load(adapter.fragment, AppConfig.getResizedImageUrl(coverUrl, adjustedWidth, adjustedWidth),
                radius = 10)
            viewBinding.tvTitle.setText(game.name)
            // The sticker is shown only when its text is not blank.
            viewBinding.sticker.visibleIf(!game.sticker.isBlank())
            viewBinding.sticker.setText(game.sticker)
            viewBinding.getRoot().visible()
        } else {
            viewBinding.getRoot().invisible()
            viewBinding.getRoot().setOnClickListener(null)
            viewBinding.image.setImageDrawable(null)
        }
    }

    override fun bind(viewItem: TypedItem) {
        // Other item types are ignored, so the view keeps whatever it last showed.
        if (viewItem !is GamePairItem) {
            return
        }
        viewBinding.applyItemLayout(viewItem)
        val adjustedWidth: Int = viewItem.itemWidth
        bindGame(viewBinding.gameLeft, viewItem.game1, adjustedWidth, viewItem.pianoClickInfo)
        bindGame(viewBinding.gameRight, viewItem.game2, adjustedWidth, viewItem.pianoClickInfo)
    }
}
