package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

/**
 * The body of the profile watch-time request: a limit in minutes for each day, monday first.
 */
@JsonClass(generateAdapter = true)
data class WatchTimeBundle(
    val mon: Int,
    val tue: Int,
    val wed: Int,
    val thu: Int,
    val fri: Int,
    val sat: Int,
    val sun: Int
)
