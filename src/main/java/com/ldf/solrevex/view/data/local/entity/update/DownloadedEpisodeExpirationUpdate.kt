package com.ldf.solrevex.view.data.local.entity.update

/**
 * Pairs a downloaded episode's mediaId with its new expiration timestamp.
 */
data class DownloadedEpisodeExpirationUpdate(
    val mediaId: String,
    val expirationTimestamp: Long,
)
