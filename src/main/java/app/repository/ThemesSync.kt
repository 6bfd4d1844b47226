/*
 * Returns cached themes and classic colors unless a refresh is forced or either table is empty.
 * Otherwise it fetches all themes remotely, inserts each remote theme and color, and returns the
 * inserted entities mapped back to models. It then prunes stale local themes. When a remote list
 * is null, that part of the result comes back empty and its stored rows are kept.
 */
package app.repository

import app.mapper.toTheme
import app.mapper.toThemeColor
import app.mapper.toThemeColorEntity
import app.mapper.toThemeEntity
import com.ldf.solrevex.view.domain.model.Theme
import com.ldf.solrevex.view.domain.model.ThemeColor
import com.ldf.solrevex.view.domain.model.Themes

/**
 * Themes: cache-first, then sync remote themes and classic colors and reconcile the
 * local cache.
 */
@Suppress("LoopWithTooManyJumpStatements")
suspend fun ThemeRepository.themesSync(forceRefresh: Boolean): Themes {
    val localThemes = themeDAO.findAll()
    val localClassicColors = themeDAO.findAllColor()
    val themeList = mutableListOf<Theme>()
    val classicColors = mutableListOf<ThemeColor>()
    if (!forceRefresh && localThemes.isNotEmpty() && localClassicColors.isNotEmpty()) {
        themeList.addAll(localThemes.map { it.toTheme() })
        classicColors.addAll(localClassicColors.map { it.toThemeColor() })
    } else {
        val remoteThemes = themeAPI.getAllThemes()
        remoteThemes.themes?.forEach {
            val insertTheme = it.toThemeEntity()
            themeDAO.insert(insertTheme)
            themeList.add(insertTheme.toTheme())
        }
        if (remoteThemes.classicColors != null) {
            // Clearing first means stored colors absent from a present remote color list do not
            // survive the refresh.
            themeDAO.removeAllColors()
        }
        remoteThemes.classicColors?.forEach {
            val insertColor = it.toThemeColorEntity()
            themeDAO.insertColor(insertColor)
            classicColors.add(insertColor.toThemeColor())
        }
        // Local themes are only removed when the remote list is present and lacks them
        for (localTheme in localThemes) {
            var remove = true
            remoteThemes.themes?.forEach {
                if (it.id == localTheme.id) {
                    remove = false
                    // return@forEach only ends this lambda call, so later remote themes are still
                    // visited, though remove stays false.
                    return@forEach
                }
            }
            if (remove && remoteThemes.themes != null) {
                themeDAO.deleteThemeById(localTheme.id)
            }
        }
    }
    return Themes(themeList, classicColors)
}
