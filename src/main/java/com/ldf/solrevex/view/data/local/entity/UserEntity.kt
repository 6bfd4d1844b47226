package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

/**
 * Only subscriptions has a default, so that key alone may be absent, giving an empty list.
 */
@JsonClass(generateAdapter = true)
data class UserEntity @JvmOverloads constructor(
    val id: String,
    val address: String,
    val birthdate: String,
    val childSecurity: Boolean,
    val city: String,
    val country: String,
    val email: String,
    val firstName: String,
    val isCompleted: Boolean,
    val isValidated: Boolean,
    val lastConnection: String,
    val lastName: String,
    val login: String,
    val newsletter: List<NewsletterEntity>,
    val phone: String,
    val registrationDate: String,
    val subscriptions: List<SubscriptionEntity> = emptyList(),
    val ticket: String,
    val wifiOnly: Boolean,
    val zipcode: String
)
