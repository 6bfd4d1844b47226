package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadManager2

class DeleteAllDownloads(private val downloadRepository: DownloadRepository, private val downloadManager: DownloadManager2) {

    suspend fun execute() {
        // Download records are removed before the video files are deleted; with no program and
        // no profile the repository clears them all.
        downloadRepository.removeAllDownload(null, null, null)
        downloadManager.deleteAllVideoFiles()
    }
}
