/*
 * Holds one excluded field, a list of strings, for Moshi JSON mapping.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExclusionBundle(
    val excluded: List<String>,
)
