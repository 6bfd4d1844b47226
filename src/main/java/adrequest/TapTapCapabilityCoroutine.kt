/*
 * Asks the request for the watch tap-tap capability, turning any Exception into null, including a
 * non-Boolean result that fails the cast.
 */
package adrequest

import android.content.Context
import api2.CapabilityNode

internal suspend fun tapTapCapabilityCoroutine(
    request: AdRequest,
    context: Context,
    node: CapabilityNode
): Boolean? {
    return try {
        request.queryWatchTapTapCapability(context, node) as Boolean?
    } catch (e: Exception) {
        null
    }
}
