// Stands in for com.obleno.core.adFetcher.OblenoAdZone of the Obleno ad SDK, which no registry
// serves: an ad zone of a request (zone id, how many ads, how long), as the ad slots and the
// request builders use it.
package com.obleno.core.adFetcher

data class OblenoAdZone(
    val a: String,
    val b: Int? = null,
    val c: Long? = null
)
