/*
 * Holds the boolean success flag of a remote request result.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestResultDTO(
    @Json(name = "success")
    val success: Boolean
)
