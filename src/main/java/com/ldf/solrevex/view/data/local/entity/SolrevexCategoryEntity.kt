/*
 * A plain two-string value type; @JsonClass ties its JSON handling to
 * SolrevexCategoryEntityJsonAdapter.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolrevexCategoryEntity(
    val code: String,
    val name: String
)
