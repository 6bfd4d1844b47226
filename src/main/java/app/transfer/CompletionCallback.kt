package app.transfer

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

// Frees the entry's download slot, drops the entry from the downloads, and starts the next queued
// download, if any. It holds DownloadManager2's lock, shared with enqueue and cancel.
class CompletionCallback(private val entry: DownloadEntry) : () -> Unit {
    override fun invoke(): Unit = synchronized(DownloadManager2) {
        // Stops any coroutine still running for this entry before its slot is reused.
        entry.job.cancel()
        // A finished entry leaves the map, so a later cancel of its URL does not free the slot again.
        if (DownloadManager2.downloads[entry.request] === entry) DownloadManager2.downloads.remove(entry.request)
        DownloadManager2.activeDownloads--
        val nextDownload = DownloadManager2.taskQueue.poll()
        if (nextDownload != null) {
            // The freed slot goes straight to the next queued entry, so the count never checks
            // maxParallelDownloads here.
            DownloadManager2.activeDownloads++
            nextDownload.scope.launch {
                val api = ApiHolder.service
                val url = nextDownload.request.url
                val destinationFile = nextDownload.request.destination
                // distinctUntilChanged drops repeated percentages, and conflate keeps only the
                // latest event while the collector is delayed.
                val downloadFlow = flow<TransferEvent> {
                    emit(Downloading(url, 0))
                    try {
                        val networkResponse = api.fetchFile(url)
                        val stream = networkResponse.byteStream()
                        stream.use { inputStream ->
                            destinationFile.outputStream().use { outputStream ->
                                val totalBytes = networkResponse.contentLength()
                                val dataBuffer = ByteArray(DEFAULT_BUFFER_SIZE)
                                var bytesRead: Int = inputStream.read(dataBuffer)
                                var progressBytes = 0L
                                while (bytesRead >= 0) {
                                    outputStream.write(dataBuffer, 0, bytesRead)
                                    progressBytes += bytesRead
                                    bytesRead = inputStream.read(dataBuffer)
                                    // Multiplying before dividing keeps integer precision, so 512
                                    // of 2048 bytes gives 512*100/2048 = 25.
                                    if (totalBytes > 0) {
                                        val percent = (progressBytes * 100 / totalBytes).toInt()
                                        emit(Downloading(url, percent))
                                    }
                                }
                            }
                        }
                        emit(Completed(url))
                    } catch (e: Exception) {
                        // Streaming errors become a Failed event instead of ending the flow with
                        // an exception.
                        emit(Failed(url, e))
                    }
                }.distinctUntilChanged().conflate()
                // Waits after each event to throttle progress updates.
                downloadFlow.onEach { delay(nextDownload.request.progressUpdatePeriod) }
                    .collect(StateCollector(nextDownload))
            }
        }
    }

}
