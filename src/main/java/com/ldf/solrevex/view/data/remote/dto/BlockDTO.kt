/*
 * Moshi model for a content block; every field is optional with a null default, and only linkMore
 * can be changed after construction.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BlockDTO(
    @Json(name = "type")
    val type: String? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "view")
    val view: String? = null,

    @Json(name = "season")
    val season: Int? = null,

    @Json(name = "linkmore")
    var linkMore: String? = null,

    @Json(name = "items")
    val items: List<ContentDTO>? = null,
)
