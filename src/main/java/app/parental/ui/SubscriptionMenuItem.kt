package app.parental.ui

import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView

/**
 * The parental menu entry that opens the subscription page (premium users only). The parental root lists it in its menu and reacts to it in onMenuItemClicked.
 */
object SubscriptionMenuItem : SolrevexMenuView.IconItem(
    icon = R.drawable.settings_2,
    title = R.string.manage_my_subscription,
)
