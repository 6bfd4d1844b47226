/*
 * Describes one download. Data-class equality over all four fields keys DownloadManager2's
 * entries. The manager passes progressUpdatePeriod to delay, so it is in milliseconds.
 */
package app.transfer

import java.io.File

data class FileDownloadRequest(val url: String,
                               val destination: File,
                               val progressUpdatePeriod: Long = DEFAULT_UPDATE_PERIOD,
                               val jobId: Int) {
    companion object {
        const val DEFAULT_UPDATE_PERIOD = 300L
    }

}
