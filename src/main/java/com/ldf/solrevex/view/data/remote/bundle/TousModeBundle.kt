/*
 * Holds a single required Int, tousmode, for Moshi JSON mapping.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TousModeBundle(
    val tousmode: Int
)
