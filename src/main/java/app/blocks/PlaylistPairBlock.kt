/*
 * Describes a list block showing one or two audio playlists side by side, sized to half the screen
 * width.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.lowerCaseAndRemoveSpace
import app.layout.ViewType
import app.ui.getScreenWidth
import app.ui.toPx
import com.ldf.gulli.view.domain.enums.BlockType
import com.ldf.gulli.view.domain.model.AudioPlaylist

class PlaylistPairBlock(
    override val pianoClickInfo: PianoClickInfo,
    val playlist1: AudioPlaylist,
    val playlist2: AudioPlaylist?
) : TypedItem(ViewType.PLAYLIST_PAIR.code, BlockType.AUDIO_PLAYLIST) {

    /**
     * Both codes are normalised, and a missing second playlist becomes "empty". For example, a
     * lone playlist gives audio_playlist_pair_<code1>_empty.
     */
    override val id: String
        get() {
            val code1 = playlist1.code.lowerCaseAndRemoveSpace()
            val code2 = playlist2?.code?.lowerCaseAndRemoveSpace() ?: "empty"
            return "audio_playlist_pair_$code1${"_"}$code2"
        }

    /**
     * Half the screen minus 30 dp, at a 33:40 ratio plus 20 dp. For example, on a 1080 px screen
     * where 30.toPx is 90: width is 450, 450*40/33 is 545, and height is 605.
     */
    override fun calculateHeight(context: Context): Int {
        width = (context.getScreenWidth() / 2) - 30.toPx
        height = (width * 40 / 33) + 20.toPx
        return height
    }
}
