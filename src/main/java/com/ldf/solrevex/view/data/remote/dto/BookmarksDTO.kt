/*
 * Holds bookmarked programs read from JSON, with video and audio kept in separate lists.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null key leaves its list null rather than empty.
 */
@JsonClass(generateAdapter = true)
data class BookmarksDTO(
    @Json(name = "video")
    val videoList: List<ProgramDTO>? = null,
    @Json(name = "audio")
    val audioList: List<ProgramDTO>? = null,
)
