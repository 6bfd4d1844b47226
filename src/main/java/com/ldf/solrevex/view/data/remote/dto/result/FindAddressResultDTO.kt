/*
 * Holds the JSON "features" array as FeaturedAddressDTO items, left null when the key is missing.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FindAddressResultDTO(
    @Json(name = "features")
    val features: List<FeaturedAddressDTO>? = null
)
