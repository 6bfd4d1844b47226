/*
 * Downloads a file over HTTP to a local path and reports progress through the worker's setProgress
 * as Data carrying total, fileLength and status keys. DownloadPodcastJob is a suspending function
 * type whose invoke hands off to run. Run opens the connection, requires a 200 response, streams
 * the body into the file and returns Success or Failure. Status is "success" at the start and at
 * intervals, "cancel" when the worker is stopped, and "finish" once the stream ends.
 */
package podcast.download

import obleno.common.logging.AdLogger
import obleno.common.logging.LogLevel
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.ListenableWorker.Result.Failure
import androidx.work.ListenableWorker.Result.Success
import com.ad.core.podcast.internal.DownloadWorker
import java.io.BufferedInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope

internal class DownloadPodcastJob(
    private val url: String,
    private val worker: DownloadWorker,
    private val filePath: String
) : suspend (CoroutineScope) -> Result {
    // DownloadWorker runs this as the block of withContext(Dispatchers.IO, ...).
    override suspend fun invoke(scope: CoroutineScope): Result = run()

    /**
     * Run will start the download of the podcast episode. Upon finish of download,
     * we return indicator about whether we were able to successfully download.
     *
     */
    suspend fun run(): Result {
        // A malformed URL is not caught here and propagates to the caller
        val downloadUrl = URL(url)
        // Declared outside the try so that the finally block can disconnect it even when connect
        // or a read throws.
        var connection: HttpURLConnection? = null
        try {
            connection = downloadUrl.openConnection() as HttpURLConnection
            connection.connect()
            // HttpURLConnection reports -1 when the server sends no length, so fileLength in every
            // progress update can be -1.
            val fileSize: Long = connection.contentLength.toLong()
            val responseCode = connection.responseCode

            // Any other status, including other 2xx codes, fails before the output file is opened,
            // so an existing file at filePath stays untouched.
            if (responseCode != HttpURLConnection.HTTP_OK) return Failure()

            // Both streams are closed by use on normal exit, early return or exception. The output
            // opens with append false, so any existing file is truncated.
            BufferedInputStream(connection.inputStream).use { input ->
                FileOutputStream(filePath, false).use { output ->
                    worker.setProgress(
                        Data.Builder()
                            .put("total", 0)
                            .put("fileLength", fileSize)
                            .put("status", "success")
                            .build()
                    )

                    val data = ByteArray(4096)
                    var total: Long = 0
                    var currentFileSize: Long = 0
                    var count = input.read(data, 0, data.size)
                    // 102400 bytes between progress updates.
                    val pollingSize: Long = 1024 * 100

                    while (count != -1) {
                        total += count
                        currentFileSize += count
                        output.write(data, 0, count)

                        // Checked after each write, so a cancelled job leaves the partial file on
                        // disk and reports the bytes written so far.
                        if (worker.isStopped) {
                            worker.setProgress(
                                Data.Builder()
                                    .put("total", total)
                                    .put("fileLength", fileSize)
                                    .put("status", "cancel")
                                    .build()
                            )
                            return Failure()
                        }

                        // Progress is only reported once per pollingSize bytes written
                        if (currentFileSize >= pollingSize) {
                            // Subtracting instead of resetting carries the excess forward. For
                            // example, 102500 bytes counted reports now and starts the next
                            // interval at 100.
                            currentFileSize -= pollingSize
                            worker.setProgress(
                                Data.Builder()
                                    .put("total", total)
                                    .put("fileLength", fileSize)
                                    .put("status", "success")
                                    .build()
                            )
                        }

                        count = input.read(data, 0, data.size)
                    }

                    output.flush()
                }
            }

            // Reports fileSize as total, not the counted bytes, so an unknown length yields -1 for
            // both.
            worker.setProgress(
                Data.Builder()
                    .put("total", fileSize)
                    .put("fileLength", fileSize)
                    .put("status", "finish")
                    .build()
            )
            connection.disconnect()
        } catch (error: IOException) {
            AdLogger.log(LogLevel.ERROR, "DownloadWorker", "i/o exception downloading podcast $error")
            return Failure()
        } catch (error: Exception) {
            AdLogger.log(LogLevel.ERROR, "DownloadWorker", "exception downloading podcast $error")
            return Failure()
        } finally {
            connection?.disconnect()
        }

        // Reached only after the whole body was written and "finish" was reported.
        return Success()
    }
}
