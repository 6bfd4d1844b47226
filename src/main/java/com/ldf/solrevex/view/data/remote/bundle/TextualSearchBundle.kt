/*
 * Single search text, converted to and from JSON by TextualSearchBundleJsonAdapter.
 */
package com.ldf.solrevex.view.data.remote.bundle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextualSearchBundle(val text: String)
