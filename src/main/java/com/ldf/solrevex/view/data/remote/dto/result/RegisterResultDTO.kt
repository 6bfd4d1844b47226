/*
 * Carries the JSON "user" value untyped as Any?, null when the key is absent.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterResultDTO(
    @Json(name = "user")
    val user: Any? = null
)
