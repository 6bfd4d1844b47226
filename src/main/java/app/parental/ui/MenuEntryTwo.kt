package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

class MenuEntryTwo : SolrevexMenuView.IconItem(
    iconDrawable = R.drawable.account_3,
    titleRes = R.string.profileSettingsTitleAccount,
) {
    /**
     * Holds one shared instance, so callers reuse ITEM instead of creating entries.
     */
    companion object {
        val ITEM = MenuEntryTwo()
    }
}
