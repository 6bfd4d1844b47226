/*
 * Handles the outcome of a task tied to a wearable message client and a capability node.
 */
package adrequest

import android.content.Context
import com.google.android.gms.wearable.MessageClient
import api2.CapabilityNode
import app.adapter.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation
import scope.CoroutineLauncher

class CompletionListener(private val client: MessageClient, private val listener: WatchCapabilityListener, private val continuation: CancellableContinuation<Boolean?>, private val context: Context, private val node: CapabilityNode) : OnCompleteListener {
    override fun onComplete(task: Task<*>) {
        // On success it sends the tap-tap capability message to the node, blocking until sent, and
        // does not resume the continuation; on failure it removes the listener and resumes with
        // null.
        if (task.isSuccessful) {
            CoroutineLauncher.runBlocking { sendTapTapCapabilityCoroutine(context, node) }
        } else {
            client.removeListener(listener)
            continuation.resumeWith(Result.success(null))
        }
    }
}
