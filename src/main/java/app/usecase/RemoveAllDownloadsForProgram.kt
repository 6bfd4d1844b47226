package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.domain.model.DownloadedProgram

class RemoveAllDownloadsForProgram(
    private val downloadRepository: DownloadRepository,
    private val downloadManager: DownloadManager2
) {

    suspend fun execute(program: DownloadedProgram, currentProfileId: String) {
        // The callback deletes, through DownloadManager2, each episode the repository hands it.
        downloadRepository.removeAllDownload(program.id, currentProfileId) { episode ->
            downloadManager.deleteEpisode(episode)
        }
    }
}
