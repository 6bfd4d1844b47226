package app.feed

import android.content.Context
import app.blocks.AudioPlaylistListItem
import app.blocks.AudioProgramListItem
import app.blocks.ContentItem
import app.blocks.ProgramListItem
import app.profile3.ProfileSessionManager
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.gulli.view.domain.model.AudioPlaylist
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Program

class ContentItemProvider(
    val context: Context,
    val session: ProfileSessionManager
) : BaseItemViewProvider() {

    /**
     * Programs and downloaded programs share one branch. With AUDIO they become audio rows;
     * otherwise they become program rows carrying the premium flag. Audio playlists always get a
     * playlist row, and any other content is dropped.
     */
    // Its own JVM name: the base's getItemViews(List<Episode>, …) erases to the same signature.
    @JvmName("getContentItemViews")
    suspend fun getItemViews(
        list: List<Content>,
        contentType: ContentType,
        contextType: ContextType,
        filter: String?
    ): List<ContentItem> {
        val items = mutableListOf<ContentItem>()
        list.forEach { content ->
            if (content is Program || content is DownloadedProgram) {
                if (contentType == ContentType.AUDIO) {
                    addItemView(items, context, AudioProgramListItem(content))
                } else {
                    addItemView(items, context, ProgramListItem(content, session.isPremium))
                }
            } else if (content is AudioPlaylist) {
                addItemView(items, context, AudioPlaylistListItem(content))
            }
        }
        return items
    }
}
