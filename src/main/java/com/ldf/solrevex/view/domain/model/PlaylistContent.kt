/*
 * Carries one optional url and can be stored in a Parcel or converted to and from JSON.
 */
package com.ldf.solrevex.view.domain.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PlaylistContent(
    val url: String?
) : Parcelable
