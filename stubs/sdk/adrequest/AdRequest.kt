// Stands in for the ad SDK's (Obleno) request URL builder (adrequest.AdRequest), which no registry
// serves: it turns the builder's values into the VAST request URI
// (scheme://server/path?zones=...&duration=...) and hands it to the caller.
package adrequest

import android.net.Uri
import com.obleno.core.adFetcher.OblenoAdZone

class AdRequest(
    val scheme: String,
    val zoneAlias: String?,
    val duration: Long?,
    val zones: Set<OblenoAdZone>?,
    val companionZones: String?,
    val tagsArray: String?,
    val referrer: String?,
    val server: String,
    val path: String?,
    val palNonce: String?,
    val userConsentV2: String?,
    val repoKey: Boolean,
    val playingLive: Boolean,
) {
    fun buildUri(completion: (Uri) -> Unit) {
        val builder = Uri.Builder().scheme(scheme).encodedAuthority(server)
        path?.let { builder.appendEncodedPath(it) }
        zones?.takeIf { it.isNotEmpty() }?.let { zoneSet ->
            builder.appendQueryParameter("zones", zoneSet.joinToString(",") { zone ->
                listOfNotNull(zone.a, zone.b?.toString(), zone.c?.toString()).joinToString(":")
            })
        }
        zoneAlias?.let { builder.appendQueryParameter("zoneAlias", it) }
        companionZones?.let { builder.appendQueryParameter("companionZones", it) }
        tagsArray?.let { builder.appendQueryParameter("tagsArray", it) }
        referrer?.let { builder.appendQueryParameter("referrer", it) }
        duration?.let { builder.appendQueryParameter("duration", it.toString()) }
        userConsentV2?.let { builder.appendQueryParameter("gdpr_consent", it) }
        completion(builder.build())
    }
}
