/*
 * Sizes a square game card from scaleDimen of the full-width dimension. The image is as tall as it
 * is wide, and the name wraps at that width. The height adds a 1 dp gap, the text margin and 10 dp
 * below.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getDimens
import app.ext2.getHeight
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Game
import app.layout.ViewType as ContentKind

class GameSquareItem(
    override val content: Game,
    override val pianoClickInfo: PianoClickInfo
) : ContentItem(ContentKind.GAME_SQUARE.code, content) {

    /**
     * Stays 0 until calculateHeight runs.
     */
    var imageWidth: Int = 0

    override fun calculateHeight(context: Context): Int {
        imageWidth = context.scaleDimen(R.dimen.item_full_width)
        // The card is 20 dp wider than its image.
        this.width = imageWidth + getToPx(20)


        val textHeight = this.content.name.getHeight(
            context,
            R.dimen.game_horizontal_item_text_font_size,
            R.font.gotham_book_font,
            R.dimen.game_horizontal_item_text_line_height,
            imageWidth
        )

        val height = imageWidth + getToPx(1) + textHeight + getDimens(
            context,
            R.dimen.game_square_margin_top_text
        )

        this.height = height + getToPx(10)
        return this.height
    }

    override val id get(): String = "game_square_${this.content.mediaId}"
}
