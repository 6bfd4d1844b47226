/*
 * Turns an episode JSON object into typed Kotlin values through the adapters Moshi generates for
 * each class marked with JsonClass. EpisodeDTO hands its item type up to ContentDTO and holds the
 * nested objects declared below. When the EpisodeDTO adapter reaches the program, videos, audios
 * or links keys, it parses each value with that class's own adapter. The nested classes share
 * these rules: every key is optional, and a missing key leaves its default of null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only item_type is required; every other key may be missing and then falls back to its default.
 * Numeric-looking values such as season, number and duration_in_seconds stay strings, so callers
 * parse them. watchedposition defaults to "0" and obleno to an empty OblenoDTO, so neither is
 * null when its key is absent.
 */
@JsonClass(generateAdapter = true)
class EpisodeDTO(
    @Json(name = "item_type")
    override val itemType: String,
    @Json(name = "media_id")
    val mediaId: String? = null,
    @Json(name = "media_id_seriemere")
    val mediaIdMotherProgram: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "image_2_3")
    val image23: String? = null,
    @Json(name = "image_1_1")
    val imageSquared: String? = null,
    @Json(name = "clewon_serie")
    val clewonSerie: String? = null,
    @Json(name = "is_svod")
    val isSvod: String? = null,
    @Json(name = "season")
    val season: String? = null,
    @Json(name = "number")
    val number: String? = null,
    @Json(name = "total")
    val total: String? = null,
    @Json(name = "duration")
    val duration: String? = null,
    @Json(name = "duration_in_seconds")
    val durationInSeconds: String? = null,
    @Json(name = "start")
    val start: String? = null,
    @Json(name = "end")
    val end: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "mark")
    val mark: String? = null,
    @Json(name = "episode_key")
    val episodeKey: String? = null,
    @Json(name = "program")
    val program: LiteProgramDTO? = null,
    @Json(name = "category")
    val category: ContentDTO.CategoryDTO? = null,
    @Json(name = "gender")
    val gender: ContentDTO.CategoryDTO? = null,
    @Json(name = "target")
    val target: ContentDTO.CategoryDTO? = null,
    @Json(name = "display_mid_roll")
    val displayMidRoll: String? = null,
    @Json(name = "video_orange")
    val videoOrange: String? = null,
    @Json(name = "sticker")
    val sticker: String? = null,
    @Json(name = "url_alias")
    val urlAlias: String? = null,
    @Json(name = "links")
    val links: LinksDTO? = null,
    @Json(name = "videos")
    val videos: MediaDTO? = null,
    @Json(name = "audios")
    val audios: MediaDTO? = null,
    @Json(name = "watchedposition")
    val watchedPosition: String = "0",
    @Json(name = "subtitle_url")
    val subtitleUrl: String? = null,
    @Json(name = "obleno")
    val obleno: OblenoDTO = OblenoDTO()
) : ContentDTO(itemType = itemType) {

    // Holds the reduced program record found under the program key. The available-episode counts
    // arrive as strings and are not converted here. The context list is null when its key is
    // missing and empty when the JSON holds an empty array, so callers that treat both cases alike
    // must check for each.
    @JsonClass(generateAdapter = true)
    data class LiteProgramDTO(
        @Json(name = "name")
        val name: String? = null,
        @Json(name = "code")
        val code: String? = null,
        @Json(name = "image")
        val image: String? = null,
        @Json(name = "image_2_3")
        val image23: String? = null,
        @Json(name = "context")
        val context: List<ContentDTO.ContextDTO>? = null,
        @Json(name = "availableEpisodes")
        val availableEpisodes: String? = null,
        @Json(name = "availableEpisodesOrange")
        val availableEpisodesOrange: String? = null,
    )

    // Holds the sources for either the videos or the audios key: a download source and an HLS
    // source. Either one is null when its key is missing, so a caller that needs a playable source
    // has to check both.
    @JsonClass(generateAdapter = true)
    data class MediaDTO(
        @Json(name = "download")
        val download: SourceDTO? = null,

        @Json(name = "hls")
        val hls: SourceDTO? = null
    ) {
        /**
         * Holds three quality variants as plain strings. Any of them may be null, and this class
         * applies no fallback or preference among them, so the caller picks one and handles the
         * missing cases.
         */
        @JsonClass(generateAdapter = true)
        data class SourceDTO(
            @Json(name = "high")
            val high: String? = null,

            @Json(name = "low")
            val low: String? = null,

            @Json(name = "medium")
            val medium: String? = null,
        )
    }

    // Holds the previous and next episode values, kept as the raw strings from the JSON. Each is
    // null when its key is missing from the response.
    @JsonClass(generateAdapter = true)
    data class LinksDTO(
        @Json(name = "previous_episode")
        val previousEpisode: String? = null,

        @Json(name = "next_episode")
        val nextEpisode: String? = null,
    )
}
