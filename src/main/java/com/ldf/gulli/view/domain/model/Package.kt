/*
 * Models a file's names, path, MIME type and host; Moshi reads it from JSON, and it can travel as
 * a Parcelable.
 */
package com.ldf.gulli.view.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class Package(
    val filename: String,
    val originalFilename: String,
    val filepath: String,
    val mimeType: String,
    val cdnHost: String,
): Parcelable {
    fun getUrl() = "https://$cdnHost/$filepath"
}
