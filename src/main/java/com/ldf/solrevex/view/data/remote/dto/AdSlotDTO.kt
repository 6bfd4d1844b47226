/*
 * Holds one ad slot's settings as read from JSON. Every property is an optional string and is null
 * when its key is absent.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated AdSlotDTOJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class AdSlotDTO(
    @Json(name="zoneId1") val zoneId1: String? = null,
    @Json(name="zoneId2") val zoneId2: String? = null,
    @Json(name="zoneId3") val zoneId3: String? = null,
    @Json(name="maxAdDuration") val maxAdDuration: String? = null,
    @Json(name="shortPressure") val shortPressure: String? = null,
    @Json(name="mediumPressure") val mediumPressure: String? = null,
    @Json(name="longPressure") val longPressure: String? = null
)
