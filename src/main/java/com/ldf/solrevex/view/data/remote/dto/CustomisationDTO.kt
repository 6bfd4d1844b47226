/*
 * Holds customisation settings exchanged as JSON, with each property bound to its key by its Json
 * annotation.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so any absent key leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class CustomisationDTO(
    @Json(name = "subscription") val subscription: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "godmode") val godmode: Int? = null,
    @Json(name = "ageview") val ageview: String? = null,
    @Json(name = "excluded") val excluded: List<String>? = null,
    @Json(name = "included") val included: List<String>? = null,
    @Json(name = "tousmode") val tousmode: Int? = null,
    @Json(name = "theme") val theme: String? = null,
    @Json(name = "theme_color") val themeColor: String? = null
)
