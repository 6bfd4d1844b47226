/*
 * Holds a video list and an audio list of programs, read and written by Moshi.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bookmarks(val videoList: List<Program>, val audioList: List<Program>)
