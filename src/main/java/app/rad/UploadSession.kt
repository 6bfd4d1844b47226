/*
 * Holds an upload's target URL, payload, event ids, retry bookkeeping and coroutine job.
 */
package app.rad

import kotlinx.coroutines.Job

data class UploadSession(
    val url: String,
    var retryCount: Int,
    var lastRetryTimestamp: Long,
    val content: String,
    val listEventsId: List<Int>,
    var job: Job?
)
