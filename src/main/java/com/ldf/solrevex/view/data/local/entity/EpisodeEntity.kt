/*
 * Holds one episode as a JSON-serializable record: catalog data such as titles, images, category
 * and program summary sits alongside local playback and download state. Moshi reads and writes the
 * outer class, and it handles each nested class through that class's own generated adapter. Almost
 * every catalog value is kept as a String, including counts, durations and flags.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.obleno.Obleno

@JsonClass(generateAdapter = true)
data class EpisodeEntity(
    @JvmField val mediaId: String,
    @JvmField val name: String,
    @JvmField val programId: String,
    @JvmField val durationInSeconds: String,
    @JvmField val season: String,
    @JvmField val number: String,
    @JvmField val image: String,
    @JvmField val itemType: String,
    @JvmField val solrevexCategory: SolrevexCategoryEntity,
    @JvmField val description: String,
    @JvmField val displayMidRoll: String,
    @JvmField val duration: String,
    @JvmField val end: String,
    @JvmField val episodeKey: String,
    @JvmField val gender: SolrevexCategoryEntity,
    @JvmField val image23: String,
    @JvmField val imageSquared: String,
    @JvmField val isSvod: String,
    @JvmField val links: LinksEntity,
    @JvmField val mark: String,
    @JvmField val program: LiteProgramEntity,
    @JvmField val start: String,
    @JvmField val sticker: String,
    @JvmField val target: SolrevexCategoryEntity,
    @JvmField val title: String,
    @JvmField val total: String,
    @JvmField val urlAlias: String,
    @JvmField val videoOrange: String,
    @JvmField val videos: MediaEntity,
    @JvmField val audios: MediaEntity,
    @JvmField val downloadState: DownloadState,
    @JvmField val downloadProfileIds: List<String>,
    @JvmField val watchedPosition: Int,
    @JvmField val expirationTimestamp: Long,
    @JvmField val obleno: Obleno,
    @JvmField val subtitleUrl: String,
) {
    /**
     * Both the download and hls members have the same set of three quality variants.
     */
    @JsonClass(generateAdapter = true)
    data class MediaEntity(
        val download: SourceEntity,
        val hls: SourceEntity,
    )

    /**
     * Each quality level is a separate String. Moshi codegen requires all three keys to be
     * present.
     */
    @JsonClass(generateAdapter = true)
    data class SourceEntity(
        val high: String,
        val low: String,
        val medium: String,
    )


    /**
     * Keeps only a summary of the program, which is separate from the programId on the outer
     * class.
     */
    @JsonClass(generateAdapter = true)
    data class LiteProgramEntity(
        val availableEpisodes: String,
        val availableEpisodesOrange: String,
        val code: String,
        val solrevexContextList: List<SolrevexContextEntity>,
        val image: String,
        val image23: String,
        val name: String,
    )

    /**
     * Refers to the neighboring episodes as String values.
     */
    @JsonClass(generateAdapter = true)
    data class LinksEntity(
        val nextEpisode: String,
        val previousEpisode: String,
    )
}
