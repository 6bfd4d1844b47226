/*
 * Sizes an episode card. The width is screen-scaled, and the image aspect depends on whether the
 * content type is video. The title, mother program name and season/episode text are stacked
 * beneath the image. The last two count only for content that is not unit content. imageHeight is
 * kept for the view once calculateHeight has run.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getHeight
import app.ui.dimensInPx
import app.ui.toPx
import app.layout.ViewType as ItemKinds
import com.ldf.gulli.view.R
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.contentType
import com.ldf.solrevex.view.domain.model.formattedSeasonAndEpisode
import com.ldf.solrevex.view.domain.model.isUnitContent

class ContextualItem(
    override val content: Episode,
    override val pianoClickInfo: PianoClickInfo,
    val linkMore: String
) : ContentItem(ItemKinds.CONTEXTUAL.code, content) {

    var imageHeight = 0

    override fun calculateHeight(context: Context): Int {
        width = context.scaleDimen(R.dimen.contextual_content_width)
        // Video images use 16:9, so a width of 320 gives 320 * 9 / 16 = 180 because the
        // multiplication runs first. Other content gets a square image.
        imageHeight = if (content.contentType.isVideo) {
            width * 9 / 16
        } else {
            width
        }
        val coverHeight = content.title.getHeight(context, R.dimen.audio_edito_item_title_font_size, R.font.ios_bold, width = width, lineSpacing = R.dimen.audio_edito_item_title_spacing, maxLines = 2)
        // The safe call hands a missing mother program to getHeight as null. Unit content skips
        // this measurement and adds 0.
        val motherProgramHeight = if (!content.isUnitContent) content.motherProgram?.name.getHeight(
            context,
            R.dimen.audio_edito_item_subtitle_font_size, R.font.ios_bold, R.dimen.audio_edito_item_subtitle_spacing, width, maxLines = 1
        ) else 0
        val episodeNumberHeight = if (!content.isUnitContent) content.formattedSeasonAndEpisode.getHeight(
            context,
            R.dimen.audio_edito_item_subtitle_font_size, R.font.ios_bold, R.dimen.audio_edito_item_subtitle_spacing, width
        ) else 0
        // This adds the image, the three text heights, 1.toPx and a fixed dimension for the card's
        // remaining chrome.
        height = imageHeight + coverHeight + motherProgramHeight + episodeNumberHeight + 1.toPx + context.dimensInPx(R.dimen.contextual_content_height)
        return height
    }

    override val id get() = "contextual_${content.mediaId}"

}
