package app.usecase

import app.download.DownloadRepository
import com.ldf.solrevex.view.domain.model.Episode

/**
 * Use case pour récupérer tous les épisodes d'un programme téléchargé
 */
class GetAllDownloadedEpisodesUseCase(
    private val downloadRepository: DownloadRepository
) {
    suspend fun execute(
        ticket: String,
        programId: String
    ): List<Episode> {
        // Returns only the episodes the repository finds for this program and ticket.
        return downloadRepository.getAllDownloadedEpisodes(
            ticket,
            programId
        )
    }
}
