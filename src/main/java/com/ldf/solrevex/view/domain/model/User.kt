/*
 * Holds a user's account data, read from JSON through a Moshi adapter, and answers whether the
 * user is subscribed to a given newsletter.
 */
package com.ldf.solrevex.view.domain.model

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's JSON adapter at build time.
 */
@JsonClass(generateAdapter = true)
data class User(
    val address: String,
    val birthdate: String,
    val childSecurity: Boolean,
    val city: String,
    val country: String,
    val email: String,
    val firstName: String,
    val id: String,
    val isCompleted: Boolean,
    val isValidated: Boolean,
    val lastConnection: String,
    val lastName: String,
    val login: String,
    val newsletter: List<Newsletter>,
    val phone: String,
    val profiles: List<Profile>,
    val registrationDate: String,
    val subscriptions: List<Subscription>,
    val ticket: String,
    val wifiOnly: Boolean,
    val zipcode: String,
){
    /** Sert à vérifier si l'utilisateur est inscrit à une newsletter **/
    fun hasNewsletter(newsletter: Newsletter): Boolean {
        // Compares only ids, so a newsletter whose other fields differ still matches. An empty
        // list returns false.
        return this.newsletter.any { it.id == newsletter.id }
    }
}
