/*
 * Holds one live item parsed from remote JSON. Only item_type is required and passed to
 * ContentDTO; all other fields are nullable strings defaulting to null. Keys such as "titre" and
 * "is_token" are mapped to title and isToken, and isToken stays a String rather than a Boolean.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks Moshi to use a generated adapter named LiveDTOJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
class LiveDTO(
    @Json(name = "item_type") override val itemType: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "media_id") val mediaId: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "image_1_1") val imageSquared: String? = null,
    @Json(name = "titre") val title: String? = null,
    @Json(name = "is_token") val isToken: String? = null,
    @Json(name = "base_url") val baseUrl: String? = null,
    @Json(name = "stream_path") val streamPath: String? = null,
    @Json(name = "live_url") val liveUrl: String? = null
) : ContentDTO(itemType)
