/*
 * Gathers the advertising identifiers and topics in parallel for an ad request, then hands them to
 * appendIdentifiersCoroutine on AppDispatchers.dispatcher to finish building the URI. Both lookups
 * start before the watch info is read, so they overlap with it; only the advertising result is
 * awaited here, while the topics result is passed on still pending.
 */
package adrequest

import dispatch.AppDispatchers
import scope.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function1
import player.events.AdvertisingSettingsProvider
import android.net.Uri

internal suspend fun adRequestCoroutine(
    scope: CoroutineScope,
    request: AdRequest,
    uriBuilder: Uri.Builder,
    completion: Function1<Any?, Any?>
) {
    val advertisingDeferred = CoroutineLauncher.async(scope) {
        cachedAdvertisingCoroutine()
    }
    val topicsDeferred = CoroutineLauncher.async(
        scope = scope,
    ) {
        currentTopicsCoroutine(request)
    }
    val watchInfo = request.watchOpportunityInfo()
    // The first element must be a Number; for example, a Long 2 becomes Int 2.
    val watchCapability = (watchInfo.first as Number).toInt()
    val tapTapSupported = watchInfo.second as Boolean?
    val advertising = advertisingDeferred.await() as AdvertisingSettingsProvider.AdvertisingInfo
    val ifa = advertising.ifa
    val limitAdTracking = advertising.limitAdTracking
    val ifaType = advertising.ifaType
    CoroutineLauncher.withContext(AppDispatchers.dispatcher) {
        appendIdentifiersCoroutine(
            request,
            uriBuilder,
            ifa,
            limitAdTracking,
            ifaType,
            topicsDeferred,
            watchCapability,
            tapTapSupported,
            completion,
        )
    }
}
