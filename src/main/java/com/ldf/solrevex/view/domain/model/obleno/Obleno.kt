/*
 * Models the four ad slots of a playback session and chooses which ad zones to request for a given
 * ad type and ad length. Pre- and post-roll availability is read from the slot state and changed
 * only by consumeSlot. A mid-roll break is marked consumed as soon as its zones are returned, so
 * asking twice for the same break yields nothing the second time.
 */
package com.ldf.solrevex.view.domain.model.obleno

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToLong

/**
 * Obleno ads work with 4 adslots:
 * - One preroll
 * - Two midrolls, played at the positions given by [adBreaks]
 * - One postroll
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Obleno(
        val adBreaks: List<AdBreak>,
        val preRoll: AdSlot,
        val midRoll1: AdSlot,
        val midRoll2: AdSlot,
        val postRoll: AdSlot) : Parcelable {
    companion object {
        /**
         * Width in seconds of each break's matching window: a break at position 60 matches
         * requests from 60 to 63 inclusive.
         */
        const val adBreakLimit = 3
        fun generateDefault() =
            Obleno(emptyList(), AdSlot.generateDefault(),
                AdSlot.generateDefault(), AdSlot.generateDefault(), AdSlot.generateDefault())
    }

    enum class State { WAITING, CONSUMED }

    enum class AdType(val jsonKey: String) {
        PRE_ROLL("preRoll"),
        MID_ROLL("midRoll"),
        POST_ROLL("postRoll")
    }

    /**
     * Until this runs for a pre- or post-roll, getOblenoAdZonesForAdType keeps offering that
     * slot's zones.
     */
    fun consumeSlot(adType: AdType, adBreakInSeconds: Int? = null) {
        when (adType) {
            AdType.PRE_ROLL -> preRoll.state = State.CONSUMED
            // Ad breaks are marked as consumed when their zones are fetched
            AdType.MID_ROLL -> {}
            AdType.POST_ROLL -> postRoll.state = State.CONSUMED
        }
    }

    fun getOblenoAdZonesForAdType(
        adType: AdType,
        durationInMs: Long,
        adBreakInSeconds: Int? = null
    ): OblenoAdZonesWithDuration {
        val slot = when (adType) {
            AdType.PRE_ROLL -> preRoll
            AdType.MID_ROLL -> midRoll1
            AdType.POST_ROLL -> postRoll
        }
        // Milliseconds are rounded to the nearest second before a pressure is picked, e.g. 29600
        // ms gives 30 and 29400 ms gives 29.
        val adDurationInSecs = (durationInMs / 1000f).roundToLong()
        val adPressure = AdSlot.AdPressure.fromDuration(adDurationInSecs)
        // A consumed pre- or post-roll returns the empty result at once; mid-rolls are checked
        // later, for each break.
        val adPressureSlug = when (adType) {
            AdType.PRE_ROLL -> if (preRoll.state != State.WAITING) return OblenoAdZonesWithDuration.empty
            else adPressure.slug
            AdType.MID_ROLL -> adPressure.slug
            AdType.POST_ROLL -> if (postRoll.state != State.WAITING) return OblenoAdZonesWithDuration.empty
            else adPressure.slug
        }
        return when (adType) {
            AdType.PRE_ROLL -> OblenoAdZonesWithDuration(slot.getOblenoAdZonesForPressure(adPressure),
                slot.maxAdDuration, adPressureSlug)
            AdType.MID_ROLL -> getMidrollAdZonesForPressure(adPressure, adBreakInSeconds)
            AdType.POST_ROLL -> OblenoAdZonesWithDuration(slot.getOblenoAdZonesForPressure(adPressure),
                slot.maxAdDuration, adPressureSlug)
        }
    }

    private fun getMidrollAdZonesForPressure(adPressure: AdSlot.AdPressure, adBreakInSeconds: Int?): OblenoAdZonesWithDuration {
        // Without a playback position no break can match.
        if (adBreakInSeconds == null) {
            return OblenoAdZonesWithDuration.empty
        }
        // First, find an adBreak that matches the time
        return adBreaks.firstOrNull { adSlot -> adBreakInSeconds in adSlot.position..adSlot.position + adBreakLimit }
            // Second, make sure we never suggest to play an ad twice
            ?.takeIf { it.state != Obleno.State.CONSUMED }
            // Third, mark as consumed
            ?.let {
                // The break is consumed before its zones are built, even if the chosen slot yields
                // no zones.
                it.state = Obleno.State.CONSUMED
                // Fourth, pick the midroll slot matching the break's index
                when (adBreaks.indexOf(it)) {
                    0 -> OblenoAdZonesWithDuration(midRoll1.getOblenoAdZonesForPressure(adPressure),
                        midRoll1.maxAdDuration, adPressure.slug)
                    else -> OblenoAdZonesWithDuration(midRoll2.getOblenoAdZonesForPressure(adPressure),
                        midRoll2.maxAdDuration, adPressure.slug)
                }
            } ?: OblenoAdZonesWithDuration.empty
    }
}
