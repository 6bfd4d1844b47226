/*
 * Holds the prepared display values for one episode's details screen, including its colors as Int
 * values and the download state it starts in.
 */
package app.episode

import com.ldf.gulli.view.data.download.DownloadState

data class EpisodeDetailsUi(
    val imageUrl: String?,
    val programTitle: String,
    val episodeNumber: String,
    val episodeNumberColor: Int,
    val episodeLength: String,
    val episodeLengthColor: Int,
    val episodeTitle: String,
    val episodeDescription: String,
    val remainingDays: Int,
    val backgroundStartColor: Int,
    val backgroundEndColor: Int,
    val isDownloadAvailable: Boolean,
    val initialDownloadState: DownloadState,
    val isImageSquare: Boolean,
)
