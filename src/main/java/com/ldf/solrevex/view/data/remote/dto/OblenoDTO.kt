/*
 * Groups a list of ad break strings with four optional AdSlotDTO placements: preroll, two midrolls
 * and postroll. Each is null when absent.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OblenoDTO(
    @Json(name = "adBreaks") val adBreaks: List<String>? = null,
    @Json(name = "preroll") val preRoll: AdSlotDTO? = null,
    @Json(name = "midroll1") val midRoll1: AdSlotDTO? = null,
    @Json(name = "midroll2") val midRoll2: AdSlotDTO? = null,
    @Json(name = "postroll") val postRoll: AdSlotDTO? = null
)
