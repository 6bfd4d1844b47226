/*
 * Sign-up fields; cgu, cookies and parent default to "1" when omitted, in code or in JSON.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterBundle(
      val email: String,
      val password: String,
      val username: String,
      val cgu: String = "1",
      val cookies: String = "1",
      val parent: String = "1"
)
