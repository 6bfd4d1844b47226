/*
 * Runs a suspending block in the given scope and settles a completer with the block's result, with
 * cancellation, or with the error it throws.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class CoroutineFutureRunner(
    private val block: suspend CoroutineScope.() -> Any?,
    private val future: CallbackToFutureAdapter.Completer<Any?>,
) {

    suspend fun run(scope: CoroutineScope) {
        try {
            future.set(scope.block())
        } catch (_: CancellationException) {
            // This is caught before Throwable, so a cancelled block cancels the future instead of
            // failing it.
            future.setCancelled()
        } catch (t: Throwable) {
            future.setException(t)
        }
    }
}
