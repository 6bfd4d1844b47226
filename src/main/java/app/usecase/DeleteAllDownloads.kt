package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadManager2

class DeleteAllDownloads(private val downloadRepository: DownloadRepository, private val downloadManager: DownloadManager2) {

    suspend fun execute() {
        // Download records are removed before the video files are deleted.
        downloadRepository.removeAllDownload()
        downloadManager.deleteAllVideoFiles()
    }
}
