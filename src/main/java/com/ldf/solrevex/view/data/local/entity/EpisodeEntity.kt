package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.obleno.Obleno

/**
 * Every property is non-null with no default, so each must be supplied. Numeric-looking values
 * such as season, number and isSvod are strings that callers must parse. Equality covers
 * downloadState and watchedPosition, so two copies of one episode that differ only in progress
 * compare unequal.
 */
@JsonClass(generateAdapter = true)
data class EpisodeEntity(
    val mediaId: String,
    val name: String,
    val programId: String,
    val durationInSeconds: String,
    val season: String,
    val number: String,
    val image: String,
    val itemType: String,
    val solrevexCategory: SolrevexCategoryEntity,
    val description: String,
    val displayMidRoll: String,
    val duration: String,
    val end: String,
    val episodeKey: String,
    val gender: SolrevexCategoryEntity,
    val image23: String,
    val imageSquared: String,
    val isSvod: String,
    val links: LinksEntity,
    val mark: String,
    val program: LiteProgramEntity,
    val start: String,
    val sticker: String,
    val target: SolrevexCategoryEntity,
    val title: String,
    val total: String,
    val urlAlias: String,
    val videoOrange: String,
    val videos: MediaEntity,
    val audios: MediaEntity,
    val downloadState: DownloadState,
    val downloadProfileIds: List<String>,
    val watchedPosition: Int,
    val expirationTimestamp: Long,
    val obleno: Obleno,
    val subtitleUrl: String,
) {
    /**
     * Shared shape for both videos and audios: a download source and an HLS source.
     */
    @JsonClass(generateAdapter = true)
    data class MediaEntity(
        val download: SourceEntity,
        val hls: SourceEntity,
    )

    /**
     * One string per quality level; all three are required.
     */
    @JsonClass(generateAdapter = true)
    data class SourceEntity(
        val high: String,
        val low: String,
        val medium: String,
    )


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

    @JsonClass(generateAdapter = true)
    data class LinksEntity(
        val nextEpisode: String,
        val previousEpisode: String,
    )
}
