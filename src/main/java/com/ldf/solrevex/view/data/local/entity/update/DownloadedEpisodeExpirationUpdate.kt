/*
 * Carries a media id together with the expiration timestamp to store for it.
 */
package com.ldf.solrevex.view.data.local.entity.update

data class DownloadedEpisodeExpirationUpdate(
    @JvmField val mediaId: String,
    @JvmField val expirationTimestamp: Long,
)
