/*
 * Loads all themes through ThemeApi.getAllThemes, passing forceRefresh on unchanged; it defaults
 * to false.
 */
package app.usecase

import app.download.ThemeApi
import app.result.Result

class GetAllThemesUseCase(
    private val themeRepository: ThemeApi
) {

    suspend fun execute(forceRefresh: Boolean = false): Result = themeRepository.getAllThemes(forceRefresh)
}
