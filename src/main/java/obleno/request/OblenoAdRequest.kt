/*
 * Collects ad-request settings through a fluent builder and turns them into an OblenoAdRequest
 * whose URI comes back through a callback from AdRequestBuilder. Callers chain the with* methods,
 * then call build. It checks that zones and a server are present, sums an ad count from the zones,
 * builds the VAST request path and URI, appends any custom parameter, and hands the finished
 * request to the completion block. Both outcomes go to AnalyticsRegistry's event hub: a failure
 * event is logged before an AdError is thrown, and a success event is logged just before the
 * completion block runs.
 */
package obleno.request

import adrequest.AdRequestBuilder
import app.ads.AdRequest
import app.analytics5.AnalyticsContext
import app.analytics5.AnalyticsLevel
import app.analytics5.AnalyticsLifecycle
import app.logging.Logger
import pal.PalNonceHandler
import errors.AdError
import com.ad.core.analytics.defaultAnalyticsParams
import com.ad.core.utils.common.extension.appendString
import com.obleno.common.analytics.AnalyticsEvent
import com.obleno.core.adFetcher.OblenoAdZone
import player.events.AnalyticsRegistry

class OblenoAdRequest private constructor(analyticsCustomData: AnalyticsContext?) : AdRequest(analyticsCustomData) {
    /**
     * Properties have private setters, so they change only through the with* methods, and each of
     * those returns the same instance for chaining.
     */
    class Builder {
        var httpProtocol = HttpProtocol.HTTPS
            private set
        var server: String? = null
            private set
        var zones: Set<OblenoAdZone>? = null
            private set
        var vastVersion = VastVersion.V40
            private set
        val palNonceHandler: PalNonceHandler? = null
        var zoneAlias: String? = null
            private set
        var companionZones: String? = null
            private set
        var tagsArray: String? = null
            private set
        var tcfv2: String? = null
            private set
        var enableExpectedAdsReporting: Boolean = false
            private set
        var referrer: String? = null
            private set
        var customParam: String? = null
            private set
        var analyticsCustomData: AnalyticsContext? = null
            private set
        var duration: Long? = null
            private set

        fun withHttpProtocol(httpProtocol: HttpProtocol): Builder {
            this.httpProtocol = httpProtocol
            return this
        }

        fun withServer(server: String): Builder {
            this.server = server
            return this
        }

        fun withZones(zones: Set<OblenoAdZone>): Builder {
            // Non-positive values are dropped so that the defaults apply
            this.zones = zones.map { zone ->
                val zoneMaxAds = zone.b?.takeIf { it > 0 }
                val zoneDuration = zone.c?.takeIf { it > 0L }
                // Rebuilds each zone with b and c set to null where they were zero or negative, so
                // b = 0 and c = -5 both become null, while b = 2 is kept.
                zone.copy(
                    b = zoneMaxAds,
                    c = zoneDuration
                )
            }.toSet()
            return this
        }

        fun withVastVersion(vastVersion: VastVersion): Builder {
            this.vastVersion = vastVersion
            return this
        }

        fun withNonceHandler(palNonceHandler: PalNonceHandler): Builder {
            return this
        }

        fun withZoneAlias(zoneAlias: String?): Builder {
            this.zoneAlias = zoneAlias
            return this
        }

        fun withCompanionZones(companionZones: String?): Builder {
            this.companionZones = companionZones
            return this
        }

        fun withTagsArray(tagsArray: String?): Builder {
            this.tagsArray = tagsArray
            return this
        }

        fun withUserConsentV2(tcfv2: String?): Builder {
            this.tcfv2 = tcfv2
            return this
        }

        fun withExpectedAdsReporting(enableExpectedAdsReporting: Boolean): Builder {
            this.enableExpectedAdsReporting = enableExpectedAdsReporting
            return this
        }

        fun withReferrer(referrer: String?): Builder {
            this.referrer = referrer
            return this
        }

        fun withAnalyticsCustomData(analyticsCustomData: AnalyticsContext?): Builder {
            this.analyticsCustomData = analyticsCustomData
            return this
        }

        fun withCustomParameter(customParam: String): Builder {
            this.customParam = customParam
            return this
        }

        fun withDuration(duration: Long?): Builder {
            this.duration = duration
            return this
        }

