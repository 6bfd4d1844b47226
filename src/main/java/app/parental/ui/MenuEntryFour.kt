package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

class MenuEntryFour : SolrevexMenuView.IconItem(
    iconDrawable = R.drawable.settings_2,
    titleRes = R.string.profileSettingsTitleSettings,
) {
    /**
     * Holds one shared instance, so callers reuse ITEM instead of creating entries.
     */
    companion object {
        val ITEM = MenuEntryFour()
    }
}
