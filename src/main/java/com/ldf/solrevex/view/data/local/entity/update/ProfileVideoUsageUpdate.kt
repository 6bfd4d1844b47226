/*
 * Holds an id together with its last media id and an integer video usage value.
 */
package com.ldf.solrevex.view.data.local.entity.update

data class ProfileVideoUsageUpdate(
    @JvmField val id: String,
    @JvmField val lastMediaId: String,
    @JvmField val videoUsage: Int,
)
