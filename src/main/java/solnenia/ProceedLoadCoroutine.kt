/*
 * Starts the node's interceptor chain by building a ProceedLoader and proceeding with the node.
 */
package solnenia

import android.graphics.Bitmap
import chain.ProceedLoader
import loading.ImageLoader
import request.RenderNode

internal suspend fun proceedLoadCoroutine(
    node: RenderNode,
    listener: ClickListener,
    imageLoader: ImageLoader,
    loadState: LoadState,
    bitmap: Bitmap?
): Any? {
    val interceptors = listener.interceptors
    // Only whether a bitmap was given is passed, not the bitmap itself.
    val loader = ProceedLoader(node, interceptors, 0, node, imageLoader, loadState, bitmap != null)
    return loader.proceed(node)
}
