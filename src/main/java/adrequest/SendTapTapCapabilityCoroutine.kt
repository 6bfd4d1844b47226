/*
 * Sends a fixed-path message to the node's id through a new WearablesProvider.
 */
package adrequest

import android.content.Context
import api2.CapabilityNode
import wearable.WearablesProvider

internal suspend fun sendTapTapCapabilityCoroutine(context: Context, node: CapabilityNode) {
    WearablesProvider(context).sendMessage("/get_watch-tap-tap_capability", node.id)
}
