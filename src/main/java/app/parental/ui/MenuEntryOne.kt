/*
 * A menu icon item that pairs the account_2_5 drawable with the profiles title; ITEM is one shared
 * instance.
 */
package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

class MenuEntryOne : SolrevexMenuView.IconItem(
    icon = R.drawable.account_2_5,
    title = R.string.profileSettingsTitleProfiles,
) {
    companion object {
        val ITEM = MenuEntryOne()
    }
}
