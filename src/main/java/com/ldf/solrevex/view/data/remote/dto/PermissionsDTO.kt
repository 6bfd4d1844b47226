/*
 * Holds one nullable Int per weekday, keyed by three-letter day names in JSON; any day missing
 * from the input stays null.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PermissionsDTO(
    @Json(name = "mon") val mon: Int? = null,
    @Json(name = "tue") val tue: Int? = null,
    @Json(name = "wed") val wed: Int? = null,
    @Json(name = "thu") val thu: Int? = null,
    @Json(name = "fri") val fri: Int? = null,
    @Json(name = "sat") val sat: Int? = null,
    @Json(name = "sun") val sun: Int? = null
)
