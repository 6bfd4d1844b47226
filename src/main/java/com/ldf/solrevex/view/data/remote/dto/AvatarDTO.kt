/*
 * Moshi model for one avatar entry, with optional start, end and file strings that default to
 * null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarDTO(
    @Json(name = "start")
    val start: String? = null,

    @Json(name = "end")
    val end: String? = null,

    @Json(name = "file")
    val file: String? = null
)
