/*
 * Wraps a one-shot Wearable message exchange in a suspend call. check registers a
 * WatchCapabilityListener that holds the continuation, and a received message resumes it. The
 * completion handler and the cancellation handler both get the same client and listener.
 */
package adrequest

import android.content.Context
import api2.CapabilityNode
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.suspendCancellableCoroutine

class WatchCapabilityCheck(private val context: Context, private val callback: CapabilityNode) {
    /**
     * Returns true if watch has a tap & tap capability
     */
    suspend fun check(): Boolean? = suspendCancellableCoroutine { continuation ->
        val messageClient = Wearable.getMessageClient(context)
        val wearCapabilityListener = WatchCapabilityListener(messageClient, continuation)

        messageClient.addListener(wearCapabilityListener)
            .addOnCompleteListener(CompletionListener(messageClient, wearCapabilityListener, continuation, context, callback))

        continuation.invokeOnCancellation(
            ListenerRemover(messageClient, wearCapabilityListener)
        )
    }
}
