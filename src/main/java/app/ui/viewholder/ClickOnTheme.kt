/*
 * Block event carrying a clicked theme together with its theme type.
 */
package app.ui.viewholder

import app.personalization.hilt.ThemeType
import com.ldf.solrevex.view.domain.model.Theme

data class ClickOnTheme(val theme: Theme, val themeType: ThemeType) : BlockEvent
