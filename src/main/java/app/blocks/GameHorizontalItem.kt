/*
 * Measures a game card in a horizontal row. The image size comes from fixed dimensions, and the
 * name is measured at the image width. The height stacks the image, the text, the text's top
 * margin and 10 dp of bottom padding.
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

class GameHorizontalItem(
    override val content: Game,
    override val pianoClickInfo: PianoClickInfo
) : ContentItem(ContentKind.GAME_HORIZONTAL.code, content) {

    /**
     * Both image sizes stay 0 until calculateHeight sets them.
     */
    var imageWidth: Int = 0
    var imageHeight: Int = 0


    override fun calculateHeight(context: Context): Int {
        imageHeight = getDimens(
            context,
            R.dimen.game_horizontal_item_height
        )
        imageWidth = getDimens(
            context,
            R.dimen.game_horizontal_item_width
        )
        // The width is the image plus 10 dp on each side.
        width = getToPx(10 * 2) + imageWidth
        // The name wraps at the image width, so a longer name adds lines and makes the card
        // taller.
        val textHeight = this.content.name.getHeight(
            context,
            R.dimen.game_horizontal_item_text_font_size,
            R.font.gotham_book_font,
            R.dimen.game_horizontal_item_text_line_height,
            imageWidth
        )
        val elementsHeight = imageHeight + textHeight
        val textMarginTop = getDimens(
            context,
            R.dimen.game_horizontal_item_margin_top_text
        )
        val paddingBottom = getToPx(10)

        height = elementsHeight + textMarginTop + paddingBottom

        return height
    }

    override val id get(): String = "game_horizontal_${this.content.mediaId}"
}
