/*
 * Holds playlist details read from JSON: name, image and items have no defaults and are non-null,
 * while start_color and end_color may be null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaylistDetailsDTO(
    @Json(name = "name") val name: String,
    @Json(name = "image") val image: String,
    @Json(name = "start_color") val startColor: String?,
    @Json(name = "end_color") val endColor: String?,
    @Json(name = "items") val items: List<EpisodeDTO>
)
