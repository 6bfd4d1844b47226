/*
 * Declares the sealed ContentDTO and two nested JSON-mapped data classes; neither nested class
 * extends ContentDTO, and ContextDTO reads the JSON key val into name.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ContentDTO(
    open val itemType: String
) {
    @JsonClass(generateAdapter = true)
    data class ContextDTO(
        @Json(name = "id") val id: String? = null,
        @Json(name = "val") val name: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class CategoryDTO(
        @Json(name = "code") val code: String? = null,
        @Json(name = "name") val name: String? = null
    )
}
