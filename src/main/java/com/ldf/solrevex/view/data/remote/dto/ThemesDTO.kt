/*
 * Holds the top-level theme payload; either list is null when its key is absent or null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ThemesDTO(
    @Json(name = "themes")
    val themes: List<ThemeDTO>? = null,
    @Json(name = "classic_colors")
    val classicColors: List<ThemeColorDTO>? = null
)
