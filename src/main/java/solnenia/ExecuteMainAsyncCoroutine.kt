/*
 * Runs listener.executeMain on the node, passing 1 where executeMainCoroutine passes 0.
 */
package solnenia

import request.RenderNode

internal suspend fun executeMainAsyncCoroutine(listener: ClickListener, node: RenderNode): Any? {
    return listener.executeMain(node, 1)
}
