/*
 * Holds the outcome of an authentication exchange: access level, collection URIs, a digit-string
 * cmsVI and a server clock offset, serializable with URIs handled by UriSerializer. Instances are
 * either parsed from a pipe-delimited response by the secondary constructor or made by generate(),
 * which marks them GENERATED and picks a random cmsVI.
 */
package app.di

import android.net.Uri
import app.auth.AuthAccessType
import app.random.UriSerializer
import app.resources.StringConfigKeys
import config.AppConfigStore
import error.AuthResponseException
import kotlin.random.Random
import kotlin.random.nextULong
import kotlinx.serialization.Serializable

@Serializable
class AuthResponse() {
    var access:AuthAccessType = AuthAccessType.FULL
    @Serializable(with = UriSerializer::class)
    var collectUri: Uri=DEFAULT_COLLECT_URI
    @Serializable(with = UriSerializer::class)
    var compactCollectUri: Uri=DEFAULT_COMPACT_URI
    /**
     * Only this class can set it, so its value comes from parsing or generate().
     */
    var cmsVI:String=""
        private set
    var responseType:ComponentOrigin=ComponentOrigin.PROVIDED
    var serverTimestampOffset:Long = 0

    companion object {
        /**
         * Read once, when the companion object is initialized.
         */
        val DEFAULT_COLLECT_URI = Uri.parse(AppConfigStore.getString(StringConfigKeys.defaultCollectUrl))
        val DEFAULT_COMPACT_URI = Uri.parse(AppConfigStore.getString(StringConfigKeys.defaultCompactUrl))

        fun generate(): AuthResponse {
            return AuthResponse().also {
                it.responseType = ComponentOrigin.GENERATED
                it.access = AuthAccessType.FULL
                // Random identifier used when no auth response was received
                val randomCmsVI = Random.nextULong(1uL, 638111881101312000uL)
                // The lower bound of 1 keeps the value above zero, and base 10 matches the
                // digits-only cmsVI the parser accepts.
                it.cmsVI = randomCmsVI.toString(10)
            }
        }
    }

    // Expected format: access=<type>|host=<url>|cmsVI="<digits>"
    @Throws(AuthResponseException::class)
    constructor(authString: String, serverTimestampOffset: Long?) : this() {
        val pattern = "access=([^|]*)\\|host=(.*)\\|cmsVI=\"([0-9]+)\"".toRegex()

        val match = pattern.matchEntire(authString) ?: throw AuthResponseException("Bad format input string")
        try {
            val (access, host, cmsVI) = match.destructured

            // Input is uppercased first, so "full" maps to FULL; unknown names make valueOf throw,
            // which the catch below wraps.
            this.access = AuthAccessType.valueOf(access.uppercase())
            // Only collectUri comes from the host; compactCollectUri keeps its default.
            this.collectUri = Uri.parse(host)
            this.cmsVI = cmsVI

            // A null offset leaves the field at 0.
            if (serverTimestampOffset != null) {
                this.serverTimestampOffset = serverTimestampOffset
            }

        } catch (e: Exception) {
            throw AuthResponseException("Auth response is not valid", e)
        }
    }

}
