/*
 * Holds one program record parsed from JSON by Moshi's generated adapter, with its images,
 * colours, publication window and seasons, and derives an availability from svodOnly when none is
 * supplied.
 */
package com.ldf.solrevex.view.data.local.entity

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.enums.ContentType

/**
 * @property availability Defaults to [AvailabilityEntity.Svod] when svodOnly is "1",
 * otherwise to [AvailabilityEntity.Replay].
 */
@JsonClass(generateAdapter = true)
data class ProgramEntity(
    val id: String,
    val name: String,
    val contentType: ContentType,
    val clewonSerie: String,
    val solrevexContextList: List<SolrevexContextEntity> = listOf(),
    val startColor: String,
    val endColor: String,
    val description: String,
    val image23: String,
    val image43: String,
    val imageSquared: String,
    val imagePatate: String,
    val publicationDateEnd: String,
    val publicationDateStart: String,
    val seasons: List<SeasonEntity> = listOf(),
    val subtitle: String,
    val svodOnly: String,
    val sticker: String,
    val availability: AvailabilityEntity = if (svodOnly == "1") AvailabilityEntity.Svod else AvailabilityEntity.Replay
) {
    /**
     * Moshi matches enum constants by their names, so this annotation keeps those names from being
     * renamed or removed by code shrinking.
     */
    @Keep
    enum class AvailabilityEntity {
        Replay,
        /**
         * The default compares svodOnly exactly, so "1" gives Svod while "true", " 1" or an empty
         * string give Replay.
         */
        Svod,
        /**
         * The default never produces this value; it appears only when the JSON supplies an
         * availability explicitly.
         */
        ReplaySvod
    }

    /**
     * isPremium here is a Boolean, unlike the parent's string-valued svodOnly flag.
     */
    @JsonClass(generateAdapter = true)
    data class SeasonEntity(
        val programCode: String,
        val programKey: String,
        val programName: String,
        val season: String,
        val isPremium: Boolean
    )
}
