/*
 * Holds the single required new_email string for Moshi JSON mapping.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailBundle(
    val new_email: String
)
