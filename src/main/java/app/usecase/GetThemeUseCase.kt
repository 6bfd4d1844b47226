package app.usecase

import app.download.ThemeApi
import com.ldf.solrevex.view.domain.model.Theme

/**
 * Use case pour récupérer le thème
 */
class GetThemeUseCase(
    private val themeRepository: ThemeApi
) {
    /**
     * The hostname is passed as the ID for getThemeById.
     */
    suspend fun execute(hostname: String): Theme? {
        return themeRepository.getThemeById(hostname)
    }
}
