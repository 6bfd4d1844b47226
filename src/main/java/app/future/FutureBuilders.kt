/*
 * Builds ListenableFutures by handing a FutureTask to CallbackToFutureAdapter.getFuture. One
 * builder pairs a plain block with this Executor and a debug tag. The other pairs a suspending
 * block with a coroutine context and start mode.
 */
package app.future

import androidx.concurrent.futures.CallbackToFutureAdapter
import app.tasks.FutureTask
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

@Suppress("UNUSED")
fun <V> Executor.executeAsync(debugTag: String, block: () -> V): ListenableFuture<V> {
    return CallbackToFutureAdapter.getFuture(FutureTask(this, debugTag, block, 13))
}

@Suppress("UNUSED")
fun <T> launchFuture(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T,
): ListenableFuture<T> {
    // getFuture passes its completer to the FutureTask and returns the future that this completer
    // settles.
    return CallbackToFutureAdapter.getFuture(FutureTask(context, start, block, 14))
}
