/*
 * Holds the JSON "items" array as BlockDTO values, null when the key is missing.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.BlockDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetSeasonResultDTO(
    @Json(name = "items")
    val items: List<BlockDTO>? = null
)
