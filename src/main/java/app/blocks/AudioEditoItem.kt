/*
 * Sizes an audio editorial card: a square image whose width is scaled to the screen, with the
 * title and subtitle heights stacked below it. calculateHeight sets imageWidth, width and height
 * as side effects, so views read those fields only after it has run.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getDimens
import app.ext2.getHeight
import app.ext2.lowerCaseAndRemoveSpace
import app.ui.toPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.Content

class AudioEditoItem(
    override val content: Content,
    override val pianoClickInfo: PianoClickInfo
) : ContentItem(ItemKinds.AUDIO_EDITO.code, content) {

    var imageWidth = 0

    override fun calculateHeight(context: Context): Int {
        // Relies on LayoutItem.resolvedScreenWidth having been set already; while it is still 0,
        // the image width and the whole card collapse.
        imageWidth = context.scaleDimen(R.dimen.audio_edito_item_image_width)
        width = imageWidth + 20.toPx
        // The text is measured at the image width and capped at two lines, so long titles cannot
        // make the card taller than two rows.
        val titleHeight = content.name.getHeight(context, R.dimen.audio_edito_item_title_font_size, R.font.ios_bold, R.dimen.audio_edito_item_title_spacing, imageWidth, 2)
        val subtitleHeight = content.subtitle.getHeight(context, R.dimen.audio_edito_item_subtitle_font_size, R.font.ios_bold, R.dimen.audio_edito_item_subtitle_spacing, imageWidth, 2)
        height = imageWidth + titleHeight + subtitleHeight + 11.toPx + context.getDimens(R.dimen.content_vertical_padding)
        return height
    }

    override val id get() = "audio_edito_" + content.name.lowerCaseAndRemoveSpace()

}
