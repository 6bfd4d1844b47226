/*
 * Turns a program's episodes into media metadata bundles and hands a play request to the music
 * service connection through whenReady. Downloaded episodes point at their full local path and
 * carry an empty season list. Other episodes take the program's id and its available seasons. The
 * starting episode is initialEpisode, or else the first episode in the list, and its mediaId
 * becomes the URI that MediaActions key 0 plays.
 */
package app.details.audio

import app.browser.toSeriesMediaMetadata
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode
import com.ldf.solrevex.view.domain.model.Program

suspend fun buildSeriesBundles(viewModel: ProgramAudioViewModel, initialEpisode: Episode?, episodes: ArrayList<Episode>) {
    val programId = (viewModel.currentProgram.value as Program?)?.id ?: ""
    val availableSeasons = viewModel.getAvailableSeasons().map { it.season }
    // With no initialEpisode and an empty list, the function returns before building bundles or
    // calling the service.
    val episode = initialEpisode ?: episodes.firstOrNull() ?: return

    val seriesBundles = episodes.map { mediaMetadata ->
        if (mediaMetadata.downloadState == DownloadState.DOWNLOADED) {
            // Downloaded episodes take their programId from the episode itself, not from the
            // current program.
            mediaMetadata.toSeriesMediaMetadata(
                programId = mediaMetadata.programId,
                programSeasons = listOf(),
                imageUrl = (viewModel.currentProgram.value as Program?)?.imageSquared,
                start = (viewModel.currentProgram.value as Program?)?.startColor,
                end = (viewModel.currentProgram.value as Program?)?.endColor,
                broadcastingType = (viewModel.currentProgram.value as Program?)?.subtitle,
                contentUrl = DownloadManager2.getCompleteDownloadPath(mediaMetadata.localPath)
            ).bundle
        } else {
            // tokenizeIfNecessary is called only for the starting episode, and only when it is not
            // downloaded; other streamed episodes are bundled as they are.
            if (mediaMetadata.mediaId == episode.mediaId) {
                viewModel.downloadManager.tokenizeIfNecessary(mediaMetadata)
            }
            mediaMetadata.toSeriesMediaMetadata(
                programId = programId,
                programSeasons = availableSeasons,
                imageUrl = (viewModel.currentProgram.value as Program?)?.imageSquared,
                start = (viewModel.currentProgram.value as Program?)?.startColor,
                end = (viewModel.currentProgram.value as Program?)?.endColor,
                broadcastingType = (viewModel.currentProgram.value as Program?)?.subtitle
            ).bundle
        }
    }

    // Matches the contentUrl rule above: a downloaded start plays its local path, and any other
    // start plays its download URL.
    val mediaId = if (episode.downloadState == DownloadState.DOWNLOADED) {
        DownloadManager2.getCompleteDownloadPath(episode.localPath)
    } else {
        episode.downloadUrl
    }

    // The action captures this viewModel, mediaId and the full bundle list, so every episode's
    // bundle accompanies the play request.
    viewModel.musicServiceConnection.whenReady(
        MediaActions(viewModel, mediaId, seriesBundles, 0)
    )
}
