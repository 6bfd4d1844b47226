/*
 * Appends the advertising identifier, tracking limit and identifier type to the URI. It then waits
 * for topics and adds capability and watch parameters, plus a second identifier parameter for
 * Amazon device identifiers, before completeUriBuild receives the builder and completion.
 */
package adrequest

import android.net.Uri
import kotlin.jvm.functions.Function1
import lang.Pair2
import player.events.AdvertisingSettingsProvider
import scope.NetworkAwaiter

internal suspend fun appendIdentifiersCoroutine(
    request: AdRequest,
    uriBuilder: Uri.Builder,
    ifa: String,
    limitAdTracking: Boolean,
    ifaType: AdvertisingSettingsProvider.IfaType,
    topicsDeferred: NetworkAwaiter<*>,
    watchCapability: Int,
    tapTapSupported: Boolean?,
    completion: Function1<Any?, Any?>
) {
    uriBuilder.appendQueryParameter(AlphabetListener.LISTENER_ID.stringName, ifa)
    uriBuilder.appendQueryParameter(
        AlphabetListener.LIMIT_AD_TRACKING.stringName,
        if (limitAdTracking) "1" else "0"
    )
    uriBuilder.appendQueryParameter(AlphabetListener.IFA_TYPE.stringName, ifaType.stringName)
    // Suspends here until the topics lookup started by adRequestCoroutine finishes, so the three
    // parameters above are already appended.
    val topics = topicsDeferred.await() as Pair2<*, *>
    request.addCapabilityParams(uriBuilder, topics)
    request.addWatchCapabilityInfo(uriBuilder, watchCapability, tapTapSupported)
    if (ifaType == AdvertisingSettingsProvider.IfaType.AMAZON_DEVICE) {
        uriBuilder.appendQueryParameter(AlphabetListener.IFA.stringName, ifa)
    }
    request.completeUriBuild(uriBuilder, limitAdTracking, ifa, completion)
}
