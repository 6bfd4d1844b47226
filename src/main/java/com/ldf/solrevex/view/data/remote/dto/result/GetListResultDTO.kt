/*
 * Holds a JSON object's "name" string, defaulting to empty, and its optional "items" list of
 * ProgramDTO.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.ProgramDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetListResultDTO(
    @Json(name = "name")
    val name: String = "",
    @Json(name = "items")
    val items: List<ProgramDTO>? = null
)
