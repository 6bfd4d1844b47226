package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

/**
 * A profile's daily watch-time limits as stored with the profile (DataConverter keeps it as JSON
 * in ProfileEntity.permissions). -1 means no limit for that day.
 */
@JsonClass(generateAdapter = true)
data class PermissionsEntity(
    val monday: Int,
    val tuesday: Int,
    val wednesday: Int,
    val thursday: Int,
    val friday: Int,
    val saturday: Int,
    val sunday: Int,
) {
    companion object {
        /** No limit on any day. */
        val EMPTY = PermissionsEntity(-1, -1, -1, -1, -1, -1, -1)
    }
}
