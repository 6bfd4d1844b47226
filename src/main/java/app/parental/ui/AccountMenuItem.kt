package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

/**
 * The parental menu entry that opens the account screen (logged-in users only). The parental root lists it in its menu and reacts to it in onMenuItemClicked.
 */
object AccountMenuItem : SolrevexMenuView.IconItem(
    icon = R.drawable.account_3,
    title = R.string.parental_menu_account,
)
