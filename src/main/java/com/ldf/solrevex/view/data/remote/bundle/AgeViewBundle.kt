/*
 * Wraps one integer ageview field for JSON handling with Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AgeViewBundle(val ageview: Int)
