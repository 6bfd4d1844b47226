package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

/**
 * The parental menu entry that writes an e-mail to the support address. The parental root lists it in its menu and reacts to it in onMenuItemClicked.
 */
object ContactMenuItem : SolrevexMenuView.IconItem(
    icon = R.drawable.ic_infos,
    title = R.string.parental_menu_contact,
)
