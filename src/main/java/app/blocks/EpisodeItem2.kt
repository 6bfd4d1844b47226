/*
 * Lays out an episode row whose height stacks a fixed image, its paddings, a description of up to
 * two lines and an optional remaining-days line. init sets the paddings from the episode and
 * contextType, and calculateHeight reads them. getEpisodeTimeLabel picks the time text for the
 * same row.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.getHeight
import app.style.CardStyle
import app.ui.dimensInPx
import app.ui.getScreenWidth
import app.ui.getToPx
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.getDownloadRemainingTimeFormatted
import com.ldf.solrevex.view.domain.model.isUnitContent
import com.ldf.solrevex.view.domain.model.getRemainingDays
import app.layout.ViewType

class EpisodeItem2(
    override val pianoClickInfo: PianoClickInfo,
    episode: Episode,
    style: CardStyle = CardStyle.DARK,
    val contextType: ContextType = ContextType.UNKNOWN
) : EpisodeItem(episode, style, ViewType.EPISODE.code, BlockType.UNKNOWN) {
    init {
        // Unit content on a details page gets 26 dp of top padding instead of 10.
        paddingTop = if (episode.isUnitContent && contextType == ContextType.DETAILS) {
            getToPx(26)
        } else {
            getToPx(10)
        }
        paddingBottom = getToPx(10)
    }

    override fun calculateHeight(context: Context): Int {
        val episode = this.episode
        val description = episode.description
        val remainingDays = episode.getRemainingDays()
        // Both texts are measured against the screen width minus 40 dp; the description is limited
        // to two lines.
        val descriptionHeight = description.getHeight(
            context,
            R.dimen.episode_item_description_text_size,
            R.font.gotham_book_font,
            R.dimen.episode_item_description_line_height,
            getScreenWidth(context) - getToPx(40),
            2
        )

        val remainingHeight = if (remainingDays > 0) {
            context.getString(
                R.string.home_item_remaining_days_2,
                remainingDays
            ).getHeight(
                context,
                R.dimen.episode_item_remaining_text_size,
                R.font.gotham_book_font,
                R.dimen.episode_item_remaining_line_height,
                getScreenWidth(context) - getToPx(40),
                1
            )
        } else {
            0
        }

        // A shown remaining-days line adds 13 dp of margins (9 + 4). With zero or negative days,
        // both this total and the measured text height are 0.
        val remainingHeightTotal = if (remainingDays > 0) {
            remainingHeight + getToPx(9) + getToPx(4)
        } else {
            0
        }

        // A blank description adds nothing, not even its 8 dp gap.
        val descriptionHeightTotal = if (description.isBlank()) {
            0
        } else {
            descriptionHeight + getToPx(8)
        }

        imageHeight = context.dimensInPx(
            R.dimen.episode_item_image
        )
        // Null paddings count as 0 in the sum.
        val total =
            imageHeight + (paddingTop ?: 0) + (paddingBottom ?: 0) + descriptionHeightTotal + remainingHeightTotal
        height = total

        return height
    }

    fun getEpisodeTimeLabel(context: Context): String? {
        return when {
            // The download branch is checked first, so a download-list item never shows the
            // remaining-days string.
            contextType == ContextType.DOWNLOAD_LIST -> episode.getDownloadRemainingTimeFormatted()
            episode.getRemainingDays() > 0 -> context.getString(
                R.string.home_item_remaining_days_2, episode.getRemainingDays()
            )
            else -> null
        }
    }

    override val id get(): String = "episode_${episode.mediaId}"
}
