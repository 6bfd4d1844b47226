/*
 * Maps the user JSON object onto Kotlin properties through adapters that Moshi generates at
 * compile time, with each @Json name binding a snake_case key to a camelCase property. Every
 * top-level field is nullable and defaults to null, so a key that is absent or null in the payload
 * yields null rather than failing. Flags such as is_completed, is_validated and wifi_only are read
 * as Int, not Boolean.
 */
package com.ldf.solrevex.view.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// DTO для пользователя – соответствует JSON-структуре
@JsonClass(generateAdapter = true) // Автоматически генерирует адаптер для Moshi
data class UserDTO(
    @Json(name = "address") val address: String? = null,
    @Json(name = "birthdate") val birthdate: String? = null, // Строковый формат даты
    @Json(name = "child_security") val childSecurity: Int? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "is_completed") val isCompleted: Int? = null,
    @Json(name = "is_validated") val isValidated: Int? = null,
    @Json(name = "last_connection") val lastConnection: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "login") val login: String? = null,
    @Json(name = "newsletter") val newsletter: List<NewsletterDTO>? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "profiles") val profiles: List<ProfileDTO>? = null,
    @Json(name = "registration_date") val registrationDate: String? = null,
    @Json(name = "subscriptions") val subscriptions: SubscriptionsDTO? = null,
    @Json(name = "ticket") val ticket: String? = null,
    @Json(name = "wifi_only") val wifiOnly: Int? = null,
    @Json(name = "zipcode") val zipcode: String? = null
) {
    /**
     * Subscriptions arrive as an object that wraps an "items" array, not as a bare array, so this
     * wrapper reproduces that nesting.
     */
    @JsonClass(generateAdapter = true) // Автоматически генерирует адаптер для Moshi
    data class SubscriptionsDTO(
        @Json(name = "items") val items: List<SubscriptionDTO>? = null
    )

    /**
     * id is non-null with no default, so the generated adapter throws JsonDataException when an
     * entry's "id" is absent or null. name may be left out.
     */
    @JsonClass(generateAdapter = true) // Автоматически генерирует адаптер для Moshi
    data class NewsletterDTO(
        @Json(name = "id") val id: Int,
        @Json(name = "name") val name: String? = null
    )
}
