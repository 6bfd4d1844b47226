/*
 * Handles corruption by passing its cause to a supplied invoker and returning whatever new data
 * that invoker produces.
 */
package app.corruption

import app.functional.Invoker1

internal class ProduceNewDataCorruptionHandler(val produceNewData: Invoker1<CorruptionCause, Any?>) : CorruptionHandler {

    override suspend fun handleCorruption(cause: CorruptionCause): Any? {
        return produceNewData.invoke(cause)
    }
}
