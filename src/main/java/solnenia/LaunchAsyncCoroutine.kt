/*
 * Starts executeMainAsyncCoroutine as a deferred job, ties it to the view's request manager when
 * the node targets a view, then waits for and returns its result.
 */
package solnenia

import dispatch.AppDispatchers
import image2.ViewTarget
import request.RenderNode
import scope.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import util.RequestManagerProvider

internal suspend fun launchAsyncCoroutine(scope: CoroutineScope, node: RenderNode, listener: ClickListener): Any? {
    // The immediate dispatcher lets the block start without a re-dispatch when already on that
    // dispatcher's thread.
    val deferred = CoroutineLauncher.async(scope, AppDispatchers.dispatcher.immediate) {
        executeMainAsyncCoroutine(listener, node)
    }
    val target = node.target
    if (target is ViewTarget) {
        // Register the running job with the view's request manager
        RequestManagerProvider.getRequestManager(target.view).getDisposable(deferred)
    }
    return deferred.await()
}
