/*
 * Holds two required newsletter setting strings, mapped to JSON by Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateNewslettersBundle(
    val newsletter_solrevex: String, val newsletter_bons_plans: String
)
