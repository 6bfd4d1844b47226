/*
 * Models a remote configuration JSON as nested Moshi data classes. Almost every field is nullable
 * with a null default, so a missing section or key decodes to null. The two age-related sections
 * instead use non-null fields with fixed defaults that fill in absent keys.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every nested class below also carries generateAdapter = true, so Moshi's code generator emits an
 * adapter for each of them. webViews keeps any string key/value pairs as they arrive.
 */
@JsonClass(generateAdapter = true)
data class ConfigurationDTO(
    @Json(name = "resize") val resize: ResizeDTO? = null,
    @Json(name = "search_keywords") val searchKeywords: List<String>? = null,
    @Json(name = "tokenization") val tokenization: TokenizationDTO? = null,
    @Json(name = "profile_discover") val profileDiscover: ProfileDiscoverDTO? = null,
    @Json(name = "ageviews") val ageView: AgeViewDTO? = null,
    @Json(name = "webviews") val webViews: Map<String, String>? = null,
    @Json(name = "live") val live: LiveDTO? = null,
    @Json(name = "ads_capping") val adsCapping: AdsCappingDTO? = null
) {
    /**
     * Each cap is nullable, so an absent key stays null rather than becoming 0.
     */
    @JsonClass(generateAdapter = true)
    data class AdsCappingDTO(
        @Json(name = "audio") val audio: Int? = null,
        @Json(name = "jeu") val jeu: Int? = null,
        @Json(name = "video") val video: Int? = null
    )

    @JsonClass(generateAdapter = true)
    data class ResizeDTO(
        @Json(name = "host") val host: String? = null,
        @Json(name = "default") val default: String? = null,
        @Json(name = "patate") val patate: String? = null,
        @Json(name = "crop") val crop: String? = null,
        @Json(name = "jaltevo") val jaltevo: String? = null,
        @Json(name = "blur") val blur: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class TokenizationDTO(
        @Json(name = "enabled") val enabled: Boolean? = null,
        @Json(name = "host") val host: String? = null,
        @Json(name = "version") val version: String? = null
    )

    /**
     * Absent keys fall back to 1–4. Because these fields are non-null Int, an explicit JSON null
     * fails decoding with JsonDataException instead of taking the default.
     */
    @JsonClass(generateAdapter = true)
    data class ProfileDiscoverDTO(
        @Json(name = "troiscinq") val child_3_5: Int = 1,
        @Json(name = "sixsept") val child_6_7: Int = 2,
        @Json(name = "huitdix") val child_8_10: Int = 3,
        @Json(name = "dixplus") val child_10_plus: Int = 4
    )

    /**
     * The defaults reuse the JSON key names of ProfileDiscoverDTO. For example, an absent "7"
     * yields "sixsept", whose value there defaults to 2. An explicit null fails here in the same
     * way.
     */
    @JsonClass(generateAdapter = true)
    data class AgeViewDTO(
        @Json(name = "1") val age_1: String = "troiscinq",
        @Json(name = "2") val age_2: String = "troiscinq",
        @Json(name = "3") val age_3: String = "troiscinq",
        @Json(name = "4") val age_4: String = "troiscinq",
        @Json(name = "5") val age_5: String = "troiscinq",
        @Json(name = "6") val age_6: String = "sixsept",
        @Json(name = "7") val age_7: String = "sixsept",
        @Json(name = "8") val age_8: String = "huitdix",
        @Json(name = "9") val age_9: String = "huitdix",
        @Json(name = "10") val age_10: String = "dixplus",
        @Json(name = "10p") val age_10p: String = "prime",
        @Json(name = "tous") val tous: String = "tous",
    )
}
