/*
 * Lays out two games side by side in one row, where the second game may be absent. Each cell is
 * square, half the screen width minus 30 dp. The text area takes the taller of the two measured
 * names so both cells share one height.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getHeight
import app.ui.getScreenWidth
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.solrevex.view.domain.model.Game
import app.layout.ViewType

class GamePairItem(
    override val pianoClickInfo: PianoClickInfo,
    val game1: Game,
    val game2: Game?
) : TypedItem(
    viewType = ViewType.GAME_PAIR.code,
    blockType = BlockType.AUDIO_PLAYLIST
) {
    var itemWidth: Int = 0

    override fun calculateHeight(context: Context): Int {
        itemWidth = (getScreenWidth(context) / 2) - getToPx(30) // Largeur d'un élément
        val imageHeight = itemWidth

        // Calcul de la hauteur du texte
        val textHeight1 = this.game1.name.getHeight(
            context,
            R.dimen.game_horizontal_item_text_font_size,
            R.font.gotham_book_font,
            R.dimen.game_horizontal_item_text_line_height,
            itemWidth
        )
        var textHeight2 = 0

        // With no second game, textHeight2 stays 0 and only the first name sets the text height.
        val game2Name = this@GamePairItem.game2?.name
        if (game2Name != null) {
            textHeight2 = game2Name.getHeight(
                context,
                R.dimen.game_horizontal_item_text_font_size,
                R.font.gotham_book_font,
                R.dimen.game_horizontal_item_text_line_height,
                itemWidth
            )
        }

        var textHeight = textHeight1
        if (textHeight1 <= textHeight2) textHeight = textHeight2

        // The height adds the image, 15 dp above the text, the text and 35 dp below it; the stored
        // height then adds 10 dp more.
        val height = imageHeight + getToPx(15) + textHeight + getToPx(35)

        this.height = height + getToPx(10)
        return this.height
    }

    override val id: String get() {
        // A missing second game appears as "empty" in the id, so each pair still gets a distinct
        // key.
        return "game_pair_${game1.mediaId}_${game2?.mediaId ?: "empty"}"
    }
}
