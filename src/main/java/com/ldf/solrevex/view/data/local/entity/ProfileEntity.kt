/*
 * Immutable user profile that bundles nested customisation and permissions entities with identity
 * fields and a remaining watch-time count.
 */
package com.ldf.solrevex.view.data.local.entity

data class ProfileEntity(
    @JvmField val id: String,
    @JvmField val birthdate: String,
    @JvmField val customisation: CustomisationEntity,
    @JvmField val firstName: String,
    @JvmField val gender: Int,
    @JvmField val image: String,
    @JvmField val lastName: String,
    @JvmField val nickname: String,
    @JvmField val permissions: PermissionsEntity,
    @JvmField val todayWatchRemainingTime: Int,
)
