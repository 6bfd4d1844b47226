/*
 * Describes a user record read by a Moshi-generated adapter. Only subscriptions has a default, so
 * JSON lacking it gives an empty list, while any other missing or null property fails parsing.
 * @JvmOverloads also gives Java callers a constructor that omits subscriptions.
 */
package com.ldf.solrevex.view.data.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEntity @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val address: String,
    @JvmField val birthdate: String,
    @JvmField val childSecurity: Boolean,
    @JvmField val city: String,
    @JvmField val country: String,
    @JvmField val email: String,
    @JvmField val firstName: String,
    @JvmField val isCompleted: Boolean,
    @JvmField val isValidated: Boolean,
    @JvmField val lastConnection: String,
    @JvmField val lastName: String,
    @JvmField val login: String,
    @JvmField val newsletter: List<NewsletterEntity>,
    @JvmField val phone: String,
    @JvmField val registrationDate: String,
    @JvmField val subscriptions: List<SubscriptionEntity> = emptyList(),
    @JvmField val ticket: String,
    @JvmField val wifiOnly: Boolean,
    @JvmField val zipcode: String
)
