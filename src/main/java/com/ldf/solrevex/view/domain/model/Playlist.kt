/*
 * Holds one playlist entry as six required strings. Name is also passed to Content, and the entry
 * can be stored in an Android Parcel.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Content
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Playlist(
    override val name: String,
    val code: String,
    val imageSquared: String,
    val title: String,
    val image: String,
    val url: String
): Content(name), Parcelable
