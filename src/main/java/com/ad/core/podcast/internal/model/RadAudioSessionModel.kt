/*
 * Holds the parsed audioSessions array, with each session stored as a loosely typed key-value map.
 */
package com.ad.core.podcast.internal.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RadAudioSessionModel(
    @Json(name = "audioSessions") val audioSessions: List<Map<String, Any>>
)
