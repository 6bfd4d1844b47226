/*
 * Resolves a theme color by ID from ThemeApi.
 */
package app.usecase

import app.download.ThemeApi
import com.ldf.solrevex.view.domain.model.ThemeColor

/**
 * Use case pour récupérer les couleurs du thème
 */
class GetThemeColorUseCase(
    private val themeRepository: ThemeApi
) {
    suspend fun execute(colorTheme: String?): ThemeColor {
        // Null, empty or whitespace-only input, such as "  ", falls back to "classic_color_green";
        // any other value is passed as is.
        return if (colorTheme.isNullOrBlank()) {
            themeRepository.getColorById("classic_color_green")
        } else {
            themeRepository.getColorById(colorTheme)
        }
    }
}
