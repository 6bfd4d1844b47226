/*
 * Holds a theme's id and its main, start and end color strings from JSON; each defaults to null
 * when its key is absent.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeColorDTO(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "main_color")
    val mainColor: String? = null,
    @Json(name = "start_color")
    val startColor: String? = null,
    @Json(name = "end_color")
    val endColor: String? = null
)
