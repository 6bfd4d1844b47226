/*
 * Holds six required string fields, and Moshi generates its JSON adapter from the annotation.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val end: String,
    val id: String,
    val name: String,
    val origin: String,
    val start: String,
    val status: String
)
