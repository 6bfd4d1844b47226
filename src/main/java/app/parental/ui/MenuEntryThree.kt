/*
 * A menu icon item that pairs the ic_save drawable with the downloads title; ITEM is one shared
 * instance.
 */
package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

class MenuEntryThree : SolrevexMenuView.IconItem(
    icon = R.drawable.ic_save,
    title = R.string.profileSettingsTitleDownloads
) {
    companion object {
        val ITEM = MenuEntryThree()
    }
}
