/*
 * Login and password pair, read and written as JSON by LoginBundleJsonAdapter.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginBundle(
    val login: String,
    val password: String
)
