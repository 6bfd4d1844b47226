/*
 * Collects the settings for one ad request and turns them into an AdRequest. Each setter writes
 * one field on this same mutable instance and returns it, so calls chain in any order and a
 * repeated setter overwrites the earlier value. Only server and scheme are required.
 */
package adrequest

import com.obleno.core.adFetcher.OblenoAdZone
import errors.AdError.AdErrorFactory
import errors.AdError.AdErrorType

class AdRequestBuilder {
    private var companionZones: String? = null
    private var duration: Long? = null
    private var playingLive: Boolean = false
    private var palNonce: String? = null
    private var path: String? = null
    private var referrer: String? = null
    private var repoKey: Boolean = false
    /**
     * Empty-string defaults let the isEmpty checks in build catch both an unset value and an
     * explicitly empty one.
     */
    private var scheme: String = ""
    private var server: String = ""
    private var tagsArray: String? = null
    private var userConsentV2: String? = null
    private var zoneAlias: String? = null
    private var zones: Set<OblenoAdZone>? = null

    /**
     * Server is checked first, so a builder missing both reports MISSING_AD_SERVER; the builder is
     * not reset, so each call makes a new AdRequest from the current fields.
     */
    fun build(): AdRequest {
        if (this.server.isEmpty()) {
            throw AdErrorFactory.buildSdkError(AdErrorType.MISSING_AD_SERVER)
        }
        if (this.scheme.isEmpty()) {
            throw AdErrorFactory.buildSdkError(AdErrorType.MISSING_HTTP_SCHEME)
        }
        // Arguments are positional and must follow the order of the AdRequest constructor.
        return AdRequest(
            this.scheme,
            this.zoneAlias,
            this.duration,
            this.zones,
            this.companionZones,
            this.tagsArray,
            this.referrer,
            this.server,
            this.path,
            this.palNonce,
            this.userConsentV2,
            this.repoKey,
            this.playingLive
        )
    }

    /**
     * Like withRepoKey, this only sets its flag to true; no setter clears it.
     */
    fun isPlayingLive(): AdRequestBuilder {
        this.playingLive = true
        return this
    }

    fun withCompanionZones(companionZones: String?): AdRequestBuilder {
        this.companionZones = companionZones
        return this
    }

    fun withDuration(duration: Long?): AdRequestBuilder {
        this.duration = duration
        return this
    }

    fun withPalNonce(palNonce: String?): AdRequestBuilder {
        this.palNonce = palNonce
        return this
    }

    fun withPath(pathString: String): AdRequestBuilder {
        this.path = pathString
        return this
    }

    fun withReferrer(referrer: String?): AdRequestBuilder {
        this.referrer = referrer
        return this
    }

    fun withRepoKey(): AdRequestBuilder {
        this.repoKey = true
        return this
    }

    fun withScheme(schemeString: String): AdRequestBuilder {
        this.scheme = schemeString
        return this
    }

    fun withServer(server: String): AdRequestBuilder {
        this.server = server
        return this
    }

    fun withTagsArray(tagsArray: String?): AdRequestBuilder {
        this.tagsArray = tagsArray
        return this
    }

    fun withUserConsentV2(userConsentV2: String?): AdRequestBuilder {
        this.userConsentV2 = userConsentV2
        return this
    }

    fun withZoneAlias(zoneAlias: String?): AdRequestBuilder {
        this.zoneAlias = zoneAlias
        return this
    }

    /**
     * Keeps the given set itself; the builder makes no copy.
     */
    fun withZones(zones: Set<OblenoAdZone>): AdRequestBuilder {
        this.zones = zones
        return this
    }
}
