/*
 * Immutable file record; the annotation has Moshi use a generated adapter,
 * PackageEntityJsonAdapter, for its JSON.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageEntity(
    val filename: String,
    val originalFilename: String,
    val filepath: String,
    val mimeType: String,
    val cdnHost: String,
)
