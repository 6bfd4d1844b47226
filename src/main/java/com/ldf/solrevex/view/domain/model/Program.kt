/*
 * Models a program parsed from JSON through a Moshi-generated adapter and passed between Android
 * components as a Parcelable; it extends Content with only its name, and its availability value
 * alone decides isSvodOnly.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import com.ldf.gulli.view.domain.enums.ContentType
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Content
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Program(
    override val name: String,
    override val subtitle: String,
    override val sticker: String,
    val contentType: ContentType,
    val clewonSerie: String,
    val solrevexContextList: List<Content.SolrevexContext>,
    val startColor: String,
    val endColor: String,
    val description: String,
    val id: String,
    val image23: String,
    val image43: String,
    val imageSquared: String,
    val imagePatate: String,
    val publicationDateEnd: String,
    val publicationDateStart: String,
    val seasons: List<Season>,
    val svodOnly: String,
    val availability: Availability,
) : Content(name) {
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Season(
        val programCode: String,
        val programKey: String,
        val programName: String,
        val season: String,
        val isPremium: Boolean,
    ) : Parcelable

    enum class Availability {
        Replay, Svod, ReplaySvod
    }

    /**
     * Only Replay gives false; Svod and ReplaySvod both give true, so a program that is also
     * offered as replay still counts as subscription-only. The when has no else branch, so any new
     * Availability constant must be mapped here before this compiles.
     */
    override val isSvodOnly: Boolean
        get() = when (availability) {
            Availability.Replay -> false
            Availability.Svod -> true
            Availability.ReplaySvod -> true
        }
}
