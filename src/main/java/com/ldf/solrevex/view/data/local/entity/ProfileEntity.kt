package com.ldf.solrevex.view.data.local.entity

/**
 * Each day in permissions is required when read by PermissionsEntityJsonAdapter.
 */
data class ProfileEntity(
    val id: String,
    val birthdate: String,
    val customisation: CustomisationEntity,
    val firstName: String,
    val gender: Int,
    val image: String,
    val lastName: String,
    val nickname: String,
    val permissions: PermissionsEntity,
    val todayWatchRemainingTime: Int,
)
