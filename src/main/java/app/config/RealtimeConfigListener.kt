/*
 * Schedules a DispatchingRunnable bound to the producer scope for each config update, and cancels
 * that scope with the error on failure, which ends the collector's awaitClose.
 */
package app.config

import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

class RealtimeConfigListener(private val scheduler: ConfigSource, private val scope: ProducerScope<Any?>) : ConfigListener {

    override fun onError(error: ConfigError) {
        scope.cancel("Error listening for config updates.", error)
    }

    override fun onUpdate(configUpdate: ConfigUpdate) {
        scheduler.schedule(DispatchingRunnable(8, scope, configUpdate))
    }
}
