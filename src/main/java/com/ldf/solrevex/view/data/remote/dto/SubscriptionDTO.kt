/*
 * Holds one subscription record read from JSON: six optional string fields, each defaulting to
 * null when its key is absent from the object.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionDTO(
    @Json(name = "end")
    val end: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "origin")
    val origin: String? = null,
    @Json(name = "start")
    val start: String? = null,
    @Json(name = "status")
    val status: String? = null
)
