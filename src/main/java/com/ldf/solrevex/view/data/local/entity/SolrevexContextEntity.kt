/*
 * A plain two-string value type; @JsonClass ties its JSON handling to
 * SolrevexContextEntityJsonAdapter.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SolrevexContextEntity(
    val id: String,
    val name: String
)
