/*
 * Avatar category model read by Moshi: a required id, an optional title, and avatars keyed by
 * string under "list".
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarCategoryDTO(
    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "list")
    val items: Map<String, AvatarDTO>? = null
)
