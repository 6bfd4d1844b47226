/*
 * Describes a wide audio playlist block whose id comes from the playlist code and whose size comes
 * from the screen width.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.layout.ViewType
import app.ui.getScreenWidth
import app.ui.toPx
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.model.AudioPlaylist

class AudioPlaylistXlBlock(
    override val pianoClickInfo: PianoClickInfo,
    val playlist: AudioPlaylist,
    type: BlockType
) : TypedItem(ViewType.AUDIO_PLAYLIST_XL.code, type) {

    override val id: String
        get() = "playlist_xl_${playlist.code}"

    /**
     * Sets the inherited width and height fields, then returns the height. For example, with a
     * 1080 px screen where 40.toPx is 120 and 20.toPx is 60: width is 960, 960*17/14 truncates to
     * 1165, and height is 1225.
     */
    override fun calculateHeight(context: Context): Int {
        width = context.getScreenWidth() - 40.toPx
        height = (width * 17 / 14) + 20.toPx
        return height
    }
}
