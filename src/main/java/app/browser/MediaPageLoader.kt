/*
 * Loads the next page of media items when playback reaches the end of the current queue, picking a
 * playlist or a series source from the first item's media context. onPlaylistEndReached dispatches
 * to getNextPlaylistPage or getNextContentPage. The series path reads the season, program and
 * count from the current list and calls fetchNextContentPage, which moves on to the next season
 * whenever a season returns no episodes. Each fetched item carries its local download path when
 * that file exists, and every item is passed through tokenizeMediaIfNecessary before it is
 * returned.
 */
package app.browser

import android.support.v4.media.MediaMetadataCompat
import app.billing.AppConfig
import com.ldf.gulli.view.data.download.DownloadManager2 as DownloadManager
import app.result.Result
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.PlaylistDetails
import app.lanviren.MediaItemProvider
import app.profile3.ProfileSessionManager
import app.usecase.GetPlaylistDetailsUseCase
import app.usecase.GetSeasonMoreUseCase
import app.usecase.SvodTokenizeUseCase
import java.io.File

class MediaPageLoader(
    private val session: ProfileSessionManager,
    private val getAudioSeason: GetSeasonMoreUseCase,
    private val getPlaylist: GetPlaylistDetailsUseCase,
    private val tokenizeMediaIfNecessary: SvodTokenizeUseCase
) : MediaItemProvider() {

    private suspend fun fetchNextContentPage(
        season: String,
        availableSeasons: List<String>,
        programId: String,
        broadcastingType: String,
        mediaContext: MediaContext,
        loadSize: Int,
        currentMediaItem: MediaMetadataCompat
    ): List<MediaMetadataCompat> {
        // A missing session ticket is sent as an empty string rather than skipping the request.
        val result = getAudioSeason.execute(
            session.ticket ?: "",
            session.profileId,
            programId,
            season,
            loadSize
        )
        // The current item's icon, without the base image URL prefix, becomes the fallback
        // thumbnail for new episodes; it is null when the item has no icon.
        val defaultThumbnail =
            currentMediaItem.description.iconUri?.toString()?.let {
                it.removePrefix(AppConfig.getBaseImageUrl(""))
            }
        return when (result) {
            is Result.Success -> {
                val newEpisodes = result.data as List<Episode>
                if (newEpisodes.isNotEmpty()) {
                    newEpisodes.map {
                        // The download path is attached only when the file is already on disk, so
                        // that item can play locally; otherwise null is passed.
                        val mediaItem = it.toSeriesMediaMetadata(
                            programId,
                            availableSeasons,
                            defaultThumbnail,
                            currentMediaItem.getStartColor(),
                            currentMediaItem.getEndColor(),
                            broadcastingType,
                            if (File(DownloadManager.getCompleteDownloadPath(it.localPath)).exists()) {
                                DownloadManager.getCompleteDownloadPath(it.localPath)
                            } else {
                                null
                            }
                        )

                        // Items are tokenized one at a time inside map, in list order.
                        tokenizeMediaIfNecessary.execute(mediaItem)
                    }
                } else {
                    // Season exhausted: continue with the next available season
                    val indexOfSeason = availableSeasons.indexOf(season)
                    // If the season is not in availableSeasons, indexOf gives -1 and getOrNull(0)
                    // restarts at the first season. Past the last season, the result is null.
                    val newSeason = availableSeasons.getOrNull(indexOfSeason + 1)
                    if (newSeason != null) {
                        // The next season is loaded from its start (loadSize 0). The recursion
                        // continues through empty seasons until one returns episodes or the list
                        // runs out.
                        fetchNextContentPage(
                            newSeason,
                            availableSeasons,
                            programId,
                            broadcastingType,
                            mediaContext,
                            0,
                            currentMediaItem
                        )
                    } else {
                        emptyList()
                    }
                }
            }

            else -> emptyList<MediaMetadataCompat>()
        }
    }

    private suspend fun getNextContentPage(currentList: List<MediaMetadataCompat>): List<MediaMetadataCompat> {
        // first() needs a non-empty list. Program details come from the first item, but the season
        // comes from the last item, so paging follows the season playing at the end.
        val firstItem = currentList.first()
        val season = currentList.last().getSeason()
        val availableSeasons = firstItem.getAvailableSeasons()
        val programId = firstItem.getProgramId()
        val broadcastingType = firstItem.getBroadcastingType()
        val mediaContext = firstItem.getMediaContext()
        // Example: with three items from season A followed by two from season B, the season is B
        // and loadSize is 2.
        val loadSize = currentList.count { it.getSeason() == season }

        return fetchNextContentPage(
            season, availableSeasons, programId, broadcastingType, mediaContext, loadSize, firstItem
        )
    }

    private suspend fun getNextPlaylistPage(currentList: List<MediaMetadataCompat>): List<MediaMetadataCompat> {
        // firstOrNull lets an empty list through. The request then uses an empty playlist code.
        val firstItem = currentList.firstOrNull()

        // The whole list size is passed, not a per-season count, because a playlist is not split
        // into seasons.
        val result = getPlaylist.execute(
            session.ticket ?: "",
            session.profileId,
            firstItem?.getPlaylistCode() ?: "",
            currentList.size
        )
        val defaultThumbnail =
            firstItem?.description?.iconUri?.toString()?.let {
                it.removePrefix(AppConfig.getBaseImageUrl(""))
            }

        return when (result) {
            is Result.Success -> {
                (result.data as PlaylistDetails).items.map {
                    val mediaItem = it.toPlaylistMediaMetadata(
                        firstItem.getPlaylistCode(),
                        defaultThumbnail,
                        firstItem.getStartColor(),
                        firstItem.getEndColor(),
                        if (File(DownloadManager.getCompleteDownloadPath(it.localPath)).exists()) {
                            DownloadManager.getCompleteDownloadPath(it.localPath)
                        } else {
                            null
                        }
                    )

                    tokenizeMediaIfNecessary.execute(mediaItem)
                }
            }

            else -> emptyList()
        }
    }

    override suspend fun onPlaylistEndReached(currentList: List<MediaMetadataCompat>): List<MediaMetadataCompat> {
        // The context of the first item decides the source. Unknown and any other context end the
        // queue with an empty list.
        val mediaContext = currentList.firstOrNull().getMediaContext()

        return when (mediaContext) {
            MediaContext.Playlist -> getNextPlaylistPage(currentList)
            MediaContext.Series -> getNextContentPage(currentList)
            else -> emptyList()
        }
    }

}
