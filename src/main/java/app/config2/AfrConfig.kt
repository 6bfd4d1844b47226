/*
 * Immutable connection settings: protocol, server, endpoint and an optional companion zone.
 */
package app.config2

data class AfrConfig(
    val protocol: HttpProtocol,
    val server: String,
    val endpoint: String,
    val companionZone: String? = null,
)
