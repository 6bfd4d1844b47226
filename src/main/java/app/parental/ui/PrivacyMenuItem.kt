package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

/**
 * The parental menu entry that opens the consent preferences for the user's data. The parental root lists it in its menu and reacts to it in onMenuItemClicked.
 */
object PrivacyMenuItem : SolrevexMenuView.IconItem(
    icon = R.drawable.ic_lock,
    title = R.string.parental_menu_manage_data,
)
