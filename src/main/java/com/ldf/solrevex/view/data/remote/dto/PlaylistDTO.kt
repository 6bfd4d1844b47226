/*
 * Holds a playlist item read from JSON: item_type is required and is also passed to ContentDTO,
 * every other field defaults to null, and the JSON key titre fills title.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlaylistDTO(
    @Json(name = "item_type")
    override val itemType: String,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "code")
    val code: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "image_1_1")
    val imageSquared: String? = null,

    @Json(name = "titre")
    val title: String? = null,

    @Json(name = "url")
    val url: String? = null
): ContentDTO(itemType)
