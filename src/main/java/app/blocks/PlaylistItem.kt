/*
 * A square playlist tile whose side comes from scaleDimen of the full-width dimension. Its id is
 * built from the content name passed through lowerCaseAndRemoveSpace.
 */
package app.blocks

import android.content.Context
import app.analytics4.PianoClickInfo
import app.ext2.lowerCaseAndRemoveSpace
import com.ldf.gulli.view.R
import com.ldf.gulli.view.domain.model.Content
import app.layout.ViewType as ContentKind

class PlaylistItem(
    override val content: Content,
    override val pianoClickInfo: PianoClickInfo
) : ContentItem(ContentKind.PLAYLIST.code, content) {


    override fun calculateHeight(context: Context): Int {
        this.height = context.scaleDimen(R.dimen.item_full_width)
        // Copying the height into the width keeps the tile square.
        this.width = this.height
        return this.height
    }


    override val id get(): String = "playlist_${this.content.name.lowerCaseAndRemoveSpace()}"
}
