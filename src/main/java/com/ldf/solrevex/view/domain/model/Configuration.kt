/*
 * Maps a JSON configuration onto nested data classes through Moshi adapters generated for each
 * class, with each property name taken as its JSON key exactly as written, so names such as
 * child_3_5 must keep their spelling.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

/**
 * If a key is missing for a non-nullable property with no default, parsing fails; only live may be
 * null.
 */
@JsonClass(generateAdapter = true)
data class Configuration(
    val resize: Resize,
    val searchKeywords: List<String>,
    val tokenization: Tokenization,
    val profileDiscover: ProfileDiscover,
    val ageView: AgeView,
    val webViews: Map<String, String>,
    val live: Live?,
    val adsCapping: AdsCapping,
) {
    @JsonClass(generateAdapter = true)
    data class Resize(
        val host: String,
        val default: String,
        val patate: String,
        )

    @JsonClass(generateAdapter = true)
    data class Tokenization(
        val enabled: Boolean,
        val host: String,
        val version: String,
    )

    @JsonClass(generateAdapter = true)
    data class ProfileDiscover(
        val child_3_5: Int,
        val child_6_7: Int,
        val child_8_10: Int,
        val child_10_plus: Int,
    )

    /**
     * All twelve values are required strings, each read from the key that matches its property
     * name.
     */
    @JsonClass(generateAdapter = true)
    data class AgeView(
        val age_1: String,
        val age_2: String,
        val age_3: String,
        val age_4: String,
        val age_5: String,
        val age_6: String,
        val age_7: String,
        val age_8: String,
        val age_9: String,
        val age_10: String,
        val age_10p: String,
        val tous: String,
    )

    /**
     * Each capping value falls back to 360 when its key is absent from the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class AdsCapping(
        val audio: Int = 360,
        val jeu: Int = 360,
        val video: Int = 360
    )

}
