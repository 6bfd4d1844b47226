/*
 * Exposes a Deferred as a ListenableFuture through CallbackToFutureAdapter, labelled with the
 * given tag.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import callbacks.DeferredResolver
import kotlinx.coroutines.Deferred

fun <T> Deferred<T>.asListenableFuture(
    tag: Any? = "Deferred.asListenableFuture"
) = CallbackToFutureAdapter.getFuture(DeferredResolver(9, this, tag))
