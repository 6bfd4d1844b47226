/*
 * Holds a media id and the DownloadState value to record against it.
 */
package com.ldf.solrevex.view.data.local.entity.update

import com.ldf.gulli.view.data.download.DownloadState

data class DownloadedEpisodeStateUpdate(
    @JvmField val mediaId: String,
    @JvmField val downloadState: DownloadState,
)
