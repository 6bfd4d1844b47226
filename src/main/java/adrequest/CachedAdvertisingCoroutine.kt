/*
 * Fetches the cached advertising settings as an untyped value that callers must cast.
 */
package adrequest

import player.events.AdvertisingSettingsProvider

internal suspend fun cachedAdvertisingCoroutine(): Any? {
    return AdvertisingSettingsProvider.getCachedAdvertisingSuspendable()
}
