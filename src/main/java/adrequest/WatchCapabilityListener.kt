/*
 * Turns a message seen on the client into the capability answer and resumes the waiting coroutine.
 */
package adrequest

import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import kotlinx.coroutines.CancellableContinuation

class WatchCapabilityListener(
    private val client: MessageClient,
    private val continuation: CancellableContinuation<Boolean?>
) : MessageClient.OnMessageReceivedListener {
    override fun onMessageReceived(messageEvent: MessageEvent) {
        // Detaching first stops later messages from reaching this continuation, since resuming it
        // twice would throw.
        client.removeListener(this)
        // Only these two exact paths give true or false; any other path resumes with null.
        val result = when (messageEvent.path) {
            "/watch-tap-tap_capability_true" -> true
            "/watch-tap-tap_capability_false" -> false
            else -> null
        }
        continuation.resumeWith(Result.success(result))
    }
}
