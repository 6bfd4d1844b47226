/*
 * Mutable holder for an installation ID and a player ID, with a toString that lists both values.
 */
package config

data class OblenoSDKConfig(var installationId: String,
                            var playerId: String) {

    override fun toString(): String {
        return "OblenoSDKConfig(" +
                "installationId=$installationId, " +
                "playerId=$playerId" +
                ")"
    }
}
