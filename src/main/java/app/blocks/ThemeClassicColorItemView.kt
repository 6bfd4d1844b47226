/*
 * Pairs a theme color with a mutable selection flag; the flag takes part in data-class equality
 * and hashing.
 */
package app.blocks

import com.ldf.solrevex.view.domain.model.ThemeColor

data class ThemeClassicColorItemView(val themeColor: ThemeColor, var isSelected: Boolean = false)
