package adrequest

import com.google.android.gms.wearable.CapabilityClient

/**
 * Removes the watch listener for any throwable, including null.
 */
class ListenerRemover(private val client: CapabilityClient, private val listener: WatchCapabilityListener) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        client.removeListener(listener)
    }
}
