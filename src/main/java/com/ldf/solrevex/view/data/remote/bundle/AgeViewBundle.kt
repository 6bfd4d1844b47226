package com.ldf.solrevex.view.data.remote.bundle

import app.stream.sink.JsonClass

/**
 * The JSON object has a single integer key, ageview, and it is required.
 */
@JsonClass(generateAdapter = true)
internal data class AgeViewBundle(val ageview: Int)
