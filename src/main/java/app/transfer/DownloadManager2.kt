/*
 * Runs each download as a flow of progress events collected by StateCollector for its entry.
 * enqueue registers the entry and stores a CompletionCallback as its cancelAction. It then
 * launches the entry on the entry's own IO scope, or queues it. When a download ends,
 * CompletionCallback frees its slot and starts the next queued entry. cancel stops every entry
 * whose request has a matching URL.
 */
package app.transfer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.LinkedList

/**
 * At most maxParallelDownloads run at once, and the rest wait in taskQueue in first-in, first-out
 * order. enqueue, cancel and CompletionCallback run under this object's lock, as they are called
 * from different threads.
 */
object DownloadManager2 {
    /**
     * Only enqueue reads this limit, so lowering it does not stop downloads that are already
     * running.
     */
    private var maxParallelDownloads = 3
    /**
     * Counts the slots in use: it rises when a download launches and falls in CompletionCallback.
     */
    internal var activeDownloads = 0
    /**
     * Keys are whole requests compared by data-class equality, so enqueueing an equal request
     * replaces the earlier entry here.
     */
    internal val downloads = mutableMapOf<FileDownloadRequest, DownloadEntry>()
    internal val taskQueue = LinkedList<DownloadEntry>()

    @Synchronized
    fun cancel(url: String) {
        // filterKeys returns a new map, so removing entries from downloads inside forEach does not
        // disturb this loop. Requests with different destinations but the same URL are all
        // cancelled.
        downloads
            .filterKeys { it.url == url }
            .forEach {
                it.value.job.cancel()
                it.value.listeners.forEach { listener ->
                    listener.onCanceled(it.value.request)
                }
                // Drops the entry from the queue in case it never started.
                val wasQueued = taskQueue.remove(it.value)
                // For a started download, runs CompletionCallback, which releases the slot and may
                // start the next queued download.
                if (!wasQueued) it.value.cancelAction?.invoke()
                // If CompletionCallback already removed the entry, this removal has no effect.
                downloads.remove(it.key)
            }
    }

    @Synchronized
    fun enqueue(request: FileDownloadRequest, fileDownloadListener: ProgressListener) {
        val entry = DownloadEntry(request)
        downloads[request] = entry
        entry.listeners.add(fileDownloadListener)
        // cancel invokes this callback for a download that has already started.
        entry.cancelAction = CompletionCallback(entry)
        // For example, with a limit of 3 and 3 downloads active, a fourth entry is queued until
        // one of them ends.
        if (activeDownloads < maxParallelDownloads) {
            activeDownloads++
            entry.scope.launch {
                val api = ApiHolder.service
                val url: String = entry.request.url
                val destinationFile = entry.request.destination
                val downloadFlow = flow<TransferEvent> {
                    // Emits 0% before the request is sent, so listeners see the download start
                    // even if the fetch fails.
                    emit(Downloading(url, 0))
                    try {
                        val networkResponse = api.fetchFile(url)
                        val stream = networkResponse.byteStream()
                        stream.use { inputStream ->
                            destinationFile.outputStream().use { outputStream ->
                                val totalBytes = networkResponse.contentLength()
                                val dataBuffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                // read returns -1 at end of stream, which ends the loop. A read of
                                // 0 bytes writes nothing.
                                var bytesRead: Int = inputStream.read(dataBuffer)
                                var progressBytes = 0L
                                while (bytesRead >= 0) {
                                    outputStream.write(dataBuffer, 0, bytesRead)
                                    progressBytes += bytesRead
                                    // Reads the next chunk before reporting. With 1000 bytes
                                    // arriving in chunks of 400, 400 and 200, the events are 40,
                                    // 80 and 100.
                                    bytesRead = inputStream.read(dataBuffer)
                                    // contentLength is -1 when the server gives no length, and
                                    // then only 0% and Completed are emitted.
                                    if (totalBytes > 0) {
                                        // Multiplies in Long before dividing, so files larger than
                                        // 2 GB do not overflow.
                                        val percent = (progressBytes * 100 / totalBytes).toInt()
                                        emit(Downloading(url, percent))
                                    }
                                }
                            }
                        }
                        emit(Completed(url))
                    } catch (e: Exception) {
                        emit(Failed(url, e))
                    }
                }.distinctUntilChanged().conflate()
                // Waits after each event to throttle progress updates.
                downloadFlow
                    .onEach { delay(entry.request.progressUpdatePeriod) }
                    .collect(StateCollector(entry))
            }
        } else {
            // Adds the entry to the tail, so queued entries start in arrival order.
            taskQueue.offer(entry)
        }

    }

    /**
     * The new limit affects only later enqueue calls.
     */
    fun setConfiguration(configuration: FileDownloadManagerConfiguration) {
        maxParallelDownloads = configuration.parallelDownloadLimit
    }

}
