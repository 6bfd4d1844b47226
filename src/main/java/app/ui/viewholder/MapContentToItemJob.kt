/*
 * Turns a clicked content item into the matching click event and emits it on the view model's
 * blockEvents. The event is chosen by the runtime type of the content. The position is passed on
 * only for episodes, and the content type only for programs.
 */
package app.ui.viewholder

import app.personalization.hilt.ThemeType
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.AudioPlaylist
import com.ldf.gulli.view.domain.model.Content
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Game
import com.ldf.solrevex.view.domain.model.Live
import com.ldf.solrevex.view.domain.model.Playlist
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import com.ldf.solrevex.view.domain.model.Profile
import com.ldf.solrevex.view.domain.model.Program
import com.ldf.solrevex.view.domain.model.Teaser
import com.ldf.solrevex.view.domain.model.Theme

suspend fun ContentViewModel.mapContentToItem(content: Content, position: Int, contentType: ContentType){
    // Branches are checked from top to bottom and the first matching type wins. Unmatched types
    // give EmptyContentItem, which is still emitted.
    val contentEvent = when (content) {
      is AudioPlaylist -> ClickOnAudioPlaylistEvent(content)
      is Episode -> ClickOnEpisodeHeader(content, position)
      is Game -> ClickOnGame(content)
      is Live -> ClickOnLive(content)
      is Playlist -> ClickOnPlaylist(content)
      is PlaylistDetails -> ClickOnPlaylistDetails(content)
      is Program -> ClickOnProgram(content, contentType)
      is DownloadedProgram -> ClickOnDownloadedProgram(content)
      is Teaser -> ClickOnTeaser(content)
      is Profile -> ClickOnProfile(content)
      is Theme -> if(content.themeType == ThemeType.CLASSIC.value) {
        // Any themeType not equal to CLASSIC's value, including an unknown one, maps to STAR.
        ClickOnTheme(content, ThemeType.CLASSIC)
      }else ClickOnTheme(content, ThemeType.STAR)

      else -> EmptyContentItem
    }
    blockEvents.emit(contentEvent)
}
