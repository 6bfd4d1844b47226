/*
 * Holds six immutable values as plain JVM fields through @JvmField, with data-class equality over
 * all six.
 */
package com.ldf.solrevex.view.data.local.entity

data class MediaProgressEntity(
    @JvmField val id: String,
    @JvmField val profileId: String,
    @JvmField val mediaId: String,
    @JvmField val mediaProgress: Int,
    @JvmField val videoUsage: Int,
    @JvmField val date: Long
)
