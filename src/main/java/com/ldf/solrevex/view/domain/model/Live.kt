/*
 * Live stream entry that can go into a Parcel and be read from or written to JSON by Moshi.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.ldf.gulli.view.domain.model.Content
import kotlinx.parcelize.Parcelize

/**
 * Moshi finds LiveJsonAdapter for this class; name is also passed to the Content constructor.
 */
@Parcelize

@JsonClass(generateAdapter = true)
data class Live(
    override val name : String,
    val mediaId: String,
    val description : String,
    val image: String,
    val imageSquared: String,
    val title: String,
    val isToken: Boolean,

    val baseUrl: String,
    val streamPath: String,
    val liveUrl: String
): Parcelable, Content(name)
