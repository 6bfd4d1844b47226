package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadManager2
import com.ldf.gulli.view.domain.model.DownloadedProgram
import com.ldf.solrevex.view.domain.model.Episode

class RemoveAllDownloadsForProgram(
    private val downloadRepository: DownloadRepository,
    private val downloadManager: DownloadManager2
) {

    suspend fun execute(program: DownloadedProgram, currentProfileId: String) {
        // The callback collects each episode the repository hands it; DownloadManager2 then
        // deletes them, since its deletion suspends and the callback cannot.
        val removed = mutableListOf<Episode>()
        downloadRepository.removeAllDownload(program.id, currentProfileId) { episode ->
            removed += episode
        }
        removed.forEach { downloadManager.deleteEpisode(it) }
    }
}
