/*
 * Origin and receipt strings, converted to and from JSON by SubscribeBundleJsonAdapter.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeBundle(val origin: String, val receipt: String)
