/*
 * Holds a required media id, two Int fields and a Long date for Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimerBundle(
    val last_media_id: String, val position: Int, val video_usage: Int, val date: Long
)
