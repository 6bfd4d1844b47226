/*
 * Holds a playlist's name, image, two colour strings and Episode list, all required; name also
 * goes to the Content constructor.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Content
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlaylistDetails(
    override val name: String,
    val image: String,
    val startColor: String,
    val endColor: String,
    val items: List<Episode>
): Content(name), Parcelable
