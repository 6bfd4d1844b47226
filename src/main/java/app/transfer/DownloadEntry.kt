/*
 * Holds one download's request, its listeners and the callback that ends it. It also holds a job
 * and an IO scope, so cancelling the job stops everything launched in the scope.
 */
package app.transfer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class DownloadEntry(@JvmField val request: FileDownloadRequest) {
    @JvmField
    val listeners = mutableListOf<ProgressListener>()
    @JvmField
    var cancelAction: (() -> Unit)? = null
    val job = Job()
    val scope = CoroutineScope(Dispatchers.IO + job)
}
