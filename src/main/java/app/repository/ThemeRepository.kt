/*
 * Provides themes and theme colours. The full theme set is synced inside SafeApiCaller on
 * Dispatchers.IO, while single lookups by id read only the local DAO.
 */
package app.repository

import app.bookmark.dao.ThemeDao
import app.download.ThemeApi as ThemeStore
import app.mapper.toTheme
import app.mapper.toThemeColor
import app.result.Result
import app.remote.SafeApiCaller
import com.ldf.solrevex.view.data.remote.dto.error.ErrorDTO
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import kotlinx.coroutines.Dispatchers

class ThemeRepository(
    internal val themeAPI: app.remote.ThemeApi,
    internal val themeDAO: ThemeDao
): ThemeStore {
    override suspend fun getAllThemes(isFriendlyModeActive: Boolean): Result =
        SafeApiCaller.safeApiCall(Dispatchers.IO, ErrorDTO::class.java) { themesSync(isFriendlyModeActive) }

    /**
     * Returns null when the DAO finds no row, and unlike getAllThemes it is not wrapped in a
     * Result.
     */
    override suspend fun getColorById(id: String): ThemeColor? =
        themeDAO.getColorById(id)?.toThemeColor()

    override suspend fun getThemeById(id: String): Theme? =
        themeDAO.getThemeById(id)?.toTheme()
}
