/*
 * Reads downloaded programs from DownloadRepository either once as a list or as a Flow that the
 * caller collects.
 */
package app.usecase

import app.download.DownloadRepository
import com.ldf.gulli.view.domain.enums.ContentType
import com.ldf.gulli.view.domain.model.DownloadedProgram
import kotlinx.coroutines.flow.Flow

/**
 * Use case pour récupérer tous les programmes téléchargés
 */
class GetDownloadedProgramsUseCase(
    private val downloadRepository: DownloadRepository
) {
    suspend fun execute(ticket: String): List<DownloadedProgram> {
        return downloadRepository.getAllDownloadedProgram(ticket)
    }

    /**
     * contentType defaults to null and is forwarded unchanged; this method applies no filtering of
     * its own.
     */
    suspend fun asFlow(ticket: String, contentType: ContentType? = null): Flow<List<DownloadedProgram>> {
        return downloadRepository.getAllDownloadedProgramAsFlow(ticket, contentType)
    }
}
