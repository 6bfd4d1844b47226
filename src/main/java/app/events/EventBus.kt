package app.events

/**
 * [EventBus] is class that allows different services to exchange named events with a payload. You can
 * register special type of receiver [EventReceiver] to listen to events.
 *
 */
object EventBus {

    /**
     * Reserved name: register and unregister reject it, so it only ever works as a broadcast
     * target.
     */
    const val TARGET_NAME_ALL = "ALL"

    private val listeners: MutableMap<String, EventReceiver> = linkedMapOf()

    /**
     * Register event receiver to the bus with unique [name]. If the receiver is already registered
     * with the same name, it will be ignored and not attached (return false).
     */
    fun register(name: String, receiver: EventReceiver): Boolean {
        // Not allowed to use TARGET_NAME_ALL as name
        if (name == TARGET_NAME_ALL) {
            return false
        }
        // Check and insert under one lock, so two registrations with the same name cannot both
        // succeed.
        synchronized(listeners) {
            if (listeners[name] == null) {
                listeners[name] = receiver
            } else {
                return false
            }
        }
        return true
    }

    /**
     * Send [event] with [payload] to registered receivers. Target receivers names
     * are specified in [targetName] and then the sender is supposed as [senderName].
     * A target named [TARGET_NAME_ALL] delivers the event to every receiver, each one
     * getting [senderName] as sender.
     */
    fun sendEvent(targetName: List<String>, senderName: String, event: String,
                  payload: Map<String, Any?>) {
        synchronized(listeners) {
            targetName.forEach { target ->
                if (target == TARGET_NAME_ALL) {
                    // Broadcast follows registration order, since the map is a linkedMapOf.
                    listeners.entries.forEach {
                        it.value.onEventReceived(senderName, event, payload)
                    }
                } else {
                    // Target names with no registered receiver are skipped without error.
                    listeners[target]?.onEventReceived(senderName, event, payload)
                }
            }
        }
    }

    /**
     * Unregister the event receiver with [name] from the bus.
     */
    fun unregister(name: String): Boolean {
        if (name == TARGET_NAME_ALL) {
            return false
        }
        synchronized(listeners) {
            return listeners.remove(name) != null
        }
    }
}
