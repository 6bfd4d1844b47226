/*
 * Bundles the zones to request for one ad break with the length limit for each ad and a pressure
 * label.
 */
package com.ldf.solrevex.view.domain.model.obleno

import com.obleno.core.adFetcher.OblenoAdZone

data class OblenoAdZonesWithDuration(val adZones: Set<OblenoAdZone>,
                                      val maxAdDuration: Int,
                                      val adPressureSlug: String) {
    companion object {
        // Returned when there is no ad to play
        val empty = OblenoAdZonesWithDuration(emptySet(), 0, "Unknown pressure")
    }
    /**
     * e.g. 3 zones with a 30 s limit give 90000 ms.
     */
    val totalAdDuration: Long
        get() = adZones.size * maxAdDuration * 1000L
    val isValid: Boolean
        get() = adZones.isNotEmpty() && maxAdDuration > 0
}
