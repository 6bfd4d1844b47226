/*
 * A menu icon item that pairs the settings_2 drawable with the settings title; ITEM is one shared
 * instance.
 */
package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

class MenuEntryFour : SolrevexMenuView.IconItem(
    icon = R.drawable.settings_2,
    title = R.string.profileSettingsTitleSettings,
) {
    companion object {
        val ITEM = MenuEntryFour()
    }
}
