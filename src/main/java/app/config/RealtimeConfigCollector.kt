/*
 * Registers a realtime config listener on the scope and keeps it until the channel closes or is
 * cancelled, then closes the registration.
 */
package app.config

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class RealtimeConfigCollector(private val configSource: ConfigSource) {

    suspend fun collect(scope: ProducerScope<Any?>) {
        val listener = RealtimeConfigListener(configSource, scope)
        val registration = configSource.configClient.addRealtimeConfigUpdateListener(listener)
        scope.awaitClose {
            registration.close()
        }
    }
}
