/*
 * Wraps one integer godmode field for JSON handling with Moshi.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GodModeBundle(val godmode: Int)
