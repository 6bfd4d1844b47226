/*
 * Sizes an audio playlist tile in a grid of three columns on tablets and two elsewhere;
 * calculateHeight stores width, height and imageSize, so imageSize is 0 until it runs.
 */
package app.blocks

import android.content.Context
import app.ext2.isTablet
import app.ext2.lowerCaseAndRemoveSpace
import app.ui.getScreenWidth
import app.ui.getToPx
import com.ldf.gulli.view.domain.model.AudioPlaylist
import app.layout.ViewType as ContentKind

class AudioPlaylistListItem(override val content: AudioPlaylist) : ContentItem(ContentKind.PLAYLIST_LIST.code, content) {
    var imageSize: Int = 0

    override fun calculateHeight(context: Context): Int {
        val isTablet = context.isTablet()
        val (columnCount, gapDp) = if (isTablet) 3 to 20 else 2 to 20
        val gapPx = getToPx(gapDp)

        // Example: with a 1080 px screen, two columns and a gapPx of 60, the width is (1080 - 60)
        // / 2 - 60 = 450.
        this.width = (getScreenWidth(context) - gapPx) / columnCount - gapPx

        height = getToPx(20) + (this.width * 40 / 33)

        this.imageSize = (height / 1.75).toInt()
        return height
    }

    override val id get(): String = "audio_playlist_${this.content.code.lowerCaseAndRemoveSpace()}"

}
