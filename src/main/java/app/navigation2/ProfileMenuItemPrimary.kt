/*
 * A single menu entry pairing the trash icon with the delete profile title.
 */
package app.navigation2

import com.ldf.gulli.view.R
import com.ldf.gulli.view.presentation.ui.customviews.SolrevexMenuView.IconItem

internal object ProfileMenuItemPrimary : IconItem(
    icon = R.drawable.ic_trash,
    title = R.string.delete_profile
)
