/*
 * Runs listener.executeMain on the node, passing 0 where executeMainAsyncCoroutine passes 1.
 */
package solnenia

import request.RenderNode

internal suspend fun executeMainCoroutine(listener: ClickListener, node: RenderNode): Any? {
    return listener.executeMain(node, 0)
}
