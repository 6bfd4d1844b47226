/*
 * A menu icon item that pairs the account_3 drawable with the account title; ITEM is one shared
 * instance.
 */
package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

class MenuEntryTwo : SolrevexMenuView.IconItem(
    icon = R.drawable.account_3,
    title = R.string.profileSettingsTitleAccount,
) {
    companion object {
        val ITEM = MenuEntryTwo()
    }
}
