/*
 * Describes one cell of an audio program grid. The width comes from splitting the screen into
 * columns, and the height is a square image plus the title and subtitle heights. getImage picks
 * the image field according to the concrete content type.
 */
package app.blocks

import android.content.Context
import app.ext2.getDimens
import app.ext2.getHeight
import app.ext2.isTablet
import app.ext2.lowerCaseAndRemoveSpace
import app.ui.getScreenWidth
import app.ui.toPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class AudioProgramListItem(override val content: Content) : ContentItem(ItemKinds.AUDIO_PROGRAM_LIST.code, content) {

    override fun calculateHeight(context: Context): Int {
        val columnCount = if (context.isTablet()) 3 else 2
        // With a 1080px phone screen and 20.toPx at 60, this gives (1080 - 60) / 2 - 60 = 450. A
        // tablet divides by 3 instead.
        width = (context.getScreenWidth() - 20.toPx) / columnCount - 20.toPx
        // No maxLines is passed here, so getHeight's default line limit applies, unlike in
        // AudioEditoItem.
        val titleHeight = content.name.getHeight(context, R.dimen.audio_edito_item_title_font_size, R.font.ios_bold, R.dimen.audio_edito_item_title_spacing, width)
        val subtitleHeight = content.subtitle.getHeight(context, R.dimen.audio_edito_item_subtitle_font_size, R.font.ios_bold, R.dimen.audio_edito_item_subtitle_spacing, width)
        height = width + titleHeight + subtitleHeight + 21.toPx + context.getDimens(R.dimen.content_vertical_padding)
        return height
    }

    override val id get() = "audio_program_list_" + content.name.lowerCaseAndRemoveSpace()

    /**
     * Downloaded programs use their plain image and programs use the squared one; any other
     * content yields an empty string.
     */
    fun getImage() = when (content) {
        is DownloadedProgram -> content.image
        is Program -> content.imageSquared
        else -> ""
    }

}
