/*
 * Base of the download types. Because it is sealed, the when expressions in its computed
 * properties cover every subclass with no else branch, and each property reads from the wrapped
 * game, theme or episode. State is a var so it can be updated on an existing item.
 */
package download

import android.os.Parcelable
import com.ldf.gulli.view.data.download.DownloadState

sealed class DownloadItem(
    open val downloadUrl: String,
    open val downloadedAt: Long,
    open var state: DownloadState = DownloadState.NONE
) : Parcelable {
    /**
     * A DownloadSubtitle uses its episode's mediaId, so it has the same id as a DownloadEpisode of
     * that episode.
     */
    val id: String
        get() {
            return when (this) {
                is DownloadGame -> {
                    this.game.mediaId
                }
                is DownloadTheme -> {
                    this.theme.mediaId
                }
                is DownloadEpisode -> {
                    this.episode.mediaId
                }
                is DownloadSubtitle -> {
                    this.episode.mediaId
                }
            }
        }

    /**
     * Episode titles use episode.program, not the optional program field of DownloadEpisode.
     * Example: program "X" and episode title "Y" give "X - Y", while a subtitle shows only "Y".
     */
    val title: String
        get() {
            return when (this) {
                is DownloadGame -> {
                    this.game.name
                }
                is DownloadTheme -> {
                    this.theme.name
                }
                is DownloadEpisode -> {
                    "${this.episode.program.name} - ${this.episode.title}"
                }
                is DownloadSubtitle -> {
                    this.episode.title
                }
            }
        }

    val description: String
        get() {
            return when (this) {
                is DownloadGame -> {
                    this.game.description
                }
                is DownloadTheme -> {
                    this.theme.copyright
                }
                is DownloadEpisode -> {
                    "${this.episode.program.name}\n${this.episode.name.replaceFirst("E", " : E")}"
                }
                is DownloadSubtitle -> {
                    "${this.episode.program.name}\n${this.episode.name.replaceFirst("E", " : E")}"
                }
            }
        }

    /**
     * Subtitles return their episode's path, the same as the episode download.
     */
    val localPath: String
        get() {
            return when (this) {
                is DownloadGame -> {
                    this.game.localPath
                }
                is DownloadTheme -> {
                    this.theme.localPath
                }
                is DownloadEpisode -> {
                    this.episode.localPath
                }
                is DownloadSubtitle -> {
                    this.episode.localPath
                }
            }
        }
}
