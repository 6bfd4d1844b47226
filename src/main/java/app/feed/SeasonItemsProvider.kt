/*
 * Turns episodes into a flat list of feed rows grouped by season. For each season it emits a title
 * row, then that season's episodes with the highest number first and a separator between
 * consecutive episodes. Each episode row carries the download manager's current state. Once all
 * rows are built, every row gets the session's premium flag.
 */
package app.feed

import android.content.Context

import app.analytics4.PianoClickInfo

import app.blocks.EpisodeItem2
import app.blocks.SeparatorItem
import app.blocks.TitleItem
import app.blocks.TypedItem

import app.style.CardStyle

import app.profile3.ProfileSessionManager

import app.ui.toPx

import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.enums.ContextType
import com.ldf.solrevex.view.domain.model.Episode

import java.util.Collections

class SeasonItemsProvider(
    val context: Context,
    val sessionManager: ProfileSessionManager,
    val downloadManager: DownloadManager2
) : BaseItemViewProvider() {

    override suspend fun getItemViews(
        contentList: List<Episode>,
        contentType: ContentType,
        contextType: ContextType,
        viewHint: String?
    ): List<TypedItem> {
        val items = mutableListOf<TypedItem>()
        // Sorts the caller's list in place, so the caller sees the new order. groupBy keeps keys
        // in first-seen order, so this sort is what yields ascending seasons.
        Collections.sort(contentList, compareBy<Episode> { it.season })
        val groupedEpisodes = contentList.groupBy { it.season }

        groupedEpisodes.forEach {
            val season = it.key
            // Non-numeric numbers count as 0 and go last: "3", "10", "x" gives 10, 3, x. The sort
            // is stable, so ties keep their earlier order.
            val episodesPerSeason = it.value.sortedByDescending { episode ->
                episode.number.toIntOrNull() ?: 0
            }

            addItemView(
                items, context, TitleItem(
                    title = "Saison $season"
                ).apply {
                    marginTop = 18.toPx
                    marginBottom = 12.toPx
                }
            )

            for ((index, episode) in episodesPerSeason.withIndex()) {
                val downloadState = downloadManager.getDownloadState(episode)
                val item = EpisodeItem2(
                    PianoClickInfo(detailedPlacement = "Saison $season"),
                    episode,
                    CardStyle.LIGHT,
                    ContextType.DOWNLOAD_LIST
                )
                item.downloadState = downloadState ?: DownloadState.NONE
                // ERROR is marked with -2 and every other state, NONE included, with -1.
                item.downloadProgress = if (item.downloadState == DownloadState.ERROR) -2 else -1
                addItemView(items, context, item)

                // Adds a separator after every episode but the last of its season, so three
                // episodes get two separators. Each id comes from the preceding episode's mediaId.
                if (episodesPerSeason.size - 1 != index) {
                    val separator = SeparatorItem(
                        id = "separator_${episode.mediaId}",
                        style = CardStyle.LIGHT,
                        marginStart = 20.toPx,
                        marginEnd = 20.toPx,
                        contextType = contextType
                    ).apply {
                        marginTop = 10.toPx
                        marginBottom = 10.toPx
                    }
                    addItemView(items, context, separator)
                }
            }
        }
        // This runs after building, so title and separator rows get the flag as well as episode
        // rows.
        items.forEach {
            it.isPremium = sessionManager.isPremium
        }
        return items
    }
}
