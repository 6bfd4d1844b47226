/*
 * Carries a chosen theme together with its color string as a ThemeAction.
 */
package app.theme

import com.ldf.solrevex.view.domain.model.Theme

data class SelectTheme(val theme: Theme, val themeColor: String) : ThemeAction
