package com.ldf.solrevex.view.data.local.entity.update

/**
 * Pairs a profile id with its last watched media id and video usage value.
 */
data class ProfileVideoUsageUpdate(
    val id: String,
    val lastMediaId: String,
    val videoUsage: Int,
)
