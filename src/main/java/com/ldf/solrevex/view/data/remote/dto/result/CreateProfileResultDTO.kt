/*
 * Profile creation result holding an optional user id and an optional list of ProfileDTO, both
 * null when absent from JSON.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.ldf.solrevex.view.data.remote.dto.ProfileDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProfileResultDTO(
	@Json(name = "user_id") val userId: String? = null,
	@Json(name = "profiles") val profiles: List<ProfileDTO>? = null
)
