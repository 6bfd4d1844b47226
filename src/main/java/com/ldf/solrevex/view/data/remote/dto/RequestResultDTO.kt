package com.ldf.solrevex.view.data.remote.dto

import app.stream.sink.Json
import app.stream.sink.JsonClass

/**
 * "success" has no default, so the key is required.
 */
@JsonClass(generateAdapter = true)
data class RequestResultDTO(
    @Json(name = "success")
    val success: Boolean
)
