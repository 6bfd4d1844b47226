/*
 * Describes a tokenization response: an optional id and an optional nested package holding file
 * names and a URL. Every field defaults to null when absent.
 */
package com.ldf.solrevex.view.data.remote.dto.result

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TokenizationResultDTO(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "package")
    val pkg: TokenizationPackageDTO? = null
) {

    @JsonClass(generateAdapter = true)
    data class TokenizationPackageDTO(
        @Json(name = "filename")
        val filename: String? = null,
        @Json(name = "originalFilename")
        val originalFilename: String? = null,
        @Json(name = "url")
        val url: String? = null,
    )
}
