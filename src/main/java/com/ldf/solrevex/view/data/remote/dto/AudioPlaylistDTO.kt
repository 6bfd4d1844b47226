/*
 * Holds one audio playlist item parsed from JSON and maps its JSON names to Kotlin properties,
 * such as titre to title and image_1_1 to imageSquared.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * itemType is the only required property, since it is non-null with no default, and it is passed
 * on to the ContentDTO constructor.
 */
@JsonClass(generateAdapter = true)
class AudioPlaylistDTO(
    @Json(name = "item_type") override val itemType: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "image_1_1") val imageSquared: String? = null,
    @Json(name = "titre") val title: String? = null,
    @Json(name = "availableEpisodes") val availableEpisodes: Int? = null,
    @Json(name = "start_color") val startColor: String? = null,
    @Json(name = "end_color") val endColor: String? = null
) : ContentDTO(
    itemType
)
