package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.data.download.DownloadState
import com.ldf.solrevex.view.domain.model.Episode

/**
 * Use case pour vérifier l'état de téléchargement d'un contenu
 */
class GetDownloadStateUseCase(
    private val downloadRepository: DownloadRepository
) {
    suspend fun execute(
        cacheKey: Episode,
        ticket: String
    ): DownloadState {
        // The Episode is passed as the lookup key together with the ticket; the repository answers
        // null for an episode never downloaded, which is NONE.
        return downloadRepository.getDownloadState(cacheKey, ticket) ?: DownloadState.NONE
    }
}
