/*
 * Removes the listener from the message client whenever invoked, with or without a throwable.
 */
package adrequest

import com.google.android.gms.wearable.MessageClient

class ListenerRemover(private val client: MessageClient, private val listener: WatchCapabilityListener) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        client.removeListener(listener)
    }
}
