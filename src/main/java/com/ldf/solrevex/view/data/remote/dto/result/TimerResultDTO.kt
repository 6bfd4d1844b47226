/*
 * Models a timer response from the server. Every field is required and non-null, and the JSON keys
 * mix snake_case with one camelCase name.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerResultDTO (
    @Json(name = "date")
    var date: Int,
    @Json(name = "profile_id")
    var profileId: Int,
    @Json(name = "last_media_id")
    val lastMediaId: String,
    @Json(name = "position")
    val position: String,
    @Json(name = "video_usage")
    var videoUsage: Int,
    @Json(name = "todayWatchRemainingTime")
    var todayWatchRemainingTime: Int
)
