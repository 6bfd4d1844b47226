/*
 * Wraps optional address properties, read from the properties key and null when that key is
 * absent.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeaturedAddressDTO(
	@Json(name = "properties") val properties: AddressPropertiesDTO? = null
)
