// Stands in for the ad SDK's (Obleno) cleanup entry, which no registry serves: releases what the
// SDK keeps between ad requests. The stand-in SDK keeps nothing, so there is nothing to release.
package config

object CleanupManager {
    fun cleanup() {
    }
}
