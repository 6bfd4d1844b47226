/*
 * Holds the nullable name, postcode and city of an address; each is null when its JSON key is
 * absent.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressPropertiesDTO(
	@Json(name = "name") val name: String? = null,
	@Json(name = "postcode") val postcode: String? = null,
	@Json(name = "city") val city: String? = null
)