        fun build(completionBlock: Function1<OblenoAdRequest, Unit>) {
            // The request is created before any check so that its analyticsLifecycle can be
            // attached to the error events logged below.
            val request = OblenoAdRequest(analyticsCustomData)

            val adZones = zones
            val adsLifecycle = request.analyticsLifecycle
            // Null and empty zone sets both fail here; the error is logged first and then thrown,
            // so the completion block never runs.
            if (adZones.isNullOrEmpty()) {
                val errorType = AdError.AdErrorType.MISSING_ZONE_ID
                logBuildError(
                    errorType = errorType,
                    server = server,
                    adsLifecycle = adsLifecycle
                )
                throw AdError.buildSdkError(errorType)
            }

            // A zone without a positive ad count counts as one ad
            var maxAds = 0
            // Sums b over all zones, using 1 where b is null or not positive: zones with b = 3, b
            // = null and b = 0 give maxAds 5.
            adZones.forEach {
                val zoneMaxAds = it.b
                maxAds += if (zoneMaxAds != null && zoneMaxAds > 0) zoneMaxAds else 1
            }
            request.maxAds = maxAds
            request.enableEmptyAdsReporting = this.enableExpectedAdsReporting

            // Copied into a local so the null check smart-casts it for withServer; a missing
            // server is reported only after maxAds and the reporting flag have been set on the
            // request.
            val server = this.server
            if (server == null) {
                val errorType = AdError.AdErrorType.MISSING_AD_SERVER
                logBuildError(
                    errorType = errorType,
                    server = server,
                    adsLifecycle = adsLifecycle
                )
                throw AdError.buildSdkError(errorType)
            }
            // With the default V40 this gives the path vast/4.0/request.
            val path = StringBuilder("vast/${vastVersion.rawValue}/request")
            // The URI is delivered through the buildUri callback, and everything after it,
            // including the completion call, runs inside that callback.
            AdRequestBuilder()
                .withScheme(httpProtocol.rawValue)
                .withServer(server)
                .withZones(adZones)
                .withCompanionZones(companionZones)
                .withReferrer(referrer)
                .withZoneAlias(zoneAlias)
                .withTagsArray(tagsArray)
                .withPath(path.toString())
                .withPalNonce(null)
                .withUserConsentV2(tcfv2)
                .withDuration(duration)
                .build()
                .buildUri { uri ->
                    val customParam = customParam
                    // A non-empty custom parameter gets a leading ampersand if it lacks one, so
                    // a=1 becomes &a=1 while &a=1 is kept as is; if appendString returns null the
                    // plain URI is used.
                    request.uri = if (!customParam.isNullOrEmpty()) {
                        val finalCustomParam =
                            if (customParam.startsWith("&")) customParam else "&$customParam"
                        uri.appendString(finalCustomParam) ?: uri
                    } else {
                        uri
                    }
                    // Logs the URI as received from the builder, without the custom parameter.
                    Logger.d("adURLDecorator", "uri: $uri")

                    val requestLifecycle = request.analyticsLifecycle
                    val params = mutableMapOf<String, Any>()
                    // Defaults go in first, so the adServer and adsLifecycleId entries written
                    // next replace any defaults with the same keys.
                    params.putAll(defaultAnalyticsParams(null, null, null))
                    this.server?.let {
                        params["adServer"] = it
                    }
                    requestLifecycle?.let {
                        params["adsLifecycleId"] = it.id
                    }
                    val event = AnalyticsEvent(
                        "ad-request-create-ok",
                        "ADRET",
                        AnalyticsLevel.INFO,
                        params,
                        requestLifecycle?.analyticsContext?.parameters?.toMap()
                    )
                    // If no event hub is registered the event is skipped and the request is still
                    // delivered.
                    AnalyticsRegistry.eventHub?.log(event)
                    // The caller gets the request only after its uri is set and the success event
                    // has been handed to the hub.
                    completionBlock(request)
                }
        }

        override fun toString(): String {
            return "OblenoAdRequest.Builder( " +
                    "httpProtocol = ${httpProtocol.rawValue}, " +
                    "server = $server, " +
                    "zones = $zones, " +
                    "vastVersion = ${vastVersion.rawValue}, " +
                    "zoneAlias = $zoneAlias, " +
                    "companionZones = $companionZones, " +
                    "tagsArray = $tagsArray, " +
                    "referrer = $referrer, " +
                    "analyticsCustomData = $analyticsCustomData, " +
                    "palNonceHandler = $palNonceHandler )"
        }

        companion object {
            /**
             * Uses the same parameters as the success event plus the error code from
             * errorType.value, and logs at ERROR level under a different category.
             */
            private fun logBuildError(
                errorType: AdError.AdErrorType,
                server: String?,
                adsLifecycle: AnalyticsLifecycle?
            ) {
                val params = mutableMapOf<String, Any>()
                params.putAll(defaultAnalyticsParams(null, null, null))
                params["error"] = errorType.value.toString()
                server?.let {
                    params["adServer"] = it
                }
                adsLifecycle?.let {
                    params["adsLifecycleId"] = it.id
                }
                val event = AnalyticsEvent(
                    "ad-request-create-error",
                    "INTEGRATION",
                    AnalyticsLevel.ERROR,
                    params,
                    adsLifecycle?.analyticsContext?.parameters?.toMap()
                )
                AnalyticsRegistry.eventHub?.log(event)
            }
        }
    }

    /**
     * rawValue becomes the URI scheme passed to AdRequestBuilder.
     */
    enum class HttpProtocol(val rawValue: String) {
        HTTP("http"),
        HTTPS("https"),
    }

    /**
     * rawValue is the version segment of the request path.
     */
    enum class VastVersion(val rawValue: String) {
        V40("4.0"),
        V41("4.1"),
        V42("4.2"),
    }
}
