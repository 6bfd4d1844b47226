/*
 * Holds a user profile decoded from JSON, with each key mapped to a property by its Json name.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any subset of keys decodes; generateAdapter requests a
 * generated adapter such as ProfileDTOJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ProfileDTO(
    @Json(name = "birthdate") val birthdate: String? = null,
    @Json(name = "customisation") val customisation: CustomisationDTO? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "gender") val gender: Int? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "permissions") val permissions: PermissionsDTO? = null,
    @Json(name = "todayWatchRemainingTime") val todayWatchRemainingTime: Int? = null,
)
