package com.ldf.solrevex.view.data.local.entity

/**
 * Plain holder with no JSON annotation; all six fields are non-null.
 */
data class MediaProgressEntity(
    val id: String,
    val profileId: String,
    val mediaId: String,
    val mediaProgress: Int,
    val videoUsage: Int,
    val date: Long
)
