/*
 * Delivers whatever resultRef holds at run time to the browser children callback.
 */
package app.playback

import app.browser.ChildrenResult
import kotlin.jvm.internal.Ref

class SendResultRoutine(
    private val callback: ChildrenResult,
    private val resultRef: Ref.ObjectRef<Any?>,
) {
    suspend fun run() {
        callback.sendResult(resultRef.element)
    }

}
