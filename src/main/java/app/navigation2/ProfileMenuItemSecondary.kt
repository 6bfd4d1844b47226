/*
 * A single menu entry pairing the info icon with the profile info title.
 */
package app.navigation2

import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView.IconItem

internal object ProfileMenuItemSecondary : IconItem(
    icon = R.drawable.ic_infos,
    title = R.string.infoProfile
)
